package org.elbetra.licensing.check;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import org.elbetra.data.settings.SessionManager;

/**
 * Asks the licence server whether this install is licensed and hands the answer to the session,
 * which enables the licensed features.
 */
public final class LicenseValidator implements LicenseCheckerCallback {

	private LicenseValidator() {
	}

	public static void validate() {
		new LicenseChecker().checkAccess(new LicenseValidator());
	}

	@Override
	public void allow() {
		SessionManager.getInstance().setEnabled(true);
	}

	@Override
	public void dontAllow() {
		SessionManager.getInstance().setEnabled(false);
	}
}
