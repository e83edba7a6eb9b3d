/*
 * Opens the entries screen for the category at the tapped list position. It is started for a
 * result with request code 1, so its result comes back to the categories activity.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoriesItemClickListener implements AdapterView.OnItemClickListener {
    final CategoriesActivity activity;

    CategoriesItemClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent launch = new Intent(activity, EntriesActivity.class);
        launch.putExtra("categoryIndex", position);
        activity.startActivityForResult(launch, 1);
    }
}
