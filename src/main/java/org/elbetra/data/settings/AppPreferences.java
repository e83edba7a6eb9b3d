/*
 * Reads and writes the app's settings in one private SharedPreferences file, through a single
 * shared instance whose context must be set by setContext before any other call, since every key,
 * default and file lookup goes through that context. Some keys are fixed names declared here,
 * others come from string resources with defaults from string or bool resources; numeric settings
 * with resource keys are kept as text and parsed on each read. The favorite category is mirrored
 * into the loaded vault's own preferences through SessionManager, and the vault is saved only when
 * its copy changes. Each write commits before returning.
 */
package org.elbetra.data.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Preferences;

public final class AppPreferences {
    /**
     * Set by setContext; while it is null, every method except getInstance and setContext throws
     * NullPointerException, because each one reaches resources or preferences through it.
     */
    private Context context;

    /**
     * Fixed key names for values that have no resource key; these store native int, long, boolean
     * and string values, with each default given in its getter.
     */
    private static final String PREFERENCE_PASSWORD_GENERATOR_LENGTH = "passwordGeneratorLength";
    private static final String PREFERENCE_PASSWORD_GENERATOR_BIGCHARS = "passwordGeneratorBigChars";
    private static final String PREFERENCE_PASSWORD_GENERATOR_SMALLCHARS = "passwordGeneratorSmallChars";
    private static final String PREFERENCE_PASSWORD_GENERATOR_NUMERIC = "passwordGeneratorNumeric";
    private static final String PREFERENCE_PASSWORD_GENERATOR_SPECIAL = "passwordGeneratorSpecial";
    private static final String PREFERENCE_PASSWORD_GENERATOR_EXCLUDE = "passwordGeneratorExclude";
    private static final String PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_SIMILAR = "passwordGeneratorExcludeSimilar";
    private static final String PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CUSTOM = "passwordGeneratorExcludeCustom";
    private static final String PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CHARACTERS = "passwordGeneratorExcludeCharacters";

    private static final String PREFERENCE_CATEGORY_EDITOR_WARN = "categoryEditorWarn";
    private static final String PREFERENCE_CLOUD_PROVIDER = "cloudProvider";
    private static final String PREFERENCE_CLOUD_PROMO_SHOWN_TIME = "cloudPromoShownTime";
    private static final String PREFERENCE_INSTALL_TIME = "installTime";
    private static final String PREFERENCE_CLOUD_PROMO_DONTSHOW_VERSION = "cloudPromoDontShowVersion";
    private static final String PREFERENCE_SYNC_OVERDUE_TIME = "syncOverdueTime";

    /**
     * Created eagerly, so getInstance never returns null, but the instance cannot be used until
     * setContext has been called.
     */
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    private AppPreferences() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Clearing the favorite comes first and may save a loaded vault; the two later writes touch
     * only this file. Enabling the promo stores -1, so isCloudPromoUnset is true again afterwards.
     */
    public void resetDefaults() {
        clearFavoriteCategory();
        setCategoryEditorWarn(true);
        setCloudPromoEnabled(true);
    }

    /**
     * @return The category ID, or -1 if not defined.
     */
    public int getFavoriteCategory() {
        String key = getStringResource(R.string.preferenceFavoriteCategory);
        // Kept as text, so the default is the string "-1", and a stored value that is not a number
        // makes parseInt throw NumberFormatException.
        int result = Integer.parseInt(getPreferences().getString(key, "-1"));
        if (result != -1) {
            // If the vault is loaded, drop a category ID that no longer exists in it:
            SessionManager sessionManager = SessionManager.getInstance();
            // Example: stored "5" with a loaded vault whose categories lack id 5 removes the key,
            // resets the vault's id and returns -1; with no vault loaded, 5 is returned unchecked.
            if (sessionManager.isPasswordSet()
            		&& !Category.containsId(result, sessionManager.getVault().getCategories())) {
                clearFavoriteCategory();
                result = -1;
            }
        }
        return result;
    }

