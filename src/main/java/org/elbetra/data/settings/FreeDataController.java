/*
 * SessionManager variant that ties billing availability to the enabled flag, shows a not-licensed
 * dialog instead of a purchase flow, and creates no LicenseManager, so its billing field stays
 * null.
 */
package org.elbetra.data.settings;

import android.app.Activity;
import android.content.Context;

import org.elbetra.billing.LicenseManager;
import org.elbetra.ui.ConflictDialogs;

public class FreeDataController extends SessionManager {

    @Override
    public boolean isBillingAvailable() {
        return isEnabled();
    }

    @Override
    public void startBillingFlow(Activity activity) {
        ConflictDialogs.showNotLicensedDialog(activity);
    }

    @Override
    LicenseManager createBilling(Context context) {
        return null;
    }

}
