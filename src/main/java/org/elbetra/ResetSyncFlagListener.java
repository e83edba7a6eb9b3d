/*
 * Clears the conflict-dialog flag on dismiss, so a later conflict can show the dialog again.
 */
package org.elbetra;

import android.content.DialogInterface;

class ResetSyncFlagListener
implements DialogInterface.OnDismissListener {

	@Override
	public void onDismiss(DialogInterface dialog) {
		CloudSyncController.conflictDialogShown = false;
	}
}
