package org.elbetra.ui;

import android.content.SharedPreferences;

import org.elbetra.resources.ResourceIds;
import org.elbetra.util.ThemeHelper;

final class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  final SettingsActivity activity;

  SettingsPreferenceListener(SettingsActivity activity) {
    this.activity = activity;
  }

  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Runs on every preference change, whatever the key.
    activity.syncFavoriteCategory();

    // check if theme changed, if so apply it and flag the home screen for refresh
    String themeKey = activity.getString(ResourceIds.preferenceTheme);
    // Calling equals on the theme key also copes with a null key without throwing.
    if (themeKey.equals(key)) {
      ThemeHelper.applyTheme(activity);
      HomeActivity.pendingRefresh = true;
    }
  }
}
