/*
 * Serves as the lock timeout listener installed in onCreate. It first runs the base lock-and-clear
 * step, then requests a SYNCHRONIZE_IF_DIRTY sync whether or not that step locked anything.
 */
package org.elbetra;

import android.content.Context;

import org.elbetra.lock.TimeoutListener;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;

final class SyncIfDirtyTask
extends ContextSyncTask
implements TimeoutListener {
	
	SyncIfDirtyTask(Context context) {
		super(context);
	}

	@Override
	public void onTimeout() {
		super.onTimeout();
		DataSynchronizationService.startSync(context, SyncOperation.SYNCHRONIZE_IF_DIRTY);
	}
}
