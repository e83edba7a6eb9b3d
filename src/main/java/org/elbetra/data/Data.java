package org.elbetra.data;

import java.util.ArrayList;
import java.util.List;

public class Data {
	private List<Category> categories;
	private Preferences preferences;

	private int version;

	public Data() {
		setVersion(0);
	}

	public List<Category> getCategories() {
		if (categories == null) {
			categories = new ArrayList<Category>();
		}
		return categories;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Returns the counter, then increments it. After parsing it starts one above the highest
	 * category id; ids 3 and 7 give 8 next.
	 */
	public int nextId() {
		return version++;
	}

	public Preferences getPreferences() {
		if (preferences == null) {
			preferences = new Preferences();
		}
		return preferences;
	}
}
