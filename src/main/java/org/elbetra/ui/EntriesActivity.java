/*
 * Shows the entries of one vault category, chosen by the launching intent, in a fast-scrolling
 * list, and lets the user add entries up to 200 per category. While isLocked is true, onCreate,
 * onCreateOptionsMenu, onPrepareOptionsMenu and onCreateDialog return early. When the vault has no
 * categories, the title uses the favourite label and the add item is disabled. Adding starts
 * EntryDetailsEditorActivity under request code 1, and any result that is not cancelled reloads
 * the list.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

import org.elbetra.data.Category;
import org.elbetra.data.Entry;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resources.ResourceIds;
import org.elbetra.util.ImageLoader;
import org.elbetra.util.SdkLevels;

public class EntriesActivity extends AbstractProtectedActivity {

  private ListView entryList;
  private ImageView categoryIcon;
  private TextView titleView;

  /**
   * Package-private, so classes in the same package can read the current category and the list.
   */
  Category selectedCategory;
  List<Category> categories;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isLocked()) {
      return;
    }
    setContentView(Layout.activity_entries);
    categoryIcon = (ImageView) findViewById(Id.actionIcon);
    categoryIcon.setVisibility(View.VISIBLE);
    titleView = (TextView) findViewById(Id.actionText);
    entryList = (ListView) findViewById(Id.categoryEntries);
    entryList.setOnItemClickListener(new EntryItemClickListener(this));

    categories = SessionManager.getInstance().getVault().getCategories();
    // The hidden empty view is added to the list's parent, and setEmptyView lets the ListView show
    // it only while the adapter has no items; its text depends on whether any category exists.
    View emptyView;
    if (categories.isEmpty()) {
      emptyView = getLayoutInflater().inflate(Layout.list_empty_categories_message, null);
    } else {
      TextView emptyMessage = (TextView) getLayoutInflater().inflate(Layout.list_empty_message, null);
      emptyMessage.setText(ResourceIds.msg_add_entries);
      emptyView = emptyMessage;
    }
    emptyView.setVisibility(View.GONE);
    ((ViewGroup)entryList.getParent()).addView(emptyView);
    entryList.setEmptyView(emptyView);
    loadCategoryEntries();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (isLocked()) {
      return;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches onAddNewClick; any result except RESULT_CANCELED rebuilds the title
    // and list.
    if (requestCode == 1 && resultCode != RESULT_CANCELED) {
      loadCategoryEntries();
    }
  }

  private void loadCategoryEntries() {
    if (categories.isEmpty()) {
      Resources r = getResources();
      String favoriteLabel = r.getString(ResourceIds.lbl_favorite_category);
      String title = r.getString(ResourceIds.title_category_entries, favoriteLabel);
      titleView.setText(title);
    } else {
      Bundle extras = getIntent().getExtras();

      // A non-negative categoryId extra wins and is looked up by id; otherwise categoryIndex, 0
      // when absent, indexes the list directly.
      int id = extras.getInt("categoryId", -1);
      if (id >= 0) {
        selectedCategory = Category.getById(id, categories);
      } else {
        int position = extras.getInt("categoryIndex");
        selectedCategory = categories.get(position);
      } 
      ImageLoader.loadImage(categoryIcon, selectedCategory.getImageUri());
      String title = getResources().getString(ResourceIds.title_category_entries, selectedCategory.getName());
      titleView.setText(title);
      List<Entry> entries = selectedCategory.getEntries();
      Entry.sortEntries(entries);
      // Fast scroll is off while the new adapter is set and back on afterwards; the adapter gets
      // the category's first field definition.
      entryList.setFastScrollEnabled(false);
      CategoryIndexAdapter adapter = new CategoryIndexAdapter(this, Layout.list_entry, entries,
          selectedCategory.getFieldDefinitions().get(0));
      entryList.setAdapter(adapter);
      entryList.setFastScrollEnabled(true);
      // setFastScrollAlwaysVisible exists only from API level 11, hence the guard.
      if (SdkLevels.hasHoneycomb) {
        entryList.setFastScrollAlwaysVisible(true);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (isLocked()) {
      return false;
    }
    getSupportMenuInflater().inflate(Menus.menu_entries, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (!isLocked()) {
      MenuItem addEntryItem = menu.findItem(Id.menuNewAdd);
      // Adding needs selectedCategory, which is set only when categories is non-empty.
      addEntryItem.setEnabled(!categories.isEmpty());
      return true;
    }
    return false;
  }

  public void onAddNewClick(MenuItem item) {
    List<Entry> entries = selectedCategory.getEntries();
    // At 200 or more entries, dialog 1 explains the limit instead of opening the editor; the
    // editor receives the category's position in categories.
    if (entries.size() >= 200) {
      showDialog(1);
    } else {
      Intent intent = new Intent(this, EntryDetailsEditorActivity.class);
      intent.putExtra("isNew", true);
      intent.putExtra("categoryIndex", categories.indexOf(selectedCategory));
      startActivityForResult(intent, 1);
    }
  }

  /**
   * Finishing removes this screen from the back stack, so leaving the editor does not come back
   * here.
   */
  public void onOpenCategoryEditorClick(View view) {
    startActivity(new Intent(this, CategoriesEditorActivity.class));
    finish();
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    if (isLocked()) {
      return null;
    }
    Dialog dialog = null;
    switch (id) {
      case 1:
        // The message is formatted with the same 200 limit that onAddNewClick enforces.
        String msg = getResources().getString(ResourceIds.dialog_msg_max_entries, Integer.valueOf(200));
          AlertDialog.Builder builder = new AlertDialog.Builder(this)
              .setIcon(UiDialogs.getAlertIcon(this))
              .setPositiveButton(ResourceIds.btn_ok, null)
              .setCancelable(true)
              .setMessage(msg);
          dialog = builder.create();
        break;
      default:
        break;
    }
    return dialog;
  }
}
