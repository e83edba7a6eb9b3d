/*
 * Runs the import when the positive button of the import options dialog is clicked. It hands the
 * import result that was already read, and the context, back to the importer for restoring.
 */
package org.elbetra.ui;

import android.content.Context;
import android.content.DialogInterface;

import org.elbetra.data.csv.ImportResult;

class CsvImportConfirmListener implements DialogInterface.OnClickListener {
    final CsvImporter importer;
    private final ImportResult importResult;
    private final Context context;

    CsvImportConfirmListener(CsvImporter importer, ImportResult importResult, Context context) {
        this.importer = importer;
        this.importResult = importResult;
        this.context = context;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        importer.showImportSuccess(importResult, context);
    }
}
