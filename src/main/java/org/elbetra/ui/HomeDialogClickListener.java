/*
 * Dialog button handler that opens home-screen dialog 7, whichever button was pressed.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class HomeDialogClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeDialogClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.showDialog(7);
  }
}
