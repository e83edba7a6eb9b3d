/*
 * Closes the progress dialog first and then runs the import on the initialization screen, on
 * whatever thread runs this task.
 */
package org.elbetra.ui;

import android.app.ProgressDialog;

class InitializeDataDismissRunnable implements Runnable {

  final InitializeDataActivity activity;
  private final ProgressDialog dialog;

  InitializeDataDismissRunnable(InitializeDataActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public void run() {
    dialog.dismiss();
    activity.doImport();
  }
}
