/*
 * Requests a SYNCHRONIZE_IF_DIRTY sync each time the session manager reports the session cleared,
 * as attached in onCreate.
 */
package org.elbetra;

import android.content.Context;

import org.elbetra.event.SessionListener;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;

final class SyncIfDirtyListener
implements SessionListener {
	
	@Override
	public void onSessionCleared(Context context) {
		DataSynchronizationService.startSync(context, SyncOperation.SYNCHRONIZE_IF_DIRTY);
	}
}
