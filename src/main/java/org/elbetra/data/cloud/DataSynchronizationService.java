/*
 * Background IntentService that runs one cloud operation per queued intent and reports progress
 * through notifications and a "cloud synchronization status" broadcast. Callers go through
 * startSync, whose canSync gate checks the pause deadline, the automatic-sync preference, the
 * enabled flag, overlap with a running sync, 1.5-second spacing, linking and the network.
 * onHandleIntent then checks the license, delegates to CloudSynchronizer and maps each exception
 * to a notification and a SyncResult. Static volatile flags share state between callers and the
 * worker thread, and each handled intent clears enabled again.
 */
package org.elbetra.data.cloud;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.util.Date;

import org.elbetra.SyncIntervalChecker;
import org.elbetra.data.cloud.exception.CloudException;
import org.elbetra.data.cloud.exception.CloudNotFoundException;
import org.elbetra.data.cloud.exception.CloudNotLicensedException;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.LockManager;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.licensing.check.LicenseValidator;
import org.elbetra.resource.Drawables;
import org.elbetra.resource.StringResources;
import org.elbetra.ui.NotificationHelper;

public class DataSynchronizationService extends IntentService {

	private static DataSynchronizationService instance;
	/**
	 * Set by setEnabled. SYNCHRONIZE_IF_DIRTY runs only while this is true, and each handled
	 * intent resets it to false.
	 */
	private static volatile boolean enabled;
	/**
	 * True from the start of onHandleIntent until its finally block; it blocks new sync requests
	 * in the meantime.
	 */
	private static volatile boolean inProgress;
	/**
	 * Tracks registration on the application context, so the receiver is registered only while
	 * offline and unregistered only once.
	 */
	private static volatile boolean receiverRegistered;
	private static volatile long lastSyncStart;
	
	/**
	 * Notification ids reuse the string resource ids of their texts, so showWarning can look up
	 * the text from the id alone.
	 */
	private static final int SYNC_NOTIFICATION_ID = StringResources.lbl_notification_synchronization;
	private static final int CLOUD_ERROR_NOTIFICATION_ID = StringResources.lbl_notification_cloud_exception;
	public static final int UNLINKED_NOTIFICATION_ID = StringResources.lbl_notification_cloud_unlinked;
	private static final int IO_ERROR_NOTIFICATION_ID = StringResources.lbl_notification_io_exception;
	private static final int NO_CONNECTION_NOTIFICATION_ID = StringResources.lbl_notification_no_connnection;
	
	private static final int NOT_LICENSED_NOTIFICATION_ID = StringResources.lbl_notification_not_licensed;
	private static final com.google.a.a.b licenseChecker = null;

	private static final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();
	
	/**
	 * Matches the status broadcasts sent by broadcastStarted and broadcastFinished.
	 */
	public final static IntentFilter statusFilter = new IntentFilter("cloud synchronization status");

	public DataSynchronizationService() {
		super("aWallet Cloud Synchronization Service");
		instance = this;
	}
	
	public static void startSync(Context context, SyncOperation operation) {
		startSync(context, operation, false, true);
	}
	
	public static void startSync(Context context, SyncOperation operation, boolean force) {
		startSync(context, operation, force, true);
	}
	
	/**
	 * warnUnlinked travels in the intent and decides whether a CloudNotFoundException shows the
	 * unlinked notification.
	 */
	public static void startSync(Context context, SyncOperation operation, boolean force, boolean warnUnlinked) {
		if (canSync(context, operation, force)) {
			Intent intent = new Intent(context, DataSynchronizationService.class);
			intent.putExtra("cloud operation", operation);
			intent.putExtra("cloud warn unlinked", warnUnlinked);
			context.startService(intent);
		}
	}
	
