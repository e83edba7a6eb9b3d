/*
 * Saves the clipboard copy mode picked in a list dialog and applies it to the open entry screen.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

import org.elbetra.data.settings.AppPreferences;

class EntryDetailsDismissListener implements DialogInterface.OnClickListener {
  final EntryDetailsViewerActivity activity;

  EntryDetailsDismissListener(EntryDetailsViewerActivity activity) {
    this.activity = activity;
  }

  // copy mode
  public void onClick(DialogInterface dialog, int selectedItem) {
    // Modes are stored one-based, so list item 0 becomes mode 1 and item 2 becomes mode 3; dialog
    // 11 is then removed so it is built afresh next time it is shown.
    AppPreferences.getInstance().setClipboardCopyMode(selectedItem + 1);
    activity.applyCopyPolicy();

    // copy mode dialog
    activity.removeDialog(11);
  }
}
