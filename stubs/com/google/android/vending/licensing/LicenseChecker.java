// Stand-in for the licence server client. No licence server can be reached here, so every check
// is refused.
package com.google.android.vending.licensing;

public class LicenseChecker {
	public void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow();
	}
}
