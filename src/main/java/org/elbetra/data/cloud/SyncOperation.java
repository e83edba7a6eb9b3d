package org.elbetra.data.cloud;

import android.content.Intent;

public enum SyncOperation {
	SYNCHRONIZE,
	SYNCHRONIZE_IF_DIRTY,
	DOWNLOAD,
	UPLOAD,
	;
	
	/**
	 * Returns defaultValue when the intent has no operation extra.
	 */
	public static SyncOperation fromIntent(Intent i, SyncOperation defaultValue) {
		SyncOperation op = (SyncOperation) i.getSerializableExtra("cloud operation");
		return op != null ? op : defaultValue;
	}
}
