package org.elbetra.lock;

/**
 * Told by LockManager of user activity, and by its idle checker while the user is idle.
 */
public interface Session {
	void onActivity();

	void onIdle();
}
