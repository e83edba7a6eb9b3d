/*
 * Makes the tapped category the favorite, closes the dialog and opens that category's entries.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

import org.elbetra.data.Category;

import java.util.List;

class HomeAccountSelectListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;
  private final List items;

  HomeAccountSelectListener(HomeActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  public void onClick(DialogInterface dialog, int which) {
    // lookup the id of the selected item
    int categoryId = ((Category)items.get(which)).getId();
    activity.appPrefs.setFavoriteCategory(categoryId);
    dialog.dismiss();
    activity.openEntries(categoryId);
  }
}
