/*
 * Copies a field's value when its row is released. Hidden fields only stash label and value on the
 * activity and open dialog 12, and PendingCopyClickListener later copies that stash; visible
 * fields are copied at once.
 */
package org.elbetra.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.LockManager;

final class CopyFieldTouchListener implements View.OnTouchListener {

  final EntryDetailsViewerActivity activity;
  private TextView labelView;
  private FieldDefinition field;

  CopyFieldTouchListener(EntryDetailsViewerActivity activity, TextView labelView, FieldDefinition field) {
    this.activity = activity;
    this.labelView = labelView;
    this.field = field;
  }

  public boolean onTouch(View view, MotionEvent event) {
    // Acts only on ACTION_UP but returns true for every event, so this view consumes the whole
    // gesture. A missing or empty value copies nothing.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      LockManager.getInstance().attachActivity(activity); // for locking
      String value = activity.entry.getValues().get(field);
      if (value != null && value.length() > 0) {
        CharSequence label = labelView.getText();
        if (field.isHidden()) {
          // stash copy contents and ask for confirmation
          activity.clipboardLabel = label;
          activity.clipboardValue = value;
          activity.showDialog(12);
        } else {
          // non-secure mode, just copy
          activity.clipboardLabel = null;
          activity.clipboardValue = null;
          activity.copyToClipboard(label, value);
        }
      }
    }
    return true;
  }
}
