/*
 * On each check change, only refreshes the generator's controls; the cached characters and current
 * password are left as they are.
 */
package org.elbetra.ui;

import android.widget.CompoundButton;

final class PasswordGeneratorToggleListener implements CompoundButton.OnCheckedChangeListener {
  final PasswordGeneratorActivity activity;

  PasswordGeneratorToggleListener(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.updateControls();
  }
}
