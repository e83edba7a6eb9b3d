/*
 * Preference screen that themes itself from the app preferences and fills the favourite-category
 * list from the open vault's categories. When paused, it copies a changed favourite into the
 * vault's own preferences and saves it. While it is in the foreground, the lock manager is
 * suspended and this activity bound to it. Pausing unregisters the change listener, syncs the
 * favourite and then resumes the lock manager.
 */
package org.elbetra.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

import java.util.List;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.Preferences;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.data.settings.Theme;
import org.elbetra.util.SdkLevels;

public class SettingsActivity extends SherlockPreferenceActivity {
    
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views created there use it. On Ice Cream
        // Sandwich and later only the two themes tested here are accepted, and any other theme
        // throws IllegalArgumentException. Older versions keep the default theme.
        if (SdkLevels.hasIceCreamSandwich) {
            // custom themes for the preference activity
            AppPreferences prefs = AppPreferences.getInstance();
            Theme theme = prefs.getTheme();
            if (theme == Theme.AWALLET_DARK) {
                super.setTheme(R.style.Theme_aWallet_Preference);
            } else if (theme == Theme.AWALLET_LIGHT_DARKACTIONBAR) {
                super.setTheme(R.style.Theme_aWallet_Preference_Light_DarkActionBar);
            } else {
                throw new IllegalArgumentException();
            }
        }
        super.onCreate(savedInstanceState);
        
        LockManager lm = LockManager.getInstance();
        // If the lock manager locks here, the screen is not filled and no change listener is
        // created.
        if (lm.lockIfNeeded(this)) return;
        
        addPreferencesFromResource(R.xml.awallet_preferences);
        populateCategoryPreference();
        preferenceChangeListener = new SettingsPreferenceListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        LockManager lm = LockManager.getInstance();
        lm.suspend();
        lm.bindActivity(this);
        
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.registerPreferenceListener(this, preferenceChangeListener);
    }

    @Override
    protected void onPause() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.unregisterPreferenceListener(this, preferenceChangeListener);
        
        syncFavoriteCategory();
        
        LockManager.getInstance().resume();
        
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        // Every user interaction re-attaches this activity to the lock manager.
        LockManager lm = LockManager.getInstance();
        lm.attachActivity(this);
    }
    
    /**
     * Writes the favourite category id from the app preferences into the vault preferences and
     * saves the vault. It does so only when a password is set and the two ids differ, so an
     * unchanged choice causes no save.
     */
    final void syncFavoriteCategory() {
        final SessionManager session = SessionManager.getInstance();
        if (session.isPasswordSet()) {
            Preferences vaultPrefs = session.getVault().getPreferences();
            int fav = vaultPrefs.getFavoriteCategoryId();
            int pref = AppPreferences.getInstance().getFavoriteCategory();
            if (fav != pref) {
                vaultPrefs.setFavoriteCategoryId(pref);
                session.saveDataDefault(this);
            }
        }
    }
    
    /**
     * Builds parallel label and value arrays in vault order: a category with id 3 named "Email"
     * yields entry "Email" and value "3". The ListPreference found under the key resource must
     * exist in the preference XML loaded in onCreate.
     */
    private void populateCategoryPreference() {
        final SessionManager session = SessionManager.getInstance();
        List<Category> categories = session.getVault().getCategories();
        int count = categories.size();
        CharSequence[] entries = new CharSequence[count];
        CharSequence[] entryValues = new CharSequence[count];
        int i = 0;
        for (Category c : categories) {
            entries[i] = c.getName();
            entryValues[i] = Integer.toString(c.getId());
            i++;
        }
        
        String preferenceKey = getResources().getString(R.string.preferenceFavoriteCategory);
        ListPreference preference = (ListPreference) findPreference(preferenceKey);
        preference.setEntries(entries);
        preference.setEntryValues(entryValues);
    }
}
