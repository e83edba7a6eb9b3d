/*
 * Handles a click on a control inside a field row. The clicked view's parent is the row, and its
 * field is looked up in the activity's row map.
 */
package org.elbetra.ui;

import android.view.View;
import android.widget.TableRow;

import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;

final class RowClickListener implements View.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    RowClickListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        onRowClicked((TableRow) view.getParent());
    }

    private void onRowClicked(TableRow row) {
        FieldDefinition field = activity.getRowMap().get(row);
        // Counts entries whose value for this field is non-null and non-empty.
        int filledCount = 0;
        for (Entry entry : activity.category.getEntries()) {
            String value = entry.getValues().get(field);
            if ((value != null) && (value.length() > 0)) {
                filledCount++;
            }
        }
        // If any value would be lost, the pending delete is stored and dialog 3 asks for
        // confirmation. Otherwise the row is removed at once with no prompt.
        if (filledCount > 0) {
            activity.pendingDeleteField = new PendingRowDelete(row, field, filledCount);
            activity.showDialog(3);
        } else {
            activity.removeFieldRow(row);
        }
    }
}
