/*
 * Dialog button handler that removes the editor's current entry from its category's entry list and
 * then finishes the editor with a true result, whatever button was pressed.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class DeleteEntryClickListener implements DialogInterface.OnClickListener {
    
    final EntryDetailsEditorActivity activity;
    
    DeleteEntryClickListener(EntryDetailsEditorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // delete entry
        activity.category.getEntries().remove(activity.entry);
        activity.finishWithResult(true);
    }
}
