/*
 * On dismissal of its dialog, opens the cloud chooser for an upload when the constructor flag was
 * true, with the prompt flag false; a false flag leaves dismissal without effect.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

import org.elbetra.data.cloud.SyncOperation;

class InitializeDataUploadDismissListener implements DialogInterface.OnDismissListener {
  final InitializeDataActivity activity;
  private final boolean uploadAfterDismiss;

  InitializeDataUploadDismissListener(InitializeDataActivity activity, boolean uploadAfterDismiss) {
    this.activity = activity;
    this.uploadAfterDismiss = uploadAfterDismiss;
  }

  public void onDismiss(DialogInterface dialog) {
    if (uploadAfterDismiss) {
      CloudActivityNavigator.startChooseCloud(activity, false, SyncOperation.UPLOAD);
    }
  }
}
