package org.elbetra.event;

import android.content.Context;

/**
 * Told by DataStore after the vault was saved.
 */
public interface ChangeListener {
	void onDataChanged(Context context);
}
