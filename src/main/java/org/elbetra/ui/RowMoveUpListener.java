/*
 * Moves a clicked row one position up. A row at index 1 or lower stays put, so no row moves above
 * the table's first child, which RowIterator also skips.
 */
package org.elbetra.ui;

import android.view.View;
import android.widget.TableRow;

final class RowMoveUpListener implements View.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    RowMoveUpListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        TableRow row = (TableRow) view.getParent();
        int index = activity.fieldTable.indexOfChild(row);
        if (index > 1) {
            activity.fieldTable.removeView(row);
            activity.fieldTable.addView(row, index - 1);
            activity.refreshRowButtons();
        }
    }
}
