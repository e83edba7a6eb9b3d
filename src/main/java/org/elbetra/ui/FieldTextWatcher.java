/*
 * Sets the editor activity's textChanged flag after any edit of a watched field; the other two
 * TextWatcher callbacks do nothing.
 */
package org.elbetra.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the editor as changed, so Back asks whether to save.
 */
final class FieldTextWatcher implements TextWatcher {

    final EntryDetailsEditorActivity activity;

    FieldTextWatcher(EntryDetailsEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This watcher never clears the flag, so a single edit leaves it true however the text
        // changes afterwards.
        activity.textChanged = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
