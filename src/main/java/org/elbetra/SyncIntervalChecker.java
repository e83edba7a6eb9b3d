package org.elbetra;

import android.content.Context;

import com.google.a.a.b;

import org.elbetra.lock.Session;
import org.elbetra.data.cloud.DataSynchronizationService;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.settings.AppPreferences;

public final class SyncIntervalChecker
implements Session {

	private static final b logger = null;

	private final Context context;
	private long lastActivityTime;
	
	public SyncIntervalChecker(Context context) {
		this.context = context;
		// Starts the idle clock at creation.
		onActivity();
	}
	
	@Override
	public void onActivity() {
		lastActivityTime = System.currentTimeMillis();
	}

	@Override
	public void onIdle() {
		// The preference is in seconds: 30 becomes 30000 ms.
		int timeout = AppPreferences.getInstance().getCloudIdleTimeout();
		timeout *= 1000;
		long now = System.currentTimeMillis();
		// Strictly greater, so an idle time exactly equal to the timeout does not sync.
		// lastActivityTime is not updated, so every later call also syncs until onActivity.
		if(now - lastActivityTime > timeout) {
			DataSynchronizationService.startSync(context,SyncOperation.SYNCHRONIZE_IF_DIRTY);
		}
	}
}
