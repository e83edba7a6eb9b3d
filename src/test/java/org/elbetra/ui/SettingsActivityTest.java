/*
 * Tests the settings screen the way a user reaches it: from home's Settings menu item on an
 * unlocked vault. setUp creates the vault, opens home, takes the intent that the menu click
 * records and builds the settings screen from it, pausing and stopping home around that as the
 * system would. One test picks a theme through the list and its dialog, returns to home, and
 * expects home to finish and restart with the new theme. The other checks that the
 * favourite-category list holds the vault's category names and ids. tearDown clears home's static
 * refresh flag and locks the session so the next test starts afresh.
 */
package org.elbetra.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.ListPreference;
import android.widget.ListView;

import java.util.List;

import org.elbetra.R;
import org.elbetra.data.Category;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen opened from home on an unlocked vault. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * The Robolectric application. It resolves the preference keys and is passed when locking.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Both controllers are kept so that a test can drive each screen's lifecycle by hand.
	 */
	private ActivityController<HomeActivity> homeController;
	private ActivityController<SettingsActivity> settingsController;

	@Before
	public void setUp() throws Exception {
		// A paused screen locks the vault one second later, on a real timer thread, unless the next
		// screen resumes first; screens switch slower than that here.
		LockManager.getInstance().setTimeoutListener(null);
		HomeActivityTest.createVault(app, CipherSpec.getDefault());
		homeController = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivityTest.idle();

		// as a user: home's Settings menu item, then home goes to the background
		assertTrue(shadowOf(homeController.get()).clickMenuItem(R.id.menuSettings));
		// The menu click does not open the screen by itself; the shadow only records the intent,
		// which is checked to target the settings screen.
		Intent intent = shadowOf(homeController.get()).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		// The order mirrors the system's: home pauses, the new screen comes up, then home stops.
		homeController.pause();
		settingsController = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
		homeController.stop();
	}

	@After
	public void tearDown() {
		// The flag is static, so it would otherwise carry over into the next test.
		HomeActivity.pendingRefresh = false;
		SessionManager.getInstance().lock(app, false);
	}

	/**
	 * Looks the preference up by its key string. The cast fails if that key belongs to another
	 * kind of preference.
	 */
	private ListPreference preference(int keyId) {
		return (ListPreference) settingsController.get().findPreference(app.getString(keyId));
	}

	/** Taps the preference in the list, then the value in its dialog. */
	private void choose(ListPreference preference, String value) {
		// Compares by identity and clicks each list position holding this preference. If it is
		// absent, nothing is clicked, and the next step then acts on whatever dialog was shown
		// last.
		ListView list = settingsController.get().getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference) {
				shadowOf(list).performItemClick(i);
			}
		}
		HomeActivityTest.idle();
		// Clicks the dialog row at the value's index. A value missing from the entry values gives
		// index -1.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(preference.findIndexOfValue(value));
		HomeActivityTest.idle();
		// Confirms that the click stored the value.
		assertEquals(value, preference.getValue());
	}

	@Test
	public void changingTheThemeRestartsHomeInIt() {
		HomeActivity home = homeController.get();
		int before = home.getThemeResId();
		String dark = app.getString(R.string.preferenceThemeDark);
		String light = app.getString(R.string.preferenceThemeLightDarkactionbar);
		ListPreference theme = preference(R.string.preferenceTheme);
		// Picks whichever theme is not current so that the change always happens: if dark is set,
		// light is chosen; otherwise dark.
		String chosen = dark.equals(theme.getValue()) ? light : dark;

		choose(theme, chosen);
		// back to home
		settingsController.pause();
		// Home comes back with restart and resume before settings stops. Home's return is where
		// the theme change is expected to take effect.
		homeController.restart().resume();
		settingsController.stop().destroy();
		HomeActivityTest.idle();

		// Home finishes itself and starts a fresh home, which is then built from that intent.
		assertTrue(home.isFinishing());
		Intent again = shadowOf(home).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
		HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class, again).setup().get();
		// Dark maps to the first style and the light theme with a dark action bar to the second.
		int expected = chosen.equals(dark) ? R.style.Theme_aWallet : R.style.Theme_aWallet_Light_DarkActionBar;
		assertEquals(expected, restarted.getThemeResId());
		// The restarted theme must differ from the one before, so a test that never changed
		// anything cannot pass.
		assertTrue(before != restarted.getThemeResId());
	}

	@Test
	public void favouriteListHoldsTheVaultsCategories() {
		List<Category> categories = SessionManager.getInstance().getVault().getCategories();
		ListPreference favourite = preference(R.string.preferenceFavoriteCategory);

		// The entries are the category names in the vault's order.
		assertArrayEquals(Category.getNames(categories), favourite.getEntries());
		// The entry values are the category ids as decimal strings, in the same order as the
		// names.
		String[] ids = new String[categories.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = Integer.toString(categories.get(i).getId());
		}
		assertArrayEquals(ids, favourite.getEntryValues());
	}
}
