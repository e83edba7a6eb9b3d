package org.elbetra.ui;

import android.text.TextWatcher;

import com.actionbarsherlock.view.MenuItem;

import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;

/**
 * A screen that shows vault data: it is left for home once the vault is locked.
 */
public abstract class AbstractProtectedActivity extends AbstractBaseActivity {

	/**
	 * Home is where a lock leads, so it is the one such screen that stays open while locked.
	 */
	public boolean isProtected() {
		return !(this instanceof HomeActivity);
	}

	/**
	 * True while the vault is not loaded; the caller then leaves and returns.
	 */
	protected boolean isLocked() {
		return LockManager.getInstance().lockIfNeeded(this);
	}

	protected TextWatcher getTextWatcher() {
		return createWatcher();
	}

	protected boolean isDialogBlocked() {
		return !SessionManager.getInstance().isPasswordSet();
	}

	/**
	 * Consumes a pending auto-lock and goes home when there was one.
	 */
	@Override
	public boolean checkAutoLock() {
		boolean pending = LockManager.getInstance().consumePendingLock();
		if (pending) {
			ActivityNavigator.getInstance().launchHome(this);
		}
		return pending;
	}

	public void onSearchClick(MenuItem item) {
		onSearchRequested();
	}
}
