package org.elbetra.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.elbetra.data.settings.LockManager;
import org.elbetra.resources.Layout;
import org.elbetra.ui.lifecycle.ActivityHooks;
import org.elbetra.util.ThemeHelper;

/**
 * Base of every screen: the chosen theme, the action bar's title view, the lock timer and the
 * start and stop hooks.
 */
public abstract class AbstractBaseActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the views are inflated with it.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);

		// Every screen finds its title in actionText and its icon in actionIcon.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(Layout.action_bar_custom_view);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		ActivityHooks.getInstance().onStop(this);
		super.onStop();
	}

	/**
	 * The lock timer is suspended while a screen is in front and resumed in onPause, so both calls
	 * stay paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		LockManager lm = LockManager.getInstance();
		lm.suspend();
		lm.bindActivity(this);
		checkAutoLock();
	}

	@Override
	protected void onPause() {
		LockManager.getInstance().resume();
		super.onPause();
	}

	@Override
	public void onUserInteraction() {
		LockManager.getInstance().attachActivity(this);
	}

	/**
	 * Returns whether a pending auto-lock was handled; unprotected screens have nothing to do.
	 */
	public boolean checkAutoLock() {
		return false;
	}

	/**
	 * Typing counts as user activity for the lock timer.
	 */
	protected TextWatcher createWatcher() {
		return new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				LockManager.getInstance().attachActivity(AbstractBaseActivity.this);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		};
	}
}
