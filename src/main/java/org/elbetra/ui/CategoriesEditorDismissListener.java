/*
 * When the dialog it is attached to is dismissed, turns off the category editor warning preference
 * if the given checkbox is ticked. An unticked box leaves the preference unchanged.
 */
package org.elbetra.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import org.elbetra.data.settings.AppPreferences;

class CategoriesEditorDismissListener implements DialogInterface.OnDismissListener {
    final CategoriesEditorActivity activity;
    private final CheckBox checkBox;

    CategoriesEditorDismissListener(CategoriesEditorActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        if (checkBox.isChecked()) {
            AppPreferences.getInstance().setCategoryEditorWarn(false);
        }
    }
}
