/*
 * Turns cloud synchronization on each time the data store reports a change, as registered in
 * onCreate.
 */
package org.elbetra;

import android.content.Context;

import org.elbetra.event.ChangeListener;
import org.elbetra.data.cloud.DataSynchronizationService;

final class ForcedSyncListener
implements ChangeListener {

	@Override
	public void onDataChanged(Context ctx) {
		DataSynchronizationService.setEnabled(true, ctx);
	}
}
