/*
 * Confirms a category delete from the details editor and then finishes that editor with a result.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

import org.elbetra.data.settings.AppPreferences;

final class CategoryDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CategoryEditorDetailsActivity activity;

    CategoryDeleteConfirmListener(CategoryEditorDetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        // Only a category that is not new is removed from the list. If its id equals the stored
        // favorite category, the favorite is cleared so it does not point at a removed category.
        if (!activity.isNew) {
            activity.categories.remove(activity.category);
            AppPreferences preferences = AppPreferences.getInstance();
            int favoriteId = preferences.getFavoriteCategory();
            if (activity.category.getId() == favoriteId) {
                preferences.clearFavoriteCategory();
            }
        }
        activity.finishWithResult();
    }
}
