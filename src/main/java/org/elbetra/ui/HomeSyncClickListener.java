/*
 * Dialog button handler that runs the home screen's data backup; the button index is ignored.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class HomeSyncClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeSyncClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.backupData();
  }
}
