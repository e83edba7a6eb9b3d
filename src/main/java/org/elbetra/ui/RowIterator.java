/*
 * Iterates over the rows of the activity's field table. hasNext reads the child count on each
 * call, so it reflects the table as it is at that moment, and remove is not supported.
 */
package org.elbetra.ui;

import android.widget.TableRow;

import java.util.Iterator;

final class RowIterator implements Iterator<TableRow> {
    final CategoryEditorDetailsActivity activity;
    private int index;

    @Override public TableRow next() {
        return nextRow();
    }

    RowIterator(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
        // The first child of the table is skipped.
        this.index = 1;
    }

    @Override public boolean hasNext() {
        return index < activity.fieldTable.getChildCount();
    }

    public TableRow nextRow() {
        // Casts each child after the first to a TableRow.
        TableRow row = (TableRow) activity.fieldTable.getChildAt(index);
        index++;
        return row;
    }

    @Override public void remove() {
        throw new UnsupportedOperationException();
    }
}
