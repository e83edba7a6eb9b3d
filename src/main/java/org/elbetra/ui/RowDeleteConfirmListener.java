/*
 * Confirms a pending field-row delete by removing the stored row, then removing dialog 3 and
 * clearing pendingDeleteField. It depends on RowClickListener having set that field first.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class RowDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    RowDeleteConfirmListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.removeFieldRow(activity.pendingDeleteField.row);
        activity.removeDialog(3);
        activity.pendingDeleteField = null;
    }
}
