/*
 * Runs on each activity start and stop as the hook registered in onCreate. On start it listens for
 * sync status broadcasts, settles a pending cloud conflict by syncing or asking the user, and
 * shows the not-licensed dialog while the session manager is disabled. Its static flags keep each
 * dialog from stacking across activities.
 */
package org.elbetra;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Date;

import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.ui.ConflictDialogs;
import org.elbetra.ui.lifecycle.ActivityHook;

public final class CloudSyncController
implements ActivityHook {
	
	/**
	 * Set while the conflict dialog is open and cleared by ResetSyncFlagListener when that dialog
	 * is dismissed.
	 */
	static boolean conflictDialogShown;
	/**
	 * Private and only ever set to true, so the not-licensed dialog appears at most once per
	 * process.
	 */
	private static boolean promptShown;
	/**
	 * One receiver shared by all activities; onStop must follow a matching onStart, since
	 * unregistering a receiver that is not registered throws.
	 */
	private static final BroadcastReceiver cloudStatusReceiver = new CloudSyncStatusReceiver(); 
	
	@Override
	public void onStart(Activity activity) {
		activity.registerReceiver(cloudStatusReceiver, DataSynchronizationService.statusFilter);
		syncIfStale(activity);
		showPromptIfNeeded(activity);
	}

	@Override
	public void onStop(Activity activity) {
		activity.unregisterReceiver(cloudStatusReceiver);
	}
	
	private void syncIfStale(Activity activity) {
		CloudSettings settings = CloudSettings.getInstance();
		Date conflict = settings.getConflict();
		// No conflict pending: neither a sync nor the conflict dialog.
		if(conflict == null)
			return;
		
		Context ctx = activity.getApplicationContext();
		Date now = new Date();
		// 1000*60*5 = 300000 ms. A conflict older than that starts a full sync; a recent one only
		// offers the conflict dialog.
		if(now.getTime() - conflict.getTime() > 1000*60*5) {
			/* conflict found more than 5 minutes ago, initiate synchronization: */
			DataSynchronizationService.startSync(ctx, SyncOperation.SYNCHRONIZE);
		} else {
			showConflictDialog(activity);
		}
	}

	/**
	 * Also called by CloudSyncStatusReceiver on a CONFLICT result. It does nothing while a dialog
	 * is already up or a sync is running, and a choice made in the dialog starts an upload or a
	 * download.
	 */
	public static void showConflictDialog(Activity activity) {
		if (conflictDialogShown)
			return;
		
		if (DataSynchronizationService.isInProgress())
			return;

		conflictDialogShown = true;
		ConflictChoiceListener choiceListener = new ConflictChoiceListener(activity);
		ResetSyncFlagListener dismissListener = new ResetSyncFlagListener();
		ConflictDialogs.showConflictDialog(activity, CloudSettings.getInstance().getMetadataModified(), choiceListener, dismissListener);
	}
	
	private void showPromptIfNeeded(Activity activity) {
		SessionManager sm = SessionManager.getInstance();
		if(!sm.isEnabled()) {
			showFirstRunPrompt(activity);
		}
	}

	public static void showFirstRunPrompt(Activity activity) {
		if(!promptShown) {
			promptShown = true;
			ConflictDialogs.showNotLicensedDialog(activity);	
		}
	}
}
