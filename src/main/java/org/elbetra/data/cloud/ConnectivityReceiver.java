/*
 * Registered by DataSynchronizationService while the device is offline; on a connectivity change
 * it starts a dirty-only sync once the network is up and sync is enabled.
 */
package org.elbetra.data.cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (DataSynchronizationService.isEnabled() && NetworkStatus.isConnected(context)) {
			DataSynchronizationService.startSync(context, SyncOperation.SYNCHRONIZE_IF_DIRTY);
		}
	}

}
