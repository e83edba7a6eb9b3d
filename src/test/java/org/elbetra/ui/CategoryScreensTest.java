/*
 * Robolectric tests for the category screens, run on a vault that TestVault creates. They move
 * between screens with TestVault's start, next, menu, dialog, press and returnTo helpers. One test
 * builds a category in the details editor and saves it, then removes a filled field and deletes
 * the category. Another drops a sample category and brings it back through the generate dialog. A
 * third picks an icon, both from the bundled set and from device images. DeviceImages is
 * registered as a content provider so that a picked content URI resolves to a PNG file in the
 * temporary folder. The table, row and name helpers reach the field table, skipping its header
 * row.
 */
package org.elbetra.ui;

import static org.elbetra.ui.TestVault.app;
import static org.elbetra.ui.TestVault.dialog;
import static org.elbetra.ui.TestVault.message;
import static org.elbetra.ui.TestVault.menu;
import static org.elbetra.ui.TestVault.next;
import static org.elbetra.ui.TestVault.press;
import static org.elbetra.ui.TestVault.returnTo;
import static org.elbetra.ui.TestVault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.imageio.ImageIO;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SampleCategories;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.util.ImageLoader;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The category editor, the sample categories and the icon picker. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * Holds the PNG files that pickDeviceImage writes; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SessionManager session = SessionManager.getInstance();

    @After
    public void tearDown() {
        // Locks and clears the shared vault so each test starts from its own TestVault.create().
        TestVault.tearDown();
    }

    @Test
    public void addMoveHideAndDeleteFieldsThenDeleteTheCategory() {
        TestVault.create();
        List<Category> categories = session.getVault().getCategories();
        // With the warning flag on, opening the editor list shows the warning at once. Ticking
        // "don't show" before confirming clears the flag.
        AppPreferences.getInstance().setCategoryEditorWarn(true);
        CategoriesEditorActivity list = start(CategoriesEditorActivity.class, null);
        AlertDialog warning = dialog();
        ((CheckBox) warning.findViewById(R.id.checkbox_dont_show)).setChecked(true);
        press(warning, AlertDialog.BUTTON_POSITIVE);
        assertFalse(AppPreferences.getInstance().isCategoryEditorWarn());

        menu(list, R.string.btn_new);
        CategoryEditorDetailsActivity details = next(list, CategoryEditorDetailsActivity.class);
        TestVault.type(details, R.id.categoryName, "Servers");
        // A new category already has one empty field row, so row 0 exists before btn_new is
        // pressed.
        name(row(details, 0)).setText("Host");
        TestVault.clickText(details, R.string.btn_new);
        name(row(details, 1)).setText("Password");
        TestVault.clickText(details, R.string.btn_new);
        name(row(details, 2)).setText("Note");
        // Before the move the rows are Host, Password, Note. Moving Note up swaps it with
        // Password, giving Host, Note, Password.
        row(details, 2).findViewById(R.id.btn_up).performClick();
        assertEquals("Note", name(row(details, 1)).getText().toString());
        // This deletes the empty Note row; no entry fills it, so no dialog appears. Password moves
        // to row 1 and is the row marked hidden next.
        row(details, 1).findViewById(R.id.btn_delete).performClick();
        ((CheckBox) row(details, 1).findViewById(R.id.btn_hidden)).setChecked(true);
        // a name that another category has is refused, each time naming the name typed
        for (Category existing : categories.subList(0, 2)) {
            // Each of the first two existing names is refused with a message that repeats that
            // name. The dialog is then dismissed so the next try starts clean.
            TestVault.type(details, R.id.categoryName, existing.getName());
            menu(details, R.string.btn_save);
            assertEquals(app().getString(R.string.dialog_msg_category_name_exists, existing.getName()), message(dialog()));
            press(dialog(), AlertDialog.BUTTON_POSITIVE);
        }
        // The unique name is typed again, because the loop left a taken name in the field.
        TestVault.type(details, R.id.categoryName, "Servers");
        menu(details, R.string.btn_save);
        returnTo(list, details);

        Category servers = Category.findByName("Servers", categories);
        List<FieldDefinition> fields = servers.getFieldDefinitions();
        assertEquals(2, fields.size());
        assertEquals("Host", fields.get(0).getName());
        assertFalse(fields.get(0).isHidden());
        assertEquals("Password", fields.get(1).getName());
        assertTrue(fields.get(1).isHidden());
        // The sample vault holds six categories, as generateAddsTheMissingSampleCategory shows by
        // counting 6 after restoring the full set. Adding Servers makes 7.
        assertEquals(7, ((ListView) list.findViewById(R.id.categories_editor)).getAdapter().getCount());

        // a field that an entry fills is deleted only after a confirmation
        Entry entry = new Entry(servers);
        // The entry gives the Password field a value, so deleting that field now needs
        // confirmation.
        entry.getValues().put(fields.get(1), "pw");
        servers.getEntries().add(entry);
        // The existing category is reopened by its index in the vault list, with isNew false so it
        // is edited rather than created.
        details = start(CategoryEditorDetailsActivity.class, new Intent(app(), CategoryEditorDetailsActivity.class)
                .putExtra("isNew", false).putExtra("categoryIndex", categories.indexOf(servers)));
        row(details, 1).findViewById(R.id.btn_delete).performClick();
        // The table count minus its header row gives the number of field rows. Both rows stay
        // until the dialog is confirmed; only then does the count drop to 1.
        assertEquals(2, table(details).getChildCount() - 1);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, table(details).getChildCount() - 1);

        menu(details, R.string.btn_delete_category);
        // Confirming the delete both finishes the screen and removes Servers from the vault's
        // list.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        assertNull(Category.findByName("Servers", categories));
    }

    @Test
    public void generateAddsTheMissingSampleCategory() {
        TestVault.create();
        AppPreferences.getInstance().setCategoryEditorWarn(false);
        List<Category> categories = session.getVault().getCategories();
        // Removing the credit cards category makes it the one the generate dialog offers.
        categories.remove(Category.findByName(SampleCategories.creditCardsCategory, categories));
        CategoriesEditorActivity list = start(CategoriesEditorActivity.class, null);

        menu(list, R.string.lbl_menu_generate_categories);
        Dialog generate = ShadowDialog.getLatestDialog();
        CheckBox creditCards = (CheckBox) generate.findViewById(R.id.generateCreditCardsCategory);
        // The missing category's box is enabled and ticked, while the box for a category that
        // already exists is disabled. Generating therefore adds only what is missing.
        assertTrue(creditCards.isEnabled() && creditCards.isChecked());
        assertFalse(generate.findViewById(R.id.generateEmailAccountsCategory).isEnabled());
        generate.findViewById(R.id.btnGenerateCategory).performClick();

        assertNotNull(Category.findByName(SampleCategories.creditCardsCategory, categories));
        // Back to the six sample categories, and the dialog closes after generating.
        assertEquals(6, ((ListView) list.findViewById(R.id.categories_editor)).getAdapter().getCount());
        assertFalse(generate.isShowing());
    }

    @Test
    public void pickedIconIsSavedWithTheCategory() throws Exception {
        TestVault.create();
        Category category = session.getVault().getCategories().get(0);
        CategoryEditorDetailsActivity details = start(CategoryEditorDetailsActivity.class,
                new Intent(app(), CategoryEditorDetailsActivity.class).putExtra("isNew", false).putExtra("categoryIndex", 0));
        details.findViewById(R.id.categoryIcon).performClick();
        SelectIconCategoryActivity icons = next(details, SelectIconCategoryActivity.class);
        GridView grid = (GridView) icons.findViewById(R.id.gridview);
        // The picker shows 21 icons. Grid position 3 is the one saved as the ic_category_e_banking
        // resource URI.
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 0);
        returnTo(details, icons);
        menu(details, R.string.btn_save);
        assertEquals(ImageLoader.buildResourceUri("ic_category_e_banking"), category.getImageUri());

        // an image from the device: a large one is refused, a small one is kept as the icon
        Robolectric.setupContentProvider(DeviceImages.class, "media");
        // A 200-pixel square is refused with the too-big message. A 16-pixel one is then accepted
        // and saved as the icon URI.
        pickDeviceImage(details, 200);
        assertEquals(app().getString(R.string.dialog_msg_image_too_big), message(dialog()));
        Uri small = pickDeviceImage(details, 16);
        menu(details, R.string.btn_save);
        assertEquals(small.toString(), category.getImageUri());
    }

    /** Picks a square image of that size through the icon screen's picker. */
    private Uri pickDeviceImage(CategoryEditorDetailsActivity details, int size) throws Exception {
        // The PNG is written as an RGB image of the given width and height.
        File file = folder.newFile(size + ".png");
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        Uri image = Uri.parse("content://media" + file.getPath());
        details.findViewById(R.id.categoryIcon).performClick();
        SelectIconCategoryActivity icons = next(details, SelectIconCategoryActivity.class);
        TestVault.clickText(icons, R.string.btn_select_phone_image);
        // The icon screen must ask for a pick from the external image store; the test checks the
        // action and the data URI.
        Intent pick = shadowOf(icons).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The picked URI is fed back as the picker's OK result, as the system would after the user
        // chose the file.
        shadowOf(icons).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        returnTo(details, icons);
        return image;
    }

    /** The device's images, served as the picker's content URIs, each URI's path a file's. */
    public static class DeviceImages extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file named by the URI path is opened read-only; a missing file throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The picker flow here needs no rows or writes, so these operations return null or 0
            // without doing anything.
            return null;
        }

        /** No type: the image view then reads a stream, which Robolectric decodes, not a descriptor. */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static TableLayout table(CategoryEditorDetailsActivity details) {
        return (TableLayout) details.findViewById(R.id.tableFieldDefinitions);
    }

    /** The field row at the index; the table's first child is its header. */
    private static TableRow row(CategoryEditorDetailsActivity details, int index) {
        // Field index 0 is child 1, because child 0 is the header.
        return (TableRow) table(details).getChildAt(index + 1);
    }

    private static EditText name(TableRow row) {
        return (EditText) row.findViewById(R.id.name);
    }
}
