package org.elbetra.ui;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.List;
import java.util.Locale;

import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.settings.SessionManager;

/**
 * Search suggestions: the entries of the unlocked vault whose first field holds the query. Each
 * row opens EntryDetailsViewerActivity with ACTION_VIEW, the category id as data and the entry's
 * index in its category as extra data. Nothing is suggested while the vault is locked.
 */
public class SearchProvider extends ContentProvider {

    private static final String[] COLUMNS = new String[] {
        BaseColumns._ID,
        SearchManager.SUGGEST_COLUMN_TEXT_1,
        SearchManager.SUGGEST_COLUMN_TEXT_2,
        SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
        SearchManager.SUGGEST_COLUMN_INTENT_DATA,
        SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA };

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        SessionManager session = SessionManager.getInstance();
        if (!session.isPasswordSet()) {
            return cursor;
        }
        // The query is the last path segment of the suggestion uri, or the selection argument
        // when the searchable configuration names a selection.
        String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0]
                : uri.getLastPathSegment();
        if (query == null || SearchManager.SUGGEST_URI_PATH_QUERY.equals(query)) {
            query = "";
        }
        query = query.trim().toLowerCase(Locale.getDefault());

        int id = 0;
        for (Category category : session.getVault().getCategories()) {
            List<Entry> entries = category.getEntries();
            for (int index = 0; index < entries.size(); index++) {
                String name = entries.get(index).toString();
                if (name.toLowerCase(Locale.getDefault()).contains(query)) {
                    cursor.addRow(new Object[] { Integer.valueOf(id++), name, category.getName(),
                            Intent.ACTION_VIEW,
                            Integer.toString(category.getId()), Integer.toString(index) });
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
