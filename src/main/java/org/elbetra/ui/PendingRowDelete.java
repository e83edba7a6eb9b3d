/*
 * Holds the table row, its field and the number of entries with a non-empty value for that field
 * while a delete waits for confirmation.
 */
package org.elbetra.ui;

import android.widget.TableRow;

import org.elbetra.data.FieldDefinition;

final class PendingRowDelete {
    final TableRow row;
    final FieldDefinition field;
    final int filledCount;

    public PendingRowDelete(TableRow row, FieldDefinition field, int filledCount) {
        this.row = row;
        this.field = field;
        this.filledCount = filledCount;
    }
}
