/*
 * Receives the cloud synchronization broadcast for the choose-cloud activity and reads and writes
 * that activity's progressDialog, cloudProvider and operation fields directly. A broadcast flagged
 * as still in progress is ignored. A finished one dismisses the progress dialog and then does one
 * of three things: it restarts authentication or authorization, reports a failed download, or
 * opens the home screen when a data file exists.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.elbetra.data.cloud.CloudProvider;
import org.elbetra.data.cloud.CloudSettings;
import org.elbetra.data.cloud.SyncOperation;
import org.elbetra.data.cloud.SyncResult;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resource.StringResources;

final class CloudResultReceiver extends BroadcastReceiver {
    final ChooseCloudActivity activity;

    CloudResultReceiver(ChooseCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing in-progress extra counts as finished, because the default is false.
        if (!intent.getBooleanExtra("cloud synchronization in progress", false)) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                // Clearing the field keeps a later broadcast from dismissing the same dialog
                // again.
                activity.progressDialog = null;
            }
            // Without a provider on the activity, only the dialog is closed.
            if (activity.cloudProvider != null) {
                SyncResult result = (SyncResult) intent.getSerializableExtra("cloud result");
                CloudProvider provider = CloudSettings.getInstance().getProvider();
                boolean available = provider.isAvailable();
                boolean authorized = provider.requiresAuth();
                // An UNLINKED result retries only when the configured provider is unavailable or
                // requiresAuth returns false. The activity's provider is stored first so the retry
                // uses it, and unavailability is checked before requiresAuth.
                if ((result == SyncResult.UNLINKED) && (!available || !authorized)) {
                    CloudSettings.getInstance().setProvider(activity.cloudProvider);
                    if (!available) {
                        activity.startAuthentication(activity.operation);
                    } else if (!authorized) {
                        activity.startAuthorization(activity.operation);
                    }

                } else if ((activity.operation == SyncOperation.DOWNLOAD) && (result == SyncResult.NONE)) {
                    // A download that ends with NONE is reported as a failure after the provider
                    // resumes.
                    activity.cloudProvider.onResume();
                    showDownloadFailure(context);

                } else {
                    activity.cloudProvider.onResume();
                    // Any other result is judged by whether the data file exists, so the failure
                    // dialog still appears when it is missing.
                    if (SessionManager.getInstance().dataFileExists(context)) {
                        ActivityNavigator.getInstance().launchHome(context);
                    } else {
                        showDownloadFailure(context);
                    }
                }
            }
        }
    }

    private void showDownloadFailure(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(UiDialogs.getAlertIcon(activity));
        builder.setTitle(StringResources.dialog_title_cloud_download_fail);
        builder.setMessage(StringResources.dialog_msg_cloud_download_fail);
        builder.setPositiveButton(StringResources.btn_ok, null);
        builder.setCancelable(true);
        builder.show();
    }
}
