package org.elbetra.ui;

import org.elbetra.data.settings.LockManager;
import org.elbetra.ui.state.SessionState;

/**
 * A step of the set-up or password change. While a password is changed on an unlocked vault, the
 * step is left once the vault gets locked; during the first set-up there is nothing to lock.
 */
public abstract class AbstractChoosePasswordActivity extends AbstractBaseActivity {

	@Override
	protected void onResume() {
		super.onResume();
		if (isLockCheckRequired() && LockManager.getInstance().lockIfNeeded(this)) {
			finish();
		}
	}

	public boolean isLockCheckRequired() {
		return SessionState.getInstance().isActive();
	}
}
