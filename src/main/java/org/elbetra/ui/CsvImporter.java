/*
 * Drives the CSV import in three steps. showImportOptions reads the backup through the session
 * manager, checks the category limit and asks the user to confirm. The confirm button's
 * CsvImportConfirmListener then calls showImportSuccess, which restores the backup and reports the
 * imported count. Any ImportException raised inside showImportOptions is passed to
 * showImportError, which turns it into a titled alert. Every dialog here is cancelable and is
 * built with AlertDialog.Builder on the given context.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.List;

import org.elbetra.data.Category;
import org.elbetra.data.csv.ErrorType;
import org.elbetra.data.csv.ImportException;
import org.elbetra.data.csv.ImportResult;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.ResourceIds;
import org.elbetra.resources.Plurals;
import org.elbetra.util.StringUtils;

class CsvImporter {
    /**
     * Supplies the backup read, the current vault, the restore and the export path. It is set only
     * in the constructor.
     */
    private SessionManager dataStore;

    CsvImporter(SessionManager dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Nothing is restored in this method, so cancelling the dialog leaves the stored data
     * unchanged.
     */
    void showImportOptions(Context context) {
        try {
            ImportResult importResult = dataStore.readBackup(context);
            List<Category> importCategories = importResult.imported;
            List<Category> replaceCategories = importResult.existing;
            List<Category> currentCategories = dataStore.getVault().getCategories();
            int replaceCount = replaceCategories.size();
            int importCount = importCategories.size();
            // Replaced categories are subtracted so they are not counted twice. For example,
            // importing 6 with 2 replacements into 27 current categories gives 6 - 2 + 27 = 31.
            int newTotal = importCount - replaceCount + currentCategories.size();
            // A total above 30 takes the same error path as parse errors, with newTotal as the
            // reported value. The example total of 31 is rejected, while exactly 30 passes.
            if (newTotal > 30) {
                throw new ImportException(ErrorType.MAX_CATEGORIES, newTotal);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(ResourceIds.dialog_title_csv_import);
            // With replacements, the message also states how many categories and entries would be
            // overwritten. The entry count is summed over the replaced categories, and each plural
            // form is chosen by its own count.
            if (replaceCount != 0) {
                int entryCount = 0;
                for (Category category : replaceCategories) {
                    entryCount += category.getEntries().size();
                }
                Resources resources = context.getResources();
                String categoryStr = resources.getQuantityString(Plurals.category, replaceCount,
                        Integer.valueOf(replaceCount));
                String entryStr = resources.getQuantityString(Plurals.entry, entryCount,
                        Integer.valueOf(entryCount));
                builder.setMessage(context.getString(
                        ResourceIds.dialog_msg_csv_import_info_overwrite, Integer.valueOf(importCount),
                        categoryStr, entryStr));
            } else {
                builder.setMessage(context.getString(ResourceIds.dialog_msg_csv_import_info, Integer.valueOf(importCount)));
            }
            builder.setCancelable(true);
            // The confirm listener carries this importResult, so the data shown here is the data
            // that gets restored.
            builder.setPositiveButton(ResourceIds.btn_import_csv, new CsvImportConfirmListener(this, importResult, context));
            builder.setNegativeButton(ResourceIds.btn_cancel, null);
            builder.show();
        }
        catch (ImportException e) {
            showImportError(e, context);
        }
    }

    /**
     * Maps each error type to a title and a message. Several cases append a line number taken from
     * a type-specific index into values.
     */
    private void showImportError(ImportException e, Context context) {
        int titleId;
        String msg;
        ErrorType type = e.getType();
        int[] values = e.getValues();
        String name = e.getFileName();
        switch (type) {
            case EMPTY_FIRST_COLUMN:
                titleId = ResourceIds.dialog_title_csv_format;
                msg = context.getString(ResourceIds.dialog_msg_csv_empty_first_column, name) + formatLineNumber(context, values[0]);
                break;

            case EMPTY_HEADER:
                titleId = ResourceIds.dialog_title_csv_format;
                msg = context.getString(ResourceIds.dialog_msg_csv_empty_header, name) + formatLineNumber(context, values[0]);
                break;

            // values[0] and values[1] are passed as two message arguments, and values[2] is the
            // line number.
            case INVALID_LINE_SIZE:
                titleId = ResourceIds.dialog_title_csv_format;
                msg = context.getString(ResourceIds.dialog_msg_csv_invalid_line, name, Integer.valueOf(values[0]), Integer.valueOf(values[1]))
                        + formatLineNumber(context, values[2]);
                break;

            case IO_EXCEPTION:
                titleId = ResourceIds.dialog_title_csv_io_error;
                // A blank file name selects the generic message instead of the one that names the
                // file.
                msg = StringUtils.isBlank(name) ? context.getString(ResourceIds.dialog_msg_csv_io_error) : context.getString(
                        ResourceIds.dialog_msg_csv_io_error_file, name);
                break;

            case MAX_CATEGORIES:
                titleId = ResourceIds.dialog_title_csv_limits;
                // The limit 30 matches the check in showImportOptions. When that method raised the
                // error, values[0] is its newTotal.
                msg = context.getString(ResourceIds.dialog_msg_csv_max_categories, Integer.valueOf(30), name,
                        Integer.valueOf(values[0]));
                break;

            case MAX_ENTRIES:
                titleId = ResourceIds.dialog_title_csv_limits;
                // Here and in the next three cases, the limits 200, 25, 100 and 1000 are only
                // message arguments. This class checks only the category limit.
                msg = context.getString(ResourceIds.dialog_msg_csv_max_entries, Integer.valueOf(200), name,
                        Integer.valueOf(values[0]));
                break;

            case MAX_FIELDS:
                titleId = ResourceIds.dialog_title_csv_limits;
                msg = context.getString(ResourceIds.dialog_msg_csv_max_fields, Integer.valueOf(25), name, Integer.valueOf(values[0])) + formatLineNumber(context, values[1]);
                break;

            case MAX_HEADER_LENGTH:
                titleId = ResourceIds.dialog_title_csv_limits;
                msg = context.getString(ResourceIds.dialog_msg_csv_max_header_length, Integer.valueOf(100), name, Integer.valueOf(values[0]))
                        + formatLineNumber(context, values[1]);
                break;

            case MAX_VALUE_LENGTH:
                titleId = ResourceIds.dialog_title_csv_limits;
                msg = context.getString(ResourceIds.dialog_msg_csv_max_value_length, Integer.valueOf(1000), name, Integer.valueOf(values[0]))
                        + formatLineNumber(context, values[1]);
                break;

            case MISSING_HEADER:
                titleId = ResourceIds.dialog_title_csv_format;
                msg = context.getString(ResourceIds.dialog_msg_csv_missing_header, name);
                break;

            case NO_CSV_FILES:
                titleId = ResourceIds.dialog_title_csv_io_error;
                File file = e.getFile();
                // Uses the exception's File instead of the file name and shows its absolute path.
                msg = context.getString(ResourceIds.dialog_msg_csv_no_files, file.getAbsoluteFile());
                break;

            default:
                // An ErrorType with no case here throws, so each new type needs its own case.
                throw new IllegalArgumentException();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(ResourceIds.btn_ok, null);
        builder.show();
    }

    /**
     * The backup is restored before the message is built, so the data has already changed when the
     * dialog appears. The message gives the imported count and the export path.
     */
    void showImportSuccess(ImportResult importResult, Context context) {
        dataStore.restoreBackup(importResult, context);
        int importCount = importResult.imported.size();
        String exportPath = dataStore.getExportPath(context);
        String msg = context.getString(ResourceIds.dialog_msg_csv_imported, Integer.valueOf(importCount), exportPath);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(ResourceIds.dialog_title_csv_import);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(ResourceIds.btn_ok, null);
        builder.show();
    }

    /**
     * Adds a leading space so the line-number text can be appended directly to a message.
     */
    private String formatLineNumber(Context context, int lineNumber) {
        return " " + context.getString(ResourceIds.dialog_msg_csv_line_number, Integer.valueOf(lineNumber));
    }
}
