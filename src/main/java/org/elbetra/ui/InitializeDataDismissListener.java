/*
 * When its dialog closes, optionally sends the user to the cloud chooser to upload, passing false
 * as the chooser's prompt flag. With the flag off, dismissing does nothing.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

import org.elbetra.data.cloud.SyncOperation;

class InitializeDataDismissListener implements DialogInterface.OnDismissListener {
  final InitializeDataActivity activity;

  private final boolean uploadAfterDismiss;

  InitializeDataDismissListener(InitializeDataActivity activity, boolean uploadAfterDismiss) {
    this.activity = activity;
    this.uploadAfterDismiss = uploadAfterDismiss;
  }

  public void onDismiss(DialogInterface dialog) {
    if (uploadAfterDismiss) {
      CloudActivityNavigator.startChooseCloud(activity, false, SyncOperation.UPLOAD);
    }
  }
}
