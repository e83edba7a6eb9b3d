package org.elbetra.ui;

import static org.elbetra.ui.TestVault.app;
import static org.elbetra.ui.TestVault.dialog;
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

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.List;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SampleCategories;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.util.ImageLoader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The category editor, the sample categories and the icon picker. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    private final SessionManager session = SessionManager.getInstance();

    @After
    public void tearDown() {
        TestVault.tearDown();
    }

    @Test
    public void addMoveHideAndDeleteFieldsThenDeleteTheCategory() {
        TestVault.create();
        List<Category> categories = session.getVault().getCategories();
        AppPreferences.getInstance().setCategoryEditorWarn(true);
        CategoriesEditorActivity list = start(CategoriesEditorActivity.class, null);
        AlertDialog warning = dialog();
        ((CheckBox) warning.findViewById(R.id.checkbox_dont_show)).setChecked(true);
        press(warning, AlertDialog.BUTTON_POSITIVE);
        assertFalse(AppPreferences.getInstance().isCategoryEditorWarn());

        menu(list, R.string.btn_new);
        CategoryEditorDetailsActivity details = next(list, CategoryEditorDetailsActivity.class);
        TestVault.type(details, R.id.categoryName, "Servers");
        name(row(details, 0)).setText("Host");
        TestVault.clickText(details, R.string.btn_new);
        name(row(details, 1)).setText("Password");
        TestVault.clickText(details, R.string.btn_new);
        name(row(details, 2)).setText("Note");
        row(details, 2).findViewById(R.id.btn_up).performClick();
        assertEquals("Note", name(row(details, 1)).getText().toString());
        row(details, 1).findViewById(R.id.btn_delete).performClick();
        ((CheckBox) row(details, 1).findViewById(R.id.btn_hidden)).setChecked(true);
        menu(details, R.string.btn_save);
        returnTo(list, details);

        Category servers = Category.findByName("Servers", categories);
        List<FieldDefinition> fields = servers.getFieldDefinitions();
        assertEquals(2, fields.size());
        assertEquals("Host", fields.get(0).getName());
        assertFalse(fields.get(0).isHidden());
        assertEquals("Password", fields.get(1).getName());
        assertTrue(fields.get(1).isHidden());
        assertEquals(7, ((ListView) list.findViewById(R.id.categories_editor)).getAdapter().getCount());

        // a field that an entry fills is deleted only after a confirmation
        Entry entry = new Entry(servers);
        entry.getValues().put(fields.get(1), "pw");
        servers.getEntries().add(entry);
        details = start(CategoryEditorDetailsActivity.class, new Intent(app(), CategoryEditorDetailsActivity.class)
                .putExtra("isNew", false).putExtra("categoryIndex", categories.indexOf(servers)));
        row(details, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals(2, table(details).getChildCount() - 1);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, table(details).getChildCount() - 1);

        menu(details, R.string.btn_delete_category);
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        assertNull(Category.findByName("Servers", categories));
    }

    @Test
    public void generateAddsTheMissingSampleCategory() {
        TestVault.create();
        AppPreferences.getInstance().setCategoryEditorWarn(false);
        List<Category> categories = session.getVault().getCategories();
        categories.remove(Category.findByName(SampleCategories.creditCardsCategory, categories));
        CategoriesEditorActivity list = start(CategoriesEditorActivity.class, null);

        menu(list, R.string.lbl_menu_generate_categories);
        Dialog generate = ShadowDialog.getLatestDialog();
        CheckBox creditCards = (CheckBox) generate.findViewById(R.id.generateCreditCardsCategory);
        assertTrue(creditCards.isEnabled() && creditCards.isChecked());
        assertFalse(generate.findViewById(R.id.generateEmailAccountsCategory).isEnabled());
        generate.findViewById(R.id.btnGenerateCategory).performClick();

        assertNotNull(Category.findByName(SampleCategories.creditCardsCategory, categories));
        assertEquals(6, ((ListView) list.findViewById(R.id.categories_editor)).getAdapter().getCount());
        assertFalse(generate.isShowing());
    }

    @Test
    public void pickedIconIsSavedWithTheCategory() {
        TestVault.create();
        Category category = session.getVault().getCategories().get(0);
        CategoryEditorDetailsActivity details = start(CategoryEditorDetailsActivity.class,
                new Intent(app(), CategoryEditorDetailsActivity.class).putExtra("isNew", false).putExtra("categoryIndex", 0));
        details.findViewById(R.id.categoryIcon).performClick();
        SelectIconCategoryActivity icons = next(details, SelectIconCategoryActivity.class);
        GridView grid = (GridView) icons.findViewById(R.id.gridview);
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 0);
        returnTo(details, icons);
        menu(details, R.string.btn_save);
        assertEquals(ImageLoader.buildResourceUri("ic_category_e_banking"), category.getImageUri());
    }

    private static TableLayout table(CategoryEditorDetailsActivity details) {
        return (TableLayout) details.findViewById(R.id.tableFieldDefinitions);
    }

    /** The field row at the index; the table's first child is its header. */
    private static TableRow row(CategoryEditorDetailsActivity details, int index) {
        return (TableRow) table(details).getChildAt(index + 1);
    }

    private static EditText name(TableRow row) {
        return (EditText) row.findViewById(R.id.name);
    }
}
