package org.elbetra.ui;

import android.widget.CompoundButton;

// on/off listener
final class PasswordGeneratorCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final PasswordGeneratorActivity activity;

  PasswordGeneratorCheckedListener(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only a box turning on triggers the at-least-one check and a new password; unchecking is
    // ignored here.
    if (isChecked) {
      activity.checkAtLeastOne(buttonView);
      activity.clearCharCache();
      activity.updatePassword();
    }
  }
}
