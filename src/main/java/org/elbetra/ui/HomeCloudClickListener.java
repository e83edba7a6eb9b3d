/*
 * Dialog button handler that starts a CSV export on the home screen; the pressed button is
 * ignored.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class HomeCloudClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeCloudClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.exportCsv();
  }
}
