/*
 * Moves a clicked row one position down in the field table; the last row stays where it is. The
 * row is removed and reinserted at index + 1, and then the activity refreshes the row buttons.
 */
package org.elbetra.ui;

import android.view.View;
import android.widget.TableRow;

final class RowMoveDownListener implements View.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    RowMoveDownListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        TableRow row = (TableRow) view.getParent();
        int index = activity.fieldTable.indexOfChild(row);
        if (index != activity.fieldTable.getChildCount() - 1) {
            activity.fieldTable.removeView(row);
            activity.fieldTable.addView(row, index + 1);
            activity.refreshRowButtons();
        }
    }
}
