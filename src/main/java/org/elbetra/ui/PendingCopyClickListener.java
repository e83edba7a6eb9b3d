/*
 * Copies the label and value stashed by CopyFieldTouchListener, then clears the stash, so a
 * repeated click or an empty stash copies nothing.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class PendingCopyClickListener implements DialogInterface.OnClickListener {
  final EntryDetailsViewerActivity activity;

  PendingCopyClickListener(EntryDetailsViewerActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    if (activity.clipboardLabel != null && activity.clipboardValue != null) {
      activity.copyToClipboard(activity.clipboardLabel, activity.clipboardValue);
      activity.clipboardLabel = null;
      activity.clipboardValue = null;
    }
  }
}
