/*
 * Opens the category details editor for an existing category when a list item is tapped, passing
 * the tapped list position as the category index.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoriesEditorItemClickListener implements AdapterView.OnItemClickListener {
    final CategoriesEditorActivity activity;

    CategoriesEditorItemClickListener(CategoriesEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent launch = new Intent(activity, CategoryEditorDetailsActivity.class);
        launch.putExtra("categoryIndex", position);
        // isNew false tells the details activity to edit the category at that index rather than
        // create one.
        launch.putExtra("isNew", false);
        activity.startActivityForResult(launch, 0);
    }
}
