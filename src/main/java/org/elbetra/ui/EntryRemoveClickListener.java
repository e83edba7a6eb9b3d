/*
 * Deletes the shown entry from its category's entry list and closes the details screen, reporting
 * true as its result.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class EntryRemoveClickListener implements DialogInterface.OnClickListener {
  final EntryDetailsViewerActivity activity;

  EntryRemoveClickListener(EntryDetailsViewerActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.category.getEntries().remove(activity.entry);
    activity.finishWithResult(true);
  }
}
