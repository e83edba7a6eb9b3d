/*
 * Starts an unlock when Enter is released in the watched view. Other keys, and the Enter press
 * itself, return false so the view still handles them.
 */
package org.elbetra.ui;

import android.view.KeyEvent;
import android.view.View;

final class UnlockKeyListener implements View.OnKeyListener {
  final UnlockActivity activity;

  UnlockKeyListener(UnlockActivity activity) {
    this.activity = activity;
  }

  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
      activity.startUnlock();
      return true;
    } else {
      return false;
    }
  }
}
