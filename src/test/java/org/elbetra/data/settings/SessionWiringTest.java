/*
 * Robolectric tests that drive the SessionManager and LockManager singletons as the running app
 * would. The static createVault helper saves a new vault; each test then checks unlocking,
 * synchronization being switched on, the idle auto-lock, or the licence flags. All tests share the
 * singletons' state, so tearDown locks the session and switches synchronization off after each
 * test. That lets the next test start locked and with sync off. HomeActivityTest reuses
 * createVault to build its vaults.
 */
package org.elbetra.data.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.crypto.CipherContext;
import org.elbetra.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session as the Application wires it: vault, listeners, locks and the licence check. */
@RunWith(RobolectricTestRunner.class)
public class SessionWiringTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SessionManager session = SessionManager.getInstance();

	/**
	 * Saves a new vault with the sample categories, as the set-up's last step does; typing the
	 * password counts as activity, so the vault starts within its lock timeout.
	 */
	public static void createVault(Context app, String password, CipherSpec spec) throws Exception {
		// The session's own cipher context is filled in place: it is reset, given the password and
		// the algorithm, and then used for the save.
		SessionManager session = SessionManager.getInstance();
		CipherContext context = session.getPassword();
		context.reset();
		context.setPassword(password, null);
		context.setAlgorithm(spec);
		// The sample categories are added before the save, so the saved file already holds them.
		// This is why a later unlock finds a non-empty category list.
		session.updateSampleCategories(app);
		session.saveDataWithPassword(app, context, false);
		session.setPassword(context);
		// The context is reset once more after the session has been given it, which ends the
		// set-up in the same state as before it.
		context.reset();
		LockManager.getInstance().attachActivity(null);
	}

	@After
	public void tearDown() {
		// Locks without notifying, so a vault one test leaves unlocked cannot leak into the next
		// test through the singleton.
		session.lock(app, false);
		// Synchronization is switched off again because a save switches it on;
		// saveEnablesSyncAndLockClearsSession needs it to start off.
		DataSynchronizationService.setEnabled(false, null);
	}

	@Test
	public void vaultUnlocksWithItsPasswordOnly() throws Exception {
		createVault(app, "secret1", CipherSpec.getDefault());
		session.lock(app, false);
		assertFalse(session.isPasswordSet());

		// A wrong password must fail and also leave the session without a password. A failed
		// unlock therefore does not half-open the vault.
		assertFalse(session.unlock(app, "wrong"));
		assertFalse(session.isPasswordSet());
		assertTrue(session.unlock(app, "secret1"));
		// A non-empty list shows that the vault was decrypted from the file createVault wrote,
		// sample categories included.
		assertFalse(session.getVault().getCategories().isEmpty());
	}

	@Test
	public void saveEnablesSyncAndLockClearsSession() throws Exception {
		// This precondition holds only because tearDown switched synchronization off after the
		// previous test.
		assertFalse(DataSynchronizationService.isEnabled());
		createVault(app, "secret1", CipherSpec.getDefault());
		assertTrue("a save reaches the data-changed listener", DataSynchronizationService.isEnabled());

		session.lockAndNotify(app);
		assertFalse(session.isPasswordSet());
	}

	@Test
	public void idleTimeoutLocksOnTheNextScreen() throws Exception {
		createVault(app, "secret1", CipherSpec.getDefault());
		// The auto-lock timeout preference is set to "1", and the last activity is moved 2 * 60 *
		// 1000 = 120000 ms into the past. The vault then counts as idle for longer than that
		// timeout.
		AppPreferences.getInstance().getPreferences().edit().putString(app.getString(R.string.preferenceAutoLockTimeout), "1").commit();
		LockManager.getInstance().lastActivityTime = System.currentTimeMillis() - 2 * 60 * 1000;

		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		// Binding the next screen is what checks the idle time. It locks the session and leaves a
		// lock pending, which consumePendingLock reports as true.
		LockManager.getInstance().bindActivity(screen);

		assertFalse(session.isPasswordSet());
		assertTrue(LockManager.getInstance().consumePendingLock());
	}

	@Test
	public void licenceCheckAtStartLeavesLicensedFeaturesOff() {
		// In the test environment no licence is confirmed at start, so the licensed features and
		// billing both stay off.
		assertFalse(session.isEnabled());
		assertFalse(session.isBillingAvailable());
	}
}