    /**
     * @param id The category's ID, or -1 to unset.
     */
    public void setFavoriteCategory(int id) {
        // Compares against getFavoriteCategory, which may itself clear a stale id first; an equal
        // id causes no write and no vault save. An id of -1 is written as "-1" here, not removed.
        if (id != getFavoriteCategory()) {
            String key = getStringResource(R.string.preferenceFavoriteCategory);
            putStringValue(key, Integer.toString(id));

            // Update vault too, if loaded
            SessionManager sessionManager = SessionManager.getInstance();
            if (sessionManager.isPasswordSet()) {
            	Preferences vaultPrefs = sessionManager.getVault().getPreferences();
            	// The vault is saved only when its stored id differs, so setting an id it already
            	// holds costs no save.
            	if (vaultPrefs.getFavoriteCategoryId() != id) {
	                vaultPrefs.setFavoriteCategoryId(id);
	                sessionManager.saveDataDefault(context);
            	}
            }
        }
    }

    public void clearFavoriteCategory() {
        // removePreference skips the commit entirely when the key is absent.
        removePreference(getStringResource(R.string.preferenceFavoriteCategory));
        
        // Update vault too, if loaded
        SessionManager sessionManager = SessionManager.getInstance();
        if (sessionManager.isPasswordSet()) {
        	Preferences vaultPrefs = sessionManager.getVault().getPreferences();        	
        	// Any non-negative id counts as set; the vault is reset to -1 and saved only when it
        	// held such an id.
        	if (vaultPrefs.getFavoriteCategoryId() >= 0) {
		        vaultPrefs.setFavoriteCategoryId(-1);
		        sessionManager.saveDataDefault(context);
        	}
        }
    }

    public boolean isCategoryEditorWarn() {
        return getPreferences().getBoolean(PREFERENCE_CATEGORY_EDITOR_WARN, true);
    }

    public void setCategoryEditorWarn(boolean value) {
        putBooleanValue(PREFERENCE_CATEGORY_EDITOR_WARN, value);
    }

    public boolean isLockInBackground() {
        return getBooleanPreference(R.string.preferenceLockInBackground,
                R.bool.preferenceLockInBackgroundDefault);
    }

    public boolean isLockOnExit() {
        return getBooleanPreference(R.string.preferenceLockOnExit,
                R.bool.preferenceLockOnExitDefault);
    }

    public int getUnlockAttempts() {
        return getIntPreference(R.string.preferenceUnlockAttempts,
                R.string.preferenceUnlockAttemptsDefault);
    }

    public boolean isDeleteAlsoSDCard() {
        return getBooleanPreference(R.string.preferenceDeleteAlsoSDCard,
                R.bool.preferenceDeleteAlsoSDCardDefault);
    }

    public boolean isWarnBeforeDeletingData() {
        return getBooleanPreference(R.string.preferenceWarnBeforeDeletingData,
                R.bool.preferenceWarnBeforeDeletingDataDefault);
    }

    /**
     * @return The lock timeout in minutes.
     */
    public int getAutoLockTimeout() {
        return getIntPreference(R.string.preferenceAutoLockTimeout,
                R.string.preferenceAutoLockTimeoutDefault);
    }

    public int getClipboardCopyModeId() {
        return getIntPreference(R.string.preferenceClipboardCopyMode,
                R.string.preferenceClipboardCopyModeDefault);
    }

    public ClipboardCopyMode getClipboardCopyMode() {
        ClipboardCopyMode result;
        // Stored id 2 gives LABEL and 3 gives DISABLED; 1 and any other value give LABEL_OR_VALUE.
        switch (getClipboardCopyModeId()) {
            case 1: {
                result = ClipboardCopyMode.LABEL_OR_VALUE;
                break;
            }
            case 2: {
                result = ClipboardCopyMode.LABEL;
                break;
            }
            case 3: {
                result = ClipboardCopyMode.DISABLED;
                break;
            }
            default: {
                result = ClipboardCopyMode.LABEL_OR_VALUE;
                break;
            }
        }
        return result;
    }

    public void setClipboardCopyMode(int value) {
        // Written as text so getIntPreference can parse it back; for example 2 is stored as "2"
        // and read back as LABEL.
        putStringValue(getStringResource(R.string.preferenceClipboardCopyMode),
                Integer.toString(value));
    }

