/*
 * Returns the tapped icon to the selection screen as a resource URI, built from the same name list
 * and helper the adapter uses, so the result matches the icon shown at that position.
 */
package org.elbetra.ui;

import android.view.View;
import android.widget.AdapterView;

import org.elbetra.util.ImageLoader;

class IconCategoryItemClickListener implements AdapterView.OnItemClickListener {
  final SelectIconCategoryActivity activity;

  IconCategoryItemClickListener(SelectIconCategoryActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String iconName = SelectIconCategoryActivity.iconNames[position];
    String iconValue = ImageLoader.buildResourceUri(iconName);
    activity.returnIcon(iconValue);
  }
}
