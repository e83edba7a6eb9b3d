/*
 * Click handler for the upgrade dialog. It asks the LicenseManager to purchase for the activity
 * captured at construction, and if that request returns false it shows a billing-not-supported
 * dialog on the same activity.
 */
package org.elbetra.billing;

import android.app.Activity;
import android.content.DialogInterface;

import org.elbetra.ui.UiDialogs;

class PurchaseDialogListener implements DialogInterface.OnClickListener {

  final LicenseManager licenseManager;
  private final Activity dialogActivity;

  PurchaseDialogListener(LicenseManager licenseManager, Activity dialogActivity) {
    this.licenseManager = licenseManager;
    this.dialogActivity = dialogActivity;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    if (!licenseManager.purchase(dialogActivity)) {
      UiDialogs.showBillingNotSupported(dialogActivity);
    }
  }
}
