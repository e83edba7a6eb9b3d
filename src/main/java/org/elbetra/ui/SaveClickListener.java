/*
 * Dialog button handler that saves the entry through the editor's onSaveClick, passing a null
 * view, so that method must work without a view.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class SaveClickListener implements DialogInterface.OnClickListener {
    
    final EntryDetailsEditorActivity activity;
    
    SaveClickListener(EntryDetailsEditorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // save the entry
        activity.onSaveClick(null);
    }
}
