/*
 * Background loop that wakes every two seconds and calls the session's onIdle whenever at least
 * 2000 ms have passed since the last recorded activity; the stopped flag or an interrupt ends it.
 */
package org.elbetra.data.settings;

import org.elbetra.lock.Session;

final class IdleChecker implements Runnable {
    final LockManager manager;
    volatile boolean stopped;

    IdleChecker(LockManager manager) {
        this.manager = manager;
        stopped = false;
    }

	@Override
	public void run() {
		while (!stopped) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				stopped = true;
			}
			
			final Session session = manager.session; 
			final long elapsedTime = System.currentTimeMillis() - manager.lastActivityTime;
			if (session != null && elapsedTime > 1999) {
				session.onIdle();
			}
		}
	}
}
