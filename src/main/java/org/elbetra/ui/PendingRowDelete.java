package org.elbetra.ui;

import android.widget.TableRow;

import org.elbetra.data.FieldDefinition;

/**
 * A row waiting for delete confirmation, its field, and how many entries hold a non-empty value
 * for that field.
 */
final class PendingRowDelete {
    final TableRow row;
    final FieldDefinition entry;
    final int filledCount;

    public PendingRowDelete(TableRow row, FieldDefinition entry, int filledCount) {
        this.row = row;
        this.entry = entry;
        this.filledCount = filledCount;
    }
}
