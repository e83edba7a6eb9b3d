package org.elbetra;

import android.content.Context;

import org.elbetra.callbacks.ChangeListener;
import org.elbetra.data.cloud.DataSynchronizationService;

final class ForcedSyncListener
implements ChangeListener {

	@Override
	public void onForcedSync(Context ctx) {
		DataSynchronizationService.setEnabled(true, ctx);
	}
}
