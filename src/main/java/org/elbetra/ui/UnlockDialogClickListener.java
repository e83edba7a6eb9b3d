/*
 * Dialog button handler that closes the unlock screen and launches home through the registered
 * navigator; which button was pressed is ignored.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

final class UnlockDialogClickListener implements DialogInterface.OnClickListener {
  final UnlockActivity activity;

  UnlockDialogClickListener(UnlockActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
    ActivityNavigator.getInstance().launchHome(activity);
  }
}
