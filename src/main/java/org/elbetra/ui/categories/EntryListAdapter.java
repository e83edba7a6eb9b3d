/*
 * Adapts a category list to rows that show each category's image, its text and, when showCount is
 * set, its entry count. The list is stored by reference, not copied.
 */
package org.elbetra.ui.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.elbetra.data.Category;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.util.ImageLoader;

public class EntryListAdapter extends BaseAdapter {

    private List<Category> categories;
    private LayoutInflater inflater;
    private boolean showCount;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public EntryListAdapter(Context context, List<Category> categories, boolean showCount) {
        this.categories = categories;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCount = showCount;
    }

    public int getCount() {
        return categories.size();
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different category once the list is
        // reordered or changed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and only a fresh row is inflated. It gets
        // the parent for layout parameters but is not attached, because the list attaches it.
        if (convertView == null) {
            convertView = inflater.inflate(Layout.list_entry_image, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(Id.imageView);
        TextView textView = (TextView) convertView.findViewById(Id.textView);
        TextView numberTextView = (TextView) convertView.findViewById(Id.textNumber);

        Category category = getCategory(position);
        ImageLoader.loadImage(imageView, category.getImageUri());
        textView.setText(category.toString());
        // Visibility is set in both branches because a recycled row may still carry the other
        // state from its earlier use.
        if (showCount) {
            numberTextView.setVisibility(View.VISIBLE);
            // For example, a category with three entries shows "3".
            numberTextView.setText(Integer.toString(category.getEntries().size()));
        } else {
            numberTextView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
