/*
 * Handles sync status broadcasts for the activity that registered it. Progress updates are
 * ignored, and a finished result becomes a toast, a home-screen update, a dialog or the cloud
 * chooser. Result values with no case here do nothing.
 */
package org.elbetra;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.elbetra.resource.StringResources;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.cloud.SyncResult;
import org.elbetra.ui.CloudActivityNavigator;
import org.elbetra.ui.HomeActivityCloud;

public final class CloudSyncStatusReceiver
extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if("cloud synchronization status".equals(intent.getAction())) {
			boolean inProgress = intent.getBooleanExtra("cloud synchronization in progress", false);
			if(inProgress) {
				/* nothing to do... */
			} else {
				handleStatus(context, intent);
			}
		}
	}

	private void handleStatus(Context context, Intent intent) {
		// The casts to Activity below rely on context being the Activity that registered this
		// receiver, as CloudSyncController.onStart does.
		SyncResult result = (SyncResult) intent.getSerializableExtra("cloud result");
		switch(result) {
		case UPLOADED:
			Toast.makeText(context, StringResources.toast_data_uploaded, Toast.LENGTH_SHORT).show();
			break;
		
		case DOWNLOADED:
		case DOWNLOADED_UNLOCK_FAIL:
		case DOWNLOADED_UNLOCK_FAIL_NEW_VERSION:
			openHomeWithResult(context, result);
			break;
			
		case CONFLICT:
			CloudSyncController.showConflictDialog((Activity) context);
			break;
			
		// An unlinked result opens the cloud chooser with a SYNCHRONIZE operation instead of
		// starting the sync service directly.
		case UNLINKED:
			startSync(context);
			break;
			
		case NOT_LICENSED:
			CloudSyncController.showFirstRunPrompt((Activity) context);
			break;
			
		case CORRUPTED_DATA:
			Toast.makeText(context, StringResources.toast_cloud_data_corrupted, Toast.LENGTH_LONG).show();
			break;
		}
	}

	private void openHomeWithResult(Context context, SyncResult result) {
		Intent homeIntent = new Intent(context, HomeActivityCloud.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeIntent.putExtra("cloud result", result);
		
		// This checks for an exact class match, so a subclass of HomeActivityCloud is restarted
		// with CLEAR_TOP rather than handed the result directly. The download toast is shown in
		// both cases.
		if(context.getClass() == HomeActivityCloud.class) {
			((HomeActivityCloud) context).handleCloudResult(homeIntent);
		} else {
			context.startActivity(homeIntent);
		}
		Toast.makeText(context, StringResources.toast_data_downloaded, Toast.LENGTH_SHORT).show();
	}
	
	private void startSync(Context context) {
		CloudActivityNavigator.startChooseCloud(context, false, SyncOperation.SYNCHRONIZE);
	}
}
