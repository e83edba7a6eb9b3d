// Stand-in for the licence server client's callback: the answer of a licence check.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow();

	void dontAllow();
}
