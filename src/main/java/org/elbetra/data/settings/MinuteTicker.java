/*
 * Background loop that, once a minute until stopped or interrupted, posts a LockCheckTask to the
 * current activity's UI thread so LockManager can check auto-lock.
 */
package org.elbetra.data.settings;

import android.text.format.DateUtils;

final class MinuteTicker implements Runnable {
    final LockManager manager;
    volatile boolean stopped;

    MinuteTicker(LockManager manager) {
        this.manager = manager;
        stopped = false;
    }

	@Override
	public void run() {
		final LockCheckTask lockCheckTask = new LockCheckTask(this);
		while (!stopped) {
			try {
				Thread.sleep(DateUtils.MINUTE_IN_MILLIS);
			} catch (InterruptedException e) {
				stopped = true;
			}
			
			if (!stopped) {
				manager.activity.runOnUiThread(lockCheckTask);
			}
		}
	}
}
