/*
 * Closes the categories editor activity when the dialog button this listener is attached to is
 * clicked, whichever button that is.
 */
package org.elbetra.ui;

import android.content.DialogInterface;

class CategoriesEditorCancelListener implements DialogInterface.OnClickListener {
    final CategoriesEditorActivity activity;

    CategoriesEditorCancelListener(CategoriesEditorActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
