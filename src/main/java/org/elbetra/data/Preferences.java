/*
 * Holds user settings: a favorite category id defaulting to -1, and a nullable licensed flag that
 * DataWriter omits when null.
 */
package org.elbetra.data;

public class Preferences {
	private int favoriteCategoryId = -1;
	private Boolean licensed;

	public int getFavoriteCategoryId() {
		return favoriteCategoryId;
	}

	public void setFavoriteCategoryId(int favoriteCategoryId) {
		this.favoriteCategoryId = favoriteCategoryId;
	}

	public Boolean getLicensed() {
		return licensed;
	}

	public void setLicensed(Boolean licensed) {
		this.licensed = licensed;
	}
}
