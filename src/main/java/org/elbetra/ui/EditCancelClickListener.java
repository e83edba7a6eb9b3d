/*
 * Dialog button handler that makes the entry editor drop its pending changes and finish, whichever
 * button was pressed.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class EditCancelClickListener implements DialogInterface.OnClickListener {
    
    final EntryDetailsEditorActivity activity;
    
    EditCancelClickListener(EntryDetailsEditorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.discardAndFinish();
    }
}
