package org.elbetra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.Menus;
import org.elbetra.resources.ResourceIds;
import org.elbetra.ui.categories.EntryListAdapter;

/**
 * Lists the vault's categories with their entry counts. List positions index the vault's own
 * category list, which CategoriesItemClickListener passes on as the category index.
 */
public class CategoriesActivity extends AbstractProtectedActivity {

  private EntryListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isLocked()) {
      return;
    }
    setContentView(Layout.activity_categories);
    TextView titleView = (TextView) findViewById(Id.actionText);
    titleView.setText(ResourceIds.title_categories);

    ListView categoryList = (ListView) findViewById(Id.categories);
    TextView emptyView = (TextView) getLayoutInflater().inflate(Layout.list_empty_message, null);
    emptyView.setText(ResourceIds.msg_add_categories);
    emptyView.setVisibility(View.GONE);
    ((ViewGroup) categoryList.getParent()).addView(emptyView);
    categoryList.setEmptyView(emptyView);

    adapter = new EntryListAdapter(this, SessionManager.getInstance().getVault().getCategories(), true);
    categoryList.setAdapter(adapter);
    categoryList.setOnItemClickListener(new CategoriesItemClickListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // EntriesActivity sets no result, so the counts are refreshed whatever it returns.
    if (requestCode == 1 && !isLocked()) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (isLocked()) {
      return false;
    }
    getSupportMenuInflater().inflate(Menus.menu_categories, menu);
    return true;
  }
}
