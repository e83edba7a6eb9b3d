package org.elbetra.ui;

import android.view.View;
import android.widget.EditText;

final class TagClickListener implements View.OnClickListener {
    
    final EntryDetailsEditorActivity activity;
    
    TagClickListener(EntryDetailsEditorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // the tag of the clicked view is the EditText of the field
        EditText editBox = (EditText) view.getTag();
        activity.startPasswordGenerator(editBox);
    }
}
