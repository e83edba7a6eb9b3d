/*
 * Enables the unlock button only while the password field holds at least one character; deleting
 * the last character disables it again. The other two callbacks do nothing.
 */
package org.elbetra.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UnlockPasswordWatcher implements TextWatcher {
  final UnlockActivity activity;

  UnlockPasswordWatcher(UnlockActivity activity) {
    this.activity = activity;
  }

  public void onTextChanged(CharSequence s, int start, int before,
                            int count) {

  }

  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {

  }

  public void afterTextChanged(Editable s) {
    activity.unlockButton.setEnabled(activity.passwordEdit.getText().toString().length() > 0);
  }
}
