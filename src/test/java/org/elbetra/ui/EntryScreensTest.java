/*
 * Robolectric tests for the entry screens, run on a vault TestVault creates. One test walks the
 * categories list, the entries list and the entry viewer. There it reveals and copies a hidden
 * value, renames the entry in the editor, and checks what the viewer reports on back. Another
 * saves, edits and deletes entries in the editor, including its mandatory-field and
 * unsaved-changes prompts. A third queries the search suggestion provider and opens the suggested
 * entry. Entries are added straight to a category's list by addEntry, with the first field as the
 * entry's name. The private helpers click, touch and find rows in the screens' tables.
 */
package org.elbetra.ui;

import static org.elbetra.ui.TestVault.app;
import static org.elbetra.ui.TestVault.dialog;
import static org.elbetra.ui.TestVault.menu;
import static org.elbetra.ui.TestVault.message;
import static org.elbetra.ui.TestVault.next;
import static org.elbetra.ui.TestVault.press;
import static org.elbetra.ui.TestVault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.SessionManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing, editing and finding entries. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    private final SessionManager session = SessionManager.getInstance();

    @After
    public void tearDown() {
        // Locks and clears the shared vault so that entries added here do not reach the next test.
        TestVault.tearDown();
    }

    @Test
    public void openCategoryAndEntryThenRevealAndCopyAHiddenField() {
        TestVault.create();
        List<Category> categories = session.getVault().getCategories();
        // TestVault supplies a category with a hidden field, and hiddenField returns its first
        // hidden field definition.
        Category category = TestVault.categoryWithHiddenField();
        FieldDefinition hidden = hiddenField(category);
        Entry entry = addEntry(category, "Mail server");
        entry.getValues().put(hidden, "s3cret");

        CategoriesActivity list = start(CategoriesActivity.class, null);
        // The list position is the category's index in the vault list, as the categories screen
        // lists them in that order.
        click((ListView) list.findViewById(R.id.categories), categories.indexOf(category));
        EntriesActivity entries = next(list, EntriesActivity.class);
        // Position 0 is the only entry, the one added above.
        click((ListView) entries.findViewById(R.id.categoryEntries), 0);
        EntryDetailsViewerActivity viewer = next(entries, EntryDetailsViewerActivity.class);
        TableRow row = rowOf(viewer, hidden.getName());
        TextView value = (TextView) row.findViewById(R.id.value);
        // The hidden value is masked at first; only the eye reveals it.
        assertFalse("s3cret".contentEquals(value.getText()));
        touch(row.findViewById(R.id.eye));
        assertEquals("s3cret", value.getText().toString());

        // copy mode "tap on label": a tap on the label asks, then copies the hidden value
        menu(viewer, R.string.preferences_clipboard_copy_mode_dialog_title);
        // The copy mode dialog's item 1 is the "tap on label" mode.
        shadowOf(dialog()).clickOnItem(1);
        touch(row.findViewById(R.id.name));
        assertEquals(app().getString(R.string.dialog_msg_copy_hidden_to_clipboard), message(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The test reads back through the text ClipboardManager, which returns what the
        // confirmation copied.
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("s3cret", clipboard.getText().toString());

        // the delete prompt names the entry as it is now, also after a rename in the editor
        menu(viewer, R.string.btn_delete_category_entry);
        // The first prompt is cancelled; it is opened again after the rename to check the name it
        // shows.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        menu(viewer, R.string.btn_edit);
        EntryDetailsEditorActivity editor = next(viewer, EntryDetailsEditorActivity.class);
        field(editor, 0).setText("Web server");
        menu(editor, R.string.btn_save);
        TestVault.returnTo(viewer, editor);
        menu(viewer, R.string.btn_delete_category_entry);
        // The viewer now shows the saved name "Web server", not the "Mail server" it was opened
        // with.
        assertEquals(app().getString(R.string.dialog_msg_category_entry_delete_confirm, "Web server"), message(dialog()));
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);

        // an edit that is cancelled after a saved one still reports the change on back
        menu(viewer, R.string.btn_edit);
        // The editor is left with back and no change. The viewer's back must still return
        // RESULT_OK because of the earlier saved edit.
        editor = next(viewer, EntryDetailsEditorActivity.class);
        editor.onBackPressed();
        TestVault.returnTo(viewer, editor);
        viewer.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void addEditWithUnsavedChangesPromptAndDeleteAnEntry() throws Exception {
        TestVault.create();
        Category category = session.getVault().getCategories().get(0);
        EntriesActivity entries = start(EntriesActivity.class,
                new Intent(app(), EntriesActivity.class).putExtra("categoryIndex", 0));
        menu(entries, R.string.btn_new);
        EntryDetailsEditorActivity editor = next(entries, EntryDetailsEditorActivity.class);

        // An empty first field blocks the save. The message names that field, and no entry is
        // added.
        menu(editor, R.string.btn_save);
        assertEquals(app().getString(R.string.dialog_msg_field_is_mandatory,
                category.getFirstFieldDefinition().getName()), message(dialog()));
        assertTrue(category.getEntries().isEmpty());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        field(editor, 0).setText("Alpha");
        menu(editor, R.string.btn_save);
        assertTrue(editor.isFinishing());
        // Entry.toString shows the first field's value, here "Alpha".
        assertEquals("Alpha", category.getEntries().get(0).toString());

        // The same intent opens entry 0 of category 0 twice, once to edit it and once to delete
        // it.
        Intent open = new Intent(app(), EntryDetailsEditorActivity.class)
                .putExtra("categoryIndex", 0).putExtra("categoryEntryIndex", 0);
        editor = start(EntryDetailsEditorActivity.class, open);
        field(editor, 0).setText("Beta");
        // With unsaved text, back shows the save prompt instead of finishing; the positive button
        // saves and closes.
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        assertEquals(app().getString(R.string.dialog_title_save_entry), shadowOf(dialog()).getTitle());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        // Locking and unlocking loads the vault from the saved file, so "Beta" must have been
        // written there. The category is then looked up again from the unlocked vault.
        session.lock(app(), false);
        assertTrue(session.unlock(app(), TestVault.PASSWORD));
        category = session.getVault().getCategories().get(0);
        assertEquals("Beta", category.getEntries().get(0).toString());

        editor = start(EntryDetailsEditorActivity.class, open);
        menu(editor, R.string.btn_delete_category_entry);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(category.getEntries().isEmpty());
        // The editor reports the deletion to its caller through the "deleted" extra.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("deleted", false));
    }

    @Test
    public void searchSuggestionOpensTheEntryAndNoneWhileLocked() {
        TestVault.create();
        Category category = session.getVault().getCategories().get(2);
        addEntry(category, "Alpha");
        Entry zeta = addEntry(category, "Zeta shop");
        Uri uri = Uri.parse("content://" + app().getString(R.string.search_provider) + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY + "/zet");

        Cursor cursor = app().getContentResolver().query(uri, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // The intent is built from the suggestion's action, data and extra data columns, as the
        // search dialog would do.
        Intent chosen = new Intent(column(cursor, SearchManager.SUGGEST_COLUMN_INTENT_ACTION),
                Uri.parse(column(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA)))
                .setClass(app(), EntryDetailsViewerActivity.class)
                .putExtra(SearchManager.EXTRA_DATA_KEY, column(cursor, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        EntryDetailsViewerActivity viewer = start(EntryDetailsViewerActivity.class, chosen);
        // The viewer holds the very Entry object that was added, not a copy found by name.
        assertSame(zeta, viewer.entry);

        session.lock(app(), false);
        // Once locked, the provider returns no rows, so no entry names leak into search.
        assertEquals(0, app().getContentResolver().query(uri, null, null, null, null).getCount());
    }

    private static Entry addEntry(Category category, String name) {
        Entry entry = new Entry(category);
        // The first field's value is what Entry.toString and the lists show as the entry's name.
        entry.getValues().put(category.getFirstFieldDefinition(), name);
        category.getEntries().add(entry);
        return entry;
    }

    /**
     * Returns the first hidden field in definition order, or null when the category has none.
     */
    static FieldDefinition hiddenField(Category category) {
        for (FieldDefinition field : category.getFieldDefinitions()) {
            if (field.isHidden()) {
                return field;
            }
        }
        return null;
    }

    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    private static void click(ListView list, int position) {
        // The position is passed as the item id too; the view is null as no row view is needed.
        list.performItemClick(null, position, position);
    }

    private static void touch(View view) {
        // A single ACTION_UP at (0, 0) is enough for the touch handlers here. idle then runs any
        // work they posted to the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestVault.idle();
    }

    private static TableRow rowOf(EntryDetailsViewerActivity viewer, String fieldName) {
        TableLayout table = (TableLayout) viewer.findViewById(R.id.category_entry_viewer_table);
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            // Children that are not TableRows are skipped. A row matches when its name label's
            // text equals the field name.
            if (row instanceof TableRow && fieldName.contentEquals(((TextView) row.findViewById(R.id.name)).getText())) {
                return (TableRow) row;
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row " + fieldName);
    }

    private static EditText field(EntryDetailsEditorActivity editor, int index) {
        TableLayout table = (TableLayout) editor.findViewById(R.id.category_entry_editor_table);
        // The editor table has no header row, so index 0 is its first child, unlike the category
        // editor's table.
        return (EditText) table.getChildAt(index).findViewById(R.id.value);
    }
}
