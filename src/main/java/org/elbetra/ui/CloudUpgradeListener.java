/*
 * Opens the cloud edition's store page when the dialog button it is attached to is clicked.
 */
package org.elbetra.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.elbetra.data.settings.LockManager;

class CloudUpgradeListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    CloudUpgradeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This flag is set before startActivity, so it is already on when the store activity comes
        // to the front.
        LockManager.getInstance().setIgnoreTimeout(true);
        final Uri uri = UiDialogs.getStoreUri("org.elbetra.cloud");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
