/*
 * Root object holding the category list, the preferences and a counter that hands out ids; nextId
 * returns the current value then increments it, and DataParser sets the counter one past the
 * largest loaded category id.
 */
package org.elbetra.data;

import java.util.ArrayList;
import java.util.List;

public class Data {
	private List<Category> categories;
	private Preferences preferences;

	private int nextId;

	public Data() {
		setNextId(0);
	}

	public List<Category> getCategories() {
		if (categories == null) {
			categories = new ArrayList<Category>();
		}
		return categories;
	}

	public void setNextId(int nextId) {
		this.nextId = nextId;
	}

	public int nextId() {
		return nextId++;
	}

	public Preferences getPreferences() {
		if (preferences == null) {
			preferences = new Preferences();
		}
		return preferences;
	}
}
