/*
 * On any option toggle, on or off, drops the cached character set and regenerates the password so
 * it reflects the new options.
 */
package org.elbetra.ui;

import android.widget.CompoundButton;

final class PasswordGeneratorOptionListener implements CompoundButton.OnCheckedChangeListener {
  final PasswordGeneratorActivity activity;

  PasswordGeneratorOptionListener(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.clearCharCache();
    activity.updatePassword();
  }
}
