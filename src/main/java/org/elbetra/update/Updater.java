package org.elbetra.update;

import android.content.Context;

import org.elbetra.licensing.check.LicenseValidator;

/**
 * Runs the checks due at start: the licence check that enables the licensed features.
 */
public enum Updater {
	INSTANCE;

	/**
	 * Nothing to prepare: the licence check needs no context.
	 */
	public void initialize(Context context) {
	}

	public void start() {
		LicenseValidator.validate();
	}
}
