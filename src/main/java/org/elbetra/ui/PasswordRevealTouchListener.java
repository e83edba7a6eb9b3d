/*
 * Toggles a hidden field between masked and clear text each time its row is released.
 */
package org.elbetra.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import org.elbetra.data.FieldDefinition;
import org.elbetra.data.settings.LockManager;
import org.elbetra.resources.Id;

final class PasswordRevealTouchListener implements View.OnTouchListener {

  final EntryDetailsViewerActivity activity;
  private FieldDefinition field;

  public PasswordRevealTouchListener(EntryDetailsViewerActivity activity, FieldDefinition field) {
    this.activity = activity;
    this.field = field;
  }

  public boolean onTouch(View view, MotionEvent event) {
    // Runs for every touch event, not only the release, before any value is read.
    LockManager.getInstance().attachActivity(activity); // for locking
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // show password by swapping label in-place
      String value = activity.entry.getValues().get(field);
      if (value != null && value.length() > 0) {
        // The touched view must sit in a TableRow holding the Id.value text view; that view's
        // transformation method is the toggle state, null meaning clear text is shown.
        TableRow row = (TableRow) view.getParent();
        TextView valueView = (TextView) row.findViewById(Id.value);
        if (valueView.getTransformationMethod() == null) {
          // show masked password
          valueView.setText("        ");
          valueView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          // show clear text
          valueView.setTransformationMethod(null);
          valueView.setText(value);
        }
      }
    }
    return true;
  }
}
