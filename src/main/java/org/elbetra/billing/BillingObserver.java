/*
 * Turns billing callbacks into LicenseManager updates. Supported billing starts license
 * verification. Unsupported billing shows a cannot-connect dialog only while locking is suspended
 * and an activity is held. Purchase-state changes store whether the state is PURCHASED, and a
 * successful restore marks the store initialized.
 */
package org.elbetra.billing;

import android.os.Handler;

import org.elbetra.data.settings.LockManager;
import org.elbetra.ui.UiDialogs;

class BillingObserver extends PurchaseObserver {

  final LicenseManager licenseManager;

  public BillingObserver(LicenseManager licenseManager) {
    // new Handler() binds to the calling thread's Looper, so the observer must be built on a
    // thread that has one.
    super(new Handler());
    this.licenseManager = licenseManager;
  }

  @Override
  public void onBillingSupported(boolean supported) {

    // handle billing supported case
    if (supported) {
      licenseManager.verifyLicense();

    // otherwise show a dialog
    } else if (LockManager.getInstance().isSuspended() && (licenseManager.activity != null)) {
      UiDialogs.showBillingCannotConnect(licenseManager.activity);
    }

    // Cleared after every result, so a later callback can't show the dialog unless
    // showPurchaseDialog has set a fresh activity.
    licenseManager.activity = null;
  }

  @Override
  public void onPurchaseStateChanged(PurchaseState purchaseState, String developerPayload, long purchaseTime) {
    licenseManager.setLicensed(purchaseState == PurchaseState.PURCHASED);
  }

  @Override
  public void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode) {
      // no action is taken on purchase request responses
      if (responseCode == ResponseCode.RESULT_OK) {
      } else if (responseCode != ResponseCode.RESULT_USER_CANCELED) {
      }
  }

  @Override
  public void onRestoreResponse(RestoreTransactions request, ResponseCode responseCode) {
    if (responseCode == ResponseCode.RESULT_OK) {
      // Once this is true and a licensed value exists, verifyLicense skips its unconditional
      // restore.
      licenseManager.preferences.put("initialized", Boolean.TRUE.toString());
    }
  }
}
