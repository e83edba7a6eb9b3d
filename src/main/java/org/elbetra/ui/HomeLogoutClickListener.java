package org.elbetra.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler that restores the data file; the button index is ignored.
 */
class HomeLogoutClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  HomeLogoutClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.showImportResult();
  }
}
