package org.elbetra.lock;

/**
 * Told by LockManager's timer once the app went to the background.
 */
public interface TimeoutListener {
	void onTimeout();
}
