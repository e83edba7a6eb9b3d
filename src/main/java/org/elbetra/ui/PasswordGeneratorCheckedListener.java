package org.elbetra.ui;

import android.widget.CompoundButton;

// on/off listener
final class PasswordGeneratorCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final PasswordGeneratorActivity activity;

  PasswordGeneratorCheckedListener(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only a radio turning on clears the other one and makes a new password; unchecking is
    // ignored here.
    if (isChecked) {
      PasswordGeneratorActivity.excludeChanged(activity, buttonView);
      activity.clearCharCache();
      activity.updatePassword();
    }
  }
}
