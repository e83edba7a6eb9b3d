/*
 * Keeps the app's lock state in one instance shared with timer and ticker threads, which is why
 * its fields are volatile. resume schedules a LockTask one second later and suspend cancels it.
 * bindActivity and checkAutoLock lock the SessionManager once the auto-lock timeout has passed
 * since lastActivityTime, then start or stop a MinuteTicker, which repeats that check each minute
 * on the UI thread, and an IdleChecker, which reports idle time to the session.
 */
package org.elbetra.data.settings;

import android.app.Activity;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Timer;

import org.elbetra.lock.Session;
import org.elbetra.lock.TimeoutListener;
import org.elbetra.ui.AbstractProtectedActivity;
import org.elbetra.ui.ActivityNavigator;
import org.elbetra.ui.SettingsActivity;

public final class LockManager {
	private volatile boolean suspended;
	private volatile boolean lockRequested;
	/**
	 * Package-private so LockTask, IdleChecker and MinuteTicker can read these fields directly.
	 */
	volatile TimeoutListener timeoutListener;
	volatile boolean ignoreTimeout;
	volatile long lastActivityTime;
	private volatile Timer timer;
	volatile Activity activity;
	volatile Session session;
	
	/**
	 * 0 until storePassword has run.
	 */
	private volatile long passwordChecksum;
	/**
	 * Random for each instance, so a checksum matches only within the current process.
	 */
	private final byte[] checksumSalt = new byte[16];
	private volatile MinuteTicker minuteTicker;
	private volatile IdleChecker idleTicker;
	
	private static final LockManager instance = new LockManager();
	
	private LockManager() {
		new SecureRandom().nextBytes(checksumSalt);
	}
	
	public static LockManager getInstance() {
		return instance;
	}

	public void setTimeoutListener(TimeoutListener timeoutListener) {
		this.timeoutListener = timeoutListener;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	/**
	 * A null activity keeps the previous one but still counts as user activity; unlike
	 * bindActivity, no auto-lock check runs.
	 */
	public void attachActivity(Activity activity) {
		if (activity != null) {
			this.activity = activity;
		}

        updateLastActivity();
	}
	
	public boolean isSuspended() {
		return suspended;
	}

	public void suspend() {
		// Cancel the timer. 
		suspended = true;
		cancelTimer();
		// Nulled so the next resume finds no timer to cancel.
		timer = null;
	}

	public void resume() {
		// Reset the timer. 
		suspended = false;
		// Cancelling first leaves at most one LockTask pending.
		cancelTimer();
		timer = new Timer();

        LockTask task = new LockTask(this);

        // Notify the timeout listener after a second, unless the timeout is ignored.
        timer.schedule(task, 1000);
	}

	private void cancelTimer() {
		Timer currentTimer = timer;
		if (currentTimer != null) {
			currentTimer.cancel();
		}
	}

	public void setIgnoreTimeout(boolean ignoreTimeout) {
		this.ignoreTimeout = ignoreTimeout;
	}

	public void bindActivity(Activity activity) {
		this.activity = activity;
		// The check must run before updateLastActivity; reversed, the idle time would reset to
		// zero and the timeout could never expire here.
		checkAutoLock(activity);
		updateLastActivity();
	}
	
	public boolean consumePendingLock() {
		// Reads and clears the flag, so each requestLock is reported once.
		boolean result = lockRequested;
		lockRequested = false;
		return result;
	}

	public void requestLock() {
		lockRequested = true;
	}

    /**
    * Returns whether the session is locked. 
    */
	public boolean lockIfNeeded(Context context) {
		boolean locked = !SessionManager.getInstance().isPasswordSet();
		// Redirects home only while suspended and on a protected screen; otherwise the caller only
		// gets the result.
		if (locked && isSuspended() && isProtectedScreen(context)) {
			ActivityNavigator.getInstance().launchHome(context);
		}
		
		return locked;
	}

	private boolean isProtectedScreen(Context context) {
		boolean result = false;
		if (context instanceof AbstractProtectedActivity) {
			result = ((AbstractProtectedActivity)context).isProtected();
		} else if (context instanceof SettingsActivity) {
			result = true;
		}
		return result;		
	}

	void checkAutoLock(Context context) {
		SessionManager sessionManager = SessionManager.getInstance();
		if (sessionManager.isPasswordSet()) {
			if (isTimeoutExpired()) {
				// The pending flag is set before locking, and lockIfNeeded then sees the
				// now-locked session.
				requestLock();
				sessionManager.lock(context, true);
				lockIfNeeded(context);
			}
		} else {
			lockIfNeeded(context);
		}
		
		updateTickers();
	}

	private void updateTickers() {
		final boolean isPasswordSet = SessionManager.getInstance().isPasswordSet();
		
		// A ticker is stopped only through its flag, so its thread ends after its current sleep;
		// the idle checker also needs a session.
		if (isPasswordSet && minuteTicker == null) {
			minuteTicker = new MinuteTicker(this);
			new Thread(minuteTicker).start();
		} else if (!isPasswordSet && minuteTicker != null) {
			minuteTicker.stopped = true;
			minuteTicker = null;
		}

		if (isPasswordSet && session != null && idleTicker == null) {
			idleTicker = new IdleChecker(this);
			new Thread(idleTicker).start();
		} else if ((!isPasswordSet || session == null) && idleTicker != null) {
			idleTicker.stopped = true;
			idleTicker = null;
		}
	}

    /**
    * Whether the lock timeout from Settings is expired. 
    */
	private boolean isTimeoutExpired() {
		int lockTimeout = AppPreferences.getInstance().getAutoLockTimeout();
		// A timeout of 0 or less disables auto-lock. Example: 5 minutes gives 300000 ms, so 300001
		// ms since the last activity counts as expired.
		if (lockTimeout > 0) {
			long msFromLastActivity = System.currentTimeMillis() - lastActivityTime;
			if (msFromLastActivity > lockTimeout * 60 * 1000) {
				return true;
			}
		}
		return false;
	}

	private void updateLastActivity() {
		lastActivityTime = System.currentTimeMillis();
		Session currentSession = this.session;
		if (currentSession != null) {
			currentSession.onActivity();
		}
	}

	public boolean checkPassword(CharSequence password) {
		// Null never matches; before any storePassword the stored checksum is 0.
		return password != null && passwordChecksum == computePasswordChecksum(password);
	}

    /**
    * Stores only a checksum of the password, so that an entered password
    * can be checked later without keeping the password itself on heap.
    */
	public void storePassword(CharSequence password) {
		if (password != null) {
			this.passwordChecksum = computePasswordChecksum(password);
		}
	}

	private long computePasswordChecksum(CharSequence password) {
		long result = 0;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(checksumSalt);
			// The salt is digested before the password's UTF-8 bytes; the first 8 bytes of the
			// hash, read big-endian, form the checksum.
			byte[] hash = digest.digest(password.toString().getBytes("UTF-8"));
			
			result = ByteBuffer.wrap(hash).getLong();
		} catch (UnsupportedEncodingException e) {
			result = 0;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

}
