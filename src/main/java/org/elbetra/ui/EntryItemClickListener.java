/*
 * Opens the entry viewer for a tapped list row, passing the selected category's index and the row
 * position, and waits for a result under request code 1.
 */
package org.elbetra.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class EntryItemClickListener implements AdapterView.OnItemClickListener {
    
    final EntriesActivity activity;
    
    EntryItemClickListener(EntriesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // start entry details viewer
        Intent intent = new Intent(activity, EntryDetailsViewerActivity.class);
        intent.putExtra("isNew", false);
        // The row position is sent as the entry index, so the row order must match the category's
        // entry order. indexOf gives -1 if the selected category is not in the list.
        intent.putExtra("categoryIndex", activity.categories.indexOf(activity.selectedCategory));
        intent.putExtra("categoryEntryIndex", position);
        activity.startActivityForResult(intent, 1);
    }
}