    public int getPasswordGeneratorLength() {
        // Generator defaults: length 8; the BigChars, SmallChars, Numeric, Special, Exclude and
        // ExcludeSimilar flags true; ExcludeCustom false; exclusion characters empty.
        return getPreferences().getInt(PREFERENCE_PASSWORD_GENERATOR_LENGTH, 8);
    }

    public void setPasswordGeneratorLength(int value) {
        putIntValue(PREFERENCE_PASSWORD_GENERATOR_LENGTH, value);
    }

    public boolean isPasswordGeneratorBigChars() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_BIGCHARS, true);
    }

    public void setPasswordGeneratorBigChars(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_BIGCHARS, value);
    }

    public boolean isPasswordGeneratorSmallChars() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_SMALLCHARS, true);
    }

    public void setPasswordGeneratorSmallChars(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_SMALLCHARS, value);
    }

    public boolean isPasswordGeneratorNumeric() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_NUMERIC, true);
    }

    public void setPasswordGeneratorNumeric(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_NUMERIC, value);
    }

    public boolean isPasswordGeneratorSpecial() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_SPECIAL, true);
    }

    public void setPasswordGeneratorSpecial(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_SPECIAL, value);
    }

    public boolean isPasswordGeneratorExclude() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE, true);
    }

    public void setPasswordGeneratorExclude(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE, value);
    }

    public boolean isPasswordGeneratorExcludeSimilar() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_SIMILAR, true);
    }

    public void setPasswordGeneratorExcludeSimilar(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_SIMILAR, value);
    }

    public boolean isPasswordGeneratorExcludeCustom() {
        return getPreferences().getBoolean(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CUSTOM, false);
    }

    public void setPasswordGeneratorExcludeCustom(boolean value) {
        putBooleanValue(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CUSTOM, value);
    }

    public String getPasswordGeneratorExcludeCharacters() {
        return getPreferences().getString(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CHARACTERS, "");
    }

    public void setPasswordGeneratorExcludeCharacters(String value) {
        putStringValue(PREFERENCE_PASSWORD_GENERATOR_EXCLUDE_CHARACTERS, value);
    }

    public String getCloudProvider() {
        // Returns null when no provider has been stored.
        return getPreferences().getString(PREFERENCE_CLOUD_PROVIDER, null);
    }

    public void setCloudProvider(String value) {
        putStringValue(PREFERENCE_CLOUD_PROVIDER, value);
    }

    public boolean isCloudSynchronizeAuto() {
        return getBooleanPreference(R.string.preferenceCloudSynchronizeAuto,
                R.bool.preferenceCloudSynchronizeAutoDefault);
    }

    public void setCloudSynchronizeAuto(boolean value) {
        putBooleanValue(getStringResource(R.string.preferenceCloudSynchronizeAuto), value);
    }

    public int getCloudIdleTimeout() {
        return getIntPreference(R.string.preferenceCloudIdleTimeout,
                R.string.preferenceCloudIdleTimeoutDefault);
    }

    public boolean isCloudShowNoConnectionWarning() {
        return getBooleanPreference(R.string.preferenceCloudShowNoConnectionWarning,
                R.bool.preferenceCloudShowNoConnectionWarningDefault);
    }

    public boolean isCloudPromoUnset() {
    	// The don't-show entry holds -1 when the promo is enabled or was never configured, and an
    	// app version code once it has been turned off.
    	return getCloudPromoDontShowVersion() == -1;
    }

    public void setCloudPromoEnabled(boolean value) {
    	// Example: disabling while the app's versionCode is 42 stores 42; enabling stores -1.
    	int setTo = value ?
    			-1 :
    			getAppVersionCode();
        putIntValue(PREFERENCE_CLOUD_PROMO_DONTSHOW_VERSION, setTo);
    }

    public long getCloudPromoShownTime() {
        // -1 until setCloudPromoShownTime has been called.
        return getPreferences().getLong(PREFERENCE_CLOUD_PROMO_SHOWN_TIME, -1);
    }

    public void setCloudPromoShownTime(long value) {
        final Editor editor = getPreferences().edit();
        editor.putLong(PREFERENCE_CLOUD_PROMO_SHOWN_TIME, value);
        editor.commit();
    }

    private int getCloudPromoDontShowVersion() {
    	return getPreferences().getInt(PREFERENCE_CLOUD_PROMO_DONTSHOW_VERSION, -1);
    }

    private int getAppVersionCode() {
    	try {
	    	// Looks up the app's own package; a NameNotFoundException is rethrown as an unchecked
	    	// IllegalStateException.
	    	PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	    	return pInfo.versionCode;
    	} catch (NameNotFoundException e) {
    		throw new IllegalStateException(e);
    	}
    }

    public Theme getTheme() {
    	final String themeDark = context.getString(R.string.preferenceThemeDark);
    	final String defaultTheme = context.getString(R.string.preferenceThemeDefault);
    	final Theme defaultThemeCode = Theme.AWALLET_LIGHT_DARKACTIONBAR;
    	// Only an exact match with the dark theme string picks the dark theme; any other stored
    	// value, or the resource default when nothing is stored, picks the light theme with a dark
    	// action bar.
    	return getStringPreference(R.string.preferenceTheme, defaultTheme).equals(themeDark)
    			? Theme.AWALLET_DARK
    			: defaultThemeCode;
    }

    public long getInstallTime() {
    	// 0 means initInstallTime has not stored a time yet.
    	return getPreferences().getLong(PREFERENCE_INSTALL_TIME, 0);
    }

    /**
     * Records when a sync was found overdue.
     */
    public void markSyncOverdue() {
    	// Stores wall-clock milliseconds since the epoch under its own fixed key.
    	putLongValue(PREFERENCE_SYNC_OVERDUE_TIME, System.currentTimeMillis());
    }

    public void initInstallTime() {
    	// Writes only while the value is still 0, so later calls keep the first recorded time.
    	if (getPreferences().getLong(PREFERENCE_INSTALL_TIME, 0) == 0) {
    		putLongValue(PREFERENCE_INSTALL_TIME, System.currentTimeMillis());
    	}
    }

    public void registerPreferenceListener(Activity target, OnSharedPreferenceChangeListener listener) {
        // SharedPreferences does not hold a strong reference to the listener, so the caller must
        // keep its own reference for callbacks to keep arriving.
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterPreferenceListener(Activity target,
    		OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    private String getStringResource(int id) {
        return context.getResources().getString(id);
    }

    private String getStringPreference(int id, String defaultValue) {
        String key = getStringResource(id);
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * commit writes to storage before returning; the other put helpers below work the same way.
     */
    private void putStringValue(String key, String value) {
        final Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    private int getIntPreference(int keyId, int defaultId) {
        String key = getStringResource(keyId);
        String defaultString = getStringResource(defaultId);
        // Both key and default come from string resources and the stored value is text; for
        // example stored "5" returns 5, and non-numeric text throws NumberFormatException.
        return Integer.parseInt(getPreferences().getString(key, defaultString));
    }

    private void putIntValue(String key, int value) {
        final Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    private void putLongValue(String key, long value) {
        final Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private boolean getBooleanPreference(int keyId, int defaultId) {
        String key = getStringResource(keyId);
        // The default comes from a bool resource and is never written back to the file.
        boolean defaultValue = context.getResources().getBoolean(defaultId);
        return getPreferences().getBoolean(key, defaultValue);
    }

    private void putBooleanValue(String key, boolean value) {
        final Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private void removePreference(String key) {
        SharedPreferences prefs = getPreferences();
        // The contains check avoids opening an editor and committing when there is nothing to
        // remove.
        if (prefs.contains(key)) {
            final Editor editor = prefs.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    public SharedPreferences getPreferences() {
        // Opened on each call rather than cached; the name packageName + "_preferences" is the
        // file Android's default shared preferences use, so values written there are read here
        // under the same keys.
        String preferenceFile = context.getPackageName() + "_preferences";
        return context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
    }
}
