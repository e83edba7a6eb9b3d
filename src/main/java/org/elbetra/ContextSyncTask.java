package org.elbetra;

import android.content.Context;

import org.elbetra.lock.TimeoutListener;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;

/**
 * On a lock timeout, requests a lock and clears the session, but only when a password is set and
 * the lock-in-background preference is on. With a null context it does nothing.
 */
public class ContextSyncTask implements TimeoutListener {
	
	protected final Context context;
	
	ContextSyncTask(Context context) {
		this.context = context;
	}
	
	@Override
	public void onTimeout() {
		if(context != null) {
			LockManager lock = LockManager.getInstance();
			if(SessionManager.getInstance().isPasswordSet() && AppPreferences.getInstance().isLockInBackground()) {
				lock.requestLock();
				SessionManager.getInstance().clearSession(context, false);
			}
		}
	}
}
