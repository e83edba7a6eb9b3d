/*
 * Cancels a pending field-row delete. It removes dialog 3 and clears pendingDeleteField, leaving
 * the row and its values in place.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class RowDeleteCancelListener implements DialogInterface.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    RowDeleteCancelListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.removeDialog(3);
        activity.pendingDeleteField = null;
    }
}
