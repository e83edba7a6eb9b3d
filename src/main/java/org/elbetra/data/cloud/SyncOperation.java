/*
 * Kinds of work DataSynchronizationService can run; fromIntent reads the value stored under "cloud
 * operation" and falls back to the given default when it is absent.
 */
package org.elbetra.data.cloud;

import android.content.Intent;

public enum SyncOperation {
	SYNCHRONIZE,
	SYNCHRONIZE_IF_DIRTY,
	DOWNLOAD,
	UPLOAD,
	;
	
	public static SyncOperation fromIntent(Intent intent, SyncOperation defaultValue) {
		SyncOperation op = (SyncOperation) intent.getSerializableExtra("cloud operation");
		return op != null ? op : defaultValue;
	}
}
