package org.elbetra.event;

import android.content.Context;

/**
 * Told by SessionManager when a session is cleared with notification.
 */
public interface SessionListener {
	void onSessionCleared(Context context);
}
