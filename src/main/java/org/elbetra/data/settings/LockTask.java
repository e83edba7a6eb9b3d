/*
 * One-shot timer task that notifies the timeout listener unless ignored, then clears ignoreTimeout
 * so an ignore covers one run only.
 */
package org.elbetra.data.settings;

import java.util.TimerTask;

class LockTask extends TimerTask {
	final LockManager manager;

    LockTask(LockManager manager) {
        super();
        this.manager = manager;
    }

	@Override
	public void run() {
		if (manager.timeoutListener != null && !manager.ignoreTimeout) {
			manager.timeoutListener.onTimeout();
		}
		manager.ignoreTimeout = false;
	}
}