	/**
	 * Example: an UPLOAD requested 1 second after a sync started still passes, because the overlap
	 * and spacing checks apply only to SYNCHRONIZE and SYNCHRONIZE_IF_DIRTY; a SYNCHRONIZE
	 * requested at the same moment is refused.
	 */
	private static boolean canSync(Context context, SyncOperation op, boolean force) {
		// Runs first so that an expired pause turns automatic sync back on before the preference
		// is read.
		pauseIfExpired();
		if (force || AppPreferences.getInstance().isCloudSynchronizeAuto()) {
			// "dirty only" syncs are started only while synchronization is enabled
			if (enabled || op != SyncOperation.SYNCHRONIZE_IF_DIRTY) {
				// a sync is not started while another operation is in progress, or shortly after the last one started
				boolean isSync = op == SyncOperation.SYNCHRONIZE || op == SyncOperation.SYNCHRONIZE_IF_DIRTY;
				if (!inProgress || !isSync) {
					boolean tooSoon = System.currentTimeMillis() - lastSyncStart < 1500L;
					if (!tooSoon || !isSync) {
						// The network is checked last, so the no-connection notification and
						// receiver appear only for requests that would otherwise run.
						if (CloudSettings.getInstance().getProvider().isLinked()) {
							return checkNetwork(context);
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Example: a failure at time T with automatic sync on turns it off and sets the pause deadline
	 * to T + 28,800,000 ms, after which pauseIfExpired turns it back on. The exception is rethrown
	 * in every case.
	 */
	private void handleFailure(RuntimeException exception) {
		if (AppPreferences.getInstance().isCloudSynchronizeAuto()) {
			AppPreferences.getInstance().setCloudSynchronizeAuto(false);
			// pause automatic synchronization for 8 hours
			long pauseUntil = System.currentTimeMillis() + 8 * 3600 * 1000L;
			CloudSettings.getInstance().setPausedUntil(pauseUntil);
		}
		throw exception;
	}
	
	private static void pauseIfExpired() {
		CloudSettings cloudSettings = CloudSettings.getInstance();
		long until = cloudSettings.getPausedUntil();
		// A cleared pause reads -1 and a future deadline is kept, so neither changes anything.
		if (until > 0 && System.currentTimeMillis() > until) {
			AppPreferences.getInstance().setCloudSynchronizeAuto(true);
			cloudSettings.clearPausedUntil();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {		
		// Intents without an operation extra default to a full SYNCHRONIZE.
		SyncOperation operation = SyncOperation.fromIntent(intent, SyncOperation.SYNCHRONIZE);
		inProgress = true;
		startForegroundNotification();
		broadcastStarted();
		// Start time that canSync uses to refuse syncs less than 1500 ms apart.
		lastSyncStart = System.currentTimeMillis();

		SyncResult result = SyncResult.NONE;
		CloudSettings cloudSettings = CloudSettings.getInstance();
		
		try {
			result = runOperation(operation);
			// Reached only when runOperation returns, so the last sync time, the pause and the
			// error notifications are reset only on success, including a NONE result.
			cloudSettings.markSynced();
			cloudSettings.clearPausedUntil();
			cancelNotification(this, CLOUD_ERROR_NOTIFICATION_ID);
			cancelNotification(this, UNLINKED_NOTIFICATION_ID);
			cancelNotification(this, IO_ERROR_NOTIFICATION_ID);
		} catch (IOException ioex) {
			showWarning(this, IO_ERROR_NOTIFICATION_ID, ioex);
		} catch (CloudNotFoundException nfex) {
			if (intent.getBooleanExtra("cloud warn unlinked", true)) {
				showNotification(this, UNLINKED_NOTIFICATION_ID);
			}
			// UNLINKED is reported even when the notification is suppressed.
			result = SyncResult.UNLINKED;
		} catch (CloudNotLicensedException nlex) {
			// When runOperation's license check throws this, checkLicense has already shown the
			// notification.
			result = SyncResult.NOT_LICENSED;
		} catch (CloudException cex) {
			showWarning(this, CLOUD_ERROR_NOTIFICATION_ID, cex);
		} catch (RuntimeException rex) {
			// unexpected error: turn off automatic synchronization for a while and rethrow
			handleFailure(rex);
		} finally {
			inProgress = false;
			// Clears enabled after every run, success or failure, so a later dirty-only request
			// needs a new setEnabled(true).
			disableSync();
			stopForegroundNotification();
			broadcastFinished(result);
		}

		// Runs after the finally block, so a rethrown RuntimeException skips it, and the conflict
		// time is written after broadcastFinished.
		if (result == SyncResult.CONFLICT) {
			// record when the last conflict occurred
			cloudSettings.setConflict(new Date());
		}
	}
	
	private SyncResult runOperation(SyncOperation operation) throws IOException, CloudException {
		// The license check comes before any transfer and may block for about a second.
		if (checkLicense(this)) {
			SyncResult result = SyncResult.NONE;
			CloudSynchronizer cloudSync = CloudSynchronizer.getInstance();
			switch (operation) {
			case SYNCHRONIZE: result = cloudSync.synchronize(this); break;
			// Rechecked at run time: a queued request finds it false if an earlier run's finally
			// block has already cleared it.
			case SYNCHRONIZE_IF_DIRTY: if (enabled) result = cloudSync.synchronize(this); break;
			case DOWNLOAD: result = cloudSync.download(this); break;
			case UPLOAD: result = cloudSync.upload(this); break;
			default: throw new IllegalArgumentException();
			}
			return result;
		} else {
			throw new CloudNotLicensedException();
		}
	}
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Enabling installs a SyncIntervalChecker built from the context as the LockManager session,
	 * so a context is required; disabling removes that session.
	 */
	public static synchronized void setEnabled(boolean enable, Context context) {
		if (enable && context == null) {
			throw new NullPointerException();
		} else if (enable) {
			LockManager.getInstance().setSession(new SyncIntervalChecker(context));
		} else {
			LockManager.getInstance().setSession(null);
		}
		enabled = enable;
	}

	private void disableSync() {
		setEnabled(false, null);
	}

	public static boolean isInProgress() {
		return inProgress;
	}
	
	/**
	 * The receiver lets ConnectivityReceiver start a sync when the network returns. Registering it
	 * on the application context keeps it independent of the caller's lifecycle.
	 */
	private static boolean checkNetwork(Context context) {
		boolean haveConnection = NetworkStatus.isConnected(context);

		if (!haveConnection && !receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			context.getApplicationContext().registerReceiver(connectivityReceiver, filter);
			receiverRegistered = true;
		} else if (haveConnection && receiverRegistered) {
			context.getApplicationContext().unregisterReceiver(connectivityReceiver);
			receiverRegistered = false;
		}
		
		if (haveConnection) {
			cancelNotification(context, NO_CONNECTION_NOTIFICATION_ID);
		} else if (AppPreferences.getInstance().isCloudShowNoConnectionWarning()){
			showNotification(context, NO_CONNECTION_NOTIFICATION_ID);
		}
		return haveConnection;
	}
	
	private void broadcastStarted() {
		Intent statusIntent = new Intent("cloud synchronization status");
		statusIntent.putExtra("cloud synchronization in progress", true);
		sendBroadcast(statusIntent);
	}
	
	private void broadcastFinished(SyncResult result) {
		Intent statusIntent = new Intent("cloud synchronization status");
		statusIntent.putExtra("cloud synchronization in progress", false);
		// SyncResult is an enum, so it travels as a Serializable extra.
		statusIntent.putExtra("cloud result", result);
		sendBroadcast(statusIntent);
	}
	
	private void startForegroundNotification() {
		Notification notif = NotificationHelper.buildNotification(this, StringResources.lbl_notification_synchronization, Drawables.notification_syncronization, true);
		startForeground(SYNC_NOTIFICATION_ID, notif);
	}

	private void stopForegroundNotification() {
		// remove the "sync running" notification
		stopForeground(true);
	}
	
	private static void showNotification(Context context, int notificationId) {
		showWarning(context, notificationId, null);
	}
	
	/**
	 * Without an exception, the resource text is used as is. Otherwise the message is taken in
	 * this order: the localized message (of the cause if there is one, else of the exception),
	 * then the plain message, then the class name. Only its first line is formatted into the text.
	 * Example: a cause with the message "timeout\nat ..." shows "timeout".
	 */
	private static void showWarning(Context context, int notificationId, Exception ex) {
		String text;
		if (ex == null) {
			text = context.getString(notificationId);
		} else {
			Throwable cause = ex.getCause();
			String msg = cause != null ? cause.getLocalizedMessage() : ex.getLocalizedMessage();
			if (msg == null) {
				msg = cause != null ? cause.getMessage() : ex.getMessage();
			}
			if (msg == null) {
				msg = ex.getClass().getSimpleName();
			}
			text = context.getString(notificationId, msg.split(System.getProperty("line.separator"))[0]);
		}
		Notification notif = NotificationHelper.buildNotification(context, text, Drawables.notification_warning, false);
		NotificationManager notifManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		notifManager.notify(notificationId, notif);
	}
	
	public static void cancelNotification(Context context, int notificationId) {
		NotificationManager notifManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		notifManager.cancel(notificationId);
	}

	private static boolean checkLicense(Context context) {
		// When SessionManager is not enabled, validation is started and the state is read again
		// after a fixed one-second wait; an interrupted sleep is ignored.
		boolean isLicensed = true;
		if (!SessionManager.getInstance().isEnabled()) {
			LicenseValidator.validate();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			if (!SessionManager.getInstance().isEnabled()) {
				isLicensed = false;
			}
		}
		if (isLicensed) {
			// hide notification
			cancelNotification(context, NOT_LICENSED_NOTIFICATION_ID);
		} else {
			// replace any previous notification with a "not licensed" one
			cancelNotification(context, NOT_LICENSED_NOTIFICATION_ID);
			showNotification(context, NOT_LICENSED_NOTIFICATION_ID);
		}
		return isLicensed;
	}
}
