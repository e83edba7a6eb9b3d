/*
 * No-op ChangeListener that DataStore uses whenever no listener is set or null is passed.
 */
package org.elbetra.data.settings;

import android.content.Context;

import org.elbetra.event.ChangeListener;

final class DefaultChangeListener implements ChangeListener {

	@Override
	public void onDataChanged(Context context) {
		// ignore changes
	}

}
