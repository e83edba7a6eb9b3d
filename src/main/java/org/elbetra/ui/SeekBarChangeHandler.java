package org.elbetra.ui;

import android.widget.SeekBar;

/**
 * A new length shows at once and makes a new password.
 */
final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {

  final PasswordGeneratorActivity activity;

  SeekBarChangeHandler(PasswordGeneratorActivity activity) {
    this.activity = activity;
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    activity.updateControls();
  }

  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
