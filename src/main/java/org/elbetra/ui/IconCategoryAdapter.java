/*
 * Grid adapter over the static icon name list: one cell per name, each an image view loaded from
 * that name's resource URI.
 */
package org.elbetra.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.elbetra.util.ImageLoader;

class IconCategoryAdapter extends BaseAdapter {
  final SelectIconCategoryActivity activity;

  private Context context;

  public IconCategoryAdapter(SelectIconCategoryActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  public int getCount() {
    return SelectIconCategoryActivity.iconNames.length;
  }

  /**
   * Returns null here and id 0 below for every position; clicks are resolved by position in
   * IconCategoryItemClickListener instead.
   */
  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0;
  }

  // returns an 85x85 image view
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;

    // New cells are 85 by 85 pixels with 8 pixels of padding per side, leaving 69 by 69 for the
    // cropped image; recycled views keep their existing settings.
    if (convertView == null) {
      ImageView imageView = new ImageView(context);
      imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setPadding(8, 8, 8, 8);
      view = imageView;
    } else {
      view = convertView;
    }

    // The image is loaded for every call, recycled cell or new, so each cell is given the icon of
    // its current position.
    String iconName = SelectIconCategoryActivity.iconNames[position];
    String iconValue = ImageLoader.buildResourceUri(iconName);
    ImageLoader.loadImage((ImageView)view, iconValue);

    return view;
  }
}
