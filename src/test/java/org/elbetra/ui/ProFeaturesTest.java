/*
 * Tests the licensed features against a vault that TestVault.create builds at the start of each
 * test; TestVault.tearDown locks it again after each one. The editor's generator button must start
 * nothing while unlicensed and show the not-licensed dialog. The password generator, started
 * directly rather than from the editor, must honour its length, character classes and exclusions
 * and hand its password back. The CSV importer must read files from the session's export folder
 * and report a file it cannot take.
 */
package org.elbetra.ui;

import static org.elbetra.ui.TestVault.app;
import static org.elbetra.ui.TestVault.dialog;
import static org.elbetra.ui.TestVault.message;
import static org.elbetra.ui.TestVault.press;
import static org.elbetra.ui.TestVault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.settings.SessionManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The licensed features: refused at their entry while unlicensed, and working behind it. */
@RunWith(RobolectricTestRunner.class)
public class ProFeaturesTest {

    /**
     * The shared session singleton. It outlives each test, which is why tearDown locks it.
     */
    private final SessionManager session = SessionManager.getInstance();

    @After
    public void tearDown() {
        // Locks the session and resets the sync and lock-timeout settings so that no test starts
        // with another test's vault open.
        TestVault.tearDown();
    }

    @Test
    public void generatorIsRefusedWhileUnlicensed() {
        TestVault.create();
        Category category = TestVault.categoryWithHiddenField();
        // Opens the editor for a new entry in that category. The category is passed as its
        // position in the vault's category list, not as its id.
        EntryDetailsEditorActivity editor = start(EntryDetailsEditorActivity.class, new Intent(app(), EntryDetailsEditorActivity.class)
                .putExtra("isNew", true).putExtra("categoryIndex", session.getVault().getCategories().indexOf(category)));
        // Uses the field's index as the table row, so this relies on the editor laying out one row
        // per field definition, in definition order.
        int row = category.getFieldDefinitions().indexOf(EntryScreensTest.hiddenField(category));
        ((TableLayout) editor.findViewById(R.id.category_entry_editor_table)).getChildAt(row)
                .findViewById(R.id.passwordGenerator).performClick();
        // Runs the work posted by the click so that any dialog or started screen is in place
        // before the checks.
        TestVault.idle();
        // No screen was started: the generator was refused, and the latest dialog tells why.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(app().getString(R.string.dialog_title_not_licensed), shadowOf(dialog()).getTitle());
    }

    @Test
    public void generatedPasswordHonoursLengthClassesAndExclusions() {
        TestVault.create();
        PasswordGeneratorActivity generator = start(PasswordGeneratorActivity.class, null);
        ((SeekBar) generator.findViewById(R.id.seekBar)).setProgress(12);
        // The seek bar's progress is not the length itself: progress 12 is expected to read as
        // length 16.
        assertEquals("16", ((TextView) generator.findViewById(R.id.lengthText)).getText().toString());
        set(generator, R.id.toggleCharsBig, true);
        set(generator, R.id.toggleCharsSmall, false);
        set(generator, R.id.toggleNumeric, true);
        set(generator, R.id.toggleSpecial, false);
        // Each toggle is clicked rather than set, and the shown password is expected to follow the
        // clicks with no further action.
        String password = password(generator);
        // Passes only if all 16 characters are uppercase letters or digits and both classes
        // actually appear, so the generator must use every enabled class.
        assertTrue(password, password.matches("[A-Z0-9]{16}") && password.matches(".*[A-Z].*") && password.matches(".*[0-9].*"));

        set(generator, R.id.checkboxExclude, true);
        set(generator, R.id.excludeSimilar, true);
        set(generator, R.id.excludeCustom, true);
        // Turning on the custom exclusion after the similar-character exclusion leaves the latter
        // unchecked, so the two are expected to exclude each other.
        assertFalse(((CompoundButton) generator.findViewById(R.id.excludeSimilar)).isChecked());
        // Excludes A to Y and every digit except 7, leaving only Z among the uppercase letters and
        // 7 among the digits.
        TestVault.type(generator, R.id.excludeCharacters, "ABCDEFGHIJKLMNOPQRSTUVWXY012345689");
        password = password(generator);
        // Every character must be Z or 7, and both must appear.
        assertTrue(password, password.matches("[Z7]{16}") && password.contains("Z") && password.contains("7"));

        generator.findViewById(R.id.btnUse).performClick();
        // Use puts the shown password into the result under the PASSWORD extra.
        assertEquals(password, shadowOf(generator).getResultIntent().getCharSequenceExtra("PASSWORD").toString());
    }

    @Test
    public void generatorPausesWhileLocked() {
        TestVault.create();
        ActivityController<PasswordGeneratorActivity> generator =
                Robolectric.buildActivity(PasswordGeneratorActivity.class).setup();
        session.lock(app(), false);
        // Has no assertion: it passes if pausing the generator after the session is locked throws
        // nothing.
        generator.pause();
    }

    @Test
    public void csvFilesAreImportedAndALimitIsReported() throws IOException {
        TestVault.create();
        // The CSV files live under the export path on external storage, so the storage is marked
        // mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(session.getExportPath(app()));
        // Must create the folder. It fails if the folder already exists, so a leftover from an
        // earlier run shows up here.
        assertTrue(dir.mkdirs());
        // A header naming two fields, then two rows, so two entries are expected.
        write(new File(dir, "Servers.csv"), "Host,Password\nalpha,pw1\nbeta,pw2\n");
        CategoriesActivity screen = start(CategoriesActivity.class, null);

        new CsvImporter(session).showImportOptions(screen);
        // While the folder holds this one file, the info message is expected to be formatted with
        // 1.
        assertEquals(app().getString(R.string.dialog_msg_csv_import_info, 1), message(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The file name without its extension becomes the category name. Entries keep the file's
        // row order, so entry 1 holds the second row's Password, pw2.
        Category servers = Category.findByName("Servers", session.getVault().getCategories());
        assertEquals(2, servers.getEntries().size());
        assertEquals("pw2", servers.getEntries().get(1).getValues().get(servers.getFieldDefinitions().get(1)));

        // Builds a 26-column header, c0 to c25, with no data rows.
        StringBuilder header = new StringBuilder("c0");
        for (int i = 1; i < 26; i++) {
            header.append(",c").append(i);
        }
        write(new File(dir, "Wide.csv"), header + "\n");
        new CsvImporter(session).showImportOptions(screen);
        assertEquals(app().getString(R.string.dialog_title_csv_limits), shadowOf(dialog()).getTitle());
        // The folder now holds both files. The limits dialog names the wide one by its file name
        // without the extension.
        assertTrue(message(dialog()).contains("Wide"));
    }

    /**
     * Clicks instead of calling setChecked so that the button's own click handling runs. It clicks
     * only when the state differs, so asking for the current state does nothing.
     */
    private static void set(PasswordGeneratorActivity generator, int id, boolean checked) {
        CompoundButton button = (CompoundButton) generator.findViewById(id);
        if (button.isChecked() != checked) {
            button.performClick();
        }
    }

    private static String password(PasswordGeneratorActivity generator) {
        return ((TextView) generator.findViewById(R.id.passwordText)).getText().toString();
    }

    /**
     * try-with-resources closes the writer even when the write fails. FileWriter uses the
     * platform's default charset.
     */
    private static void write(File file, String text) throws IOException {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }
}
