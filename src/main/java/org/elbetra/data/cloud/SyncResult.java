/*
 * Outcome of a cloud operation, sent to listeners in the status broadcast.
 */
package org.elbetra.data.cloud;

public enum SyncResult {
	
	NONE,
	UPLOADED,
	DOWNLOADED,
	DOWNLOADED_UNLOCK_FAIL,
	DOWNLOADED_UNLOCK_FAIL_NEW_VERSION,
	CONFLICT,
	UNLINKED,
	NOT_LICENSED,
	CORRUPTED_DATA,
	;
}
