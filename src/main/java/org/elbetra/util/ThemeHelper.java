package org.elbetra.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.Theme;
import org.elbetra.resources.Styles;

/**
 * Applies the theme chosen in the preferences and reads values from the current theme.
 */
public final class ThemeHelper {

	private ThemeHelper() {
	}

	/**
	 * Must run before the activity's super.onCreate, so its views are inflated with the theme.
	 */
	public static void applyTheme(Activity activity) {
		Theme theme = AppPreferences.getInstance().getTheme();
		activity.setTheme(theme == Theme.AWALLET_DARK ? Styles.Theme_aWallet : Styles.Theme_aWallet_Light_DarkActionBar);
	}

	/**
	 * Starts the activity again with its own intent, so a new theme shows.
	 */
	public static void refreshActivity(Activity activity) {
		Intent intent = activity.getIntent();
		activity.finish();
		activity.startActivity(intent);
	}

	/**
	 * Returns the colour resource id that the theme attribute points to.
	 */
	public static int resolveColor(Context context, int attr) {
		return getThemeDrawableId(context, attr, 0);
	}

	/**
	 * Returns the resource id that the theme attribute points to, or fallback when the theme has
	 * none.
	 */
	public static int getThemeDrawableId(Context context, int attr, int fallback) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
			return value.resourceId;
		}
		return fallback;
	}
}
