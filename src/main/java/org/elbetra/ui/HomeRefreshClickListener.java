package org.elbetra.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that deletes the data file; the button is ignored.
 */
class HomeRefreshClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeRefreshClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.deleteDataFile();
  }
}
