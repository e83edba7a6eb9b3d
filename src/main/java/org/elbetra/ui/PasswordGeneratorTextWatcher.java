/*
 * Regenerates the password on every text edit after clearing the cached character set; the before
 * and after callbacks do nothing, so regeneration happens once per change.
 */
package org.elbetra.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordGeneratorTextWatcher implements TextWatcher {

  final PasswordGeneratorActivity activity;

  PasswordGeneratorTextWatcher(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.clearCharCache();
    activity.updatePassword();
  }

  public void afterTextChanged(Editable s) {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
}
