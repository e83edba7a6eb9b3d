/*
 * Static helpers that build alert dialogs for billing errors, upgrades, restore results, missing
 * backups, the about screen and entry deletion. Two shared helpers supply the themed alert icon id
 * and a store URI for an app id. Most methods show their dialog at once, while createAboutDialog
 * and createEntryDeleteDialog return it unshown for the caller. Several messages take the shared
 * pro-feature text as the format argument of another string.
 */
package org.elbetra.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resource.StringResources;
import org.elbetra.util.ThemeHelper;

/**
 * Collection of common dialog implementations.
 */
public final class UiDialogs {

    public static void showBillingCannotConnect(final Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // The pro feature list is fetched first and passed as the format argument of the
        // cannot-connect message.
        String message = context.getString(StringResources.dialog_msg_billing_cannot_connect, context.getString(StringResources.msg_pro_features));
        alert.setTitle(StringResources.dialog_title_billing_cannot_connect_title);
        alert.setMessage(message);
        alert.setPositiveButton(StringResources.btn_ok, null);
        // The dialog is cancelable and its OK button has no listener, so every way out simply
        // dismisses it.
        alert.setCancelable(true);
        alert.show();
    }

    public static void showBillingNotSupported(final Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        String message = context.getString(StringResources.dialog_msg_billing_not_supported, context.getString(StringResources.msg_pro_features));
        alert.setTitle(StringResources.dialog_title_billing_not_supported);
        alert.setMessage(message);
        alert.setPositiveButton(StringResources.btn_ok, null);
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * okListener is attached only to the Upgrade button; Cancel and back dismiss the dialog with
     * no callback.
     */
    public static void showUpgradeDialog(final Activity activity, final DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        String proFeatures = activity.getString(StringResources.msg_pro_features);
        String message = activity.getString(StringResources.dialog_msg_buy_pro_features, proFeatures);
        alert.setTitle(StringResources.dialog_title_upgrade_awallet);
        alert.setMessage(message);
        alert.setNegativeButton(StringResources.btn_cancel, null);
        alert.setPositiveButton(StringResources.btn_upgrade, okListener);
        alert.setCancelable(true);
        alert.show();
    }

    public static void showCloudUpgradeDialog(final Activity activity, boolean isProVersion) {
        DialogInterface.OnClickListener listener = new CloudUpgradeListener(activity);
        View view = activity.getLayoutInflater().inflate(Layout.dialog_upgrade, null);
        final CheckBox dontShowCheck = (CheckBox) view.findViewById(Id.checkbox_dont_show);
        // Free users never see the don't-show box. Hiding it does not detach it, so the dismiss
        // listener below still reads its checked state.
        if (!isProVersion) {
            dontShowCheck.setVisibility(View.GONE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.lbl_awallet_cloud);
        builder.setView(view);
        builder.setPositiveButton(StringResources.dialog_msg_get_cloud_version, listener);
        builder.setNegativeButton(StringResources.btn_cancel, null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // This runs on every dismissal, whether by the positive button, Cancel or back, so a
        // checked box takes effect whichever way the dialog closes.
        dialog.setOnDismissListener(new DontShowDismissListener(dontShowCheck));
        dialog.show();
    }

    /**
     * On failure the path goes into the access-failed message rather than standing alone as
     * the message.
     */
    public static void showRestoreResult(final Context context, final boolean success, final String path, DialogInterface.OnDismissListener listener) {
        if (success) {
            // On success the path alone is the message, under the restored-from title.
            showRestoredFrom(context, path, listener);
        } else {
            showAccessFailed(context, StringResources.lbl_data_restore_failed, path, listener);
        }
    }

    private static void showRestoredFrom(final Context context, final String path, DialogInterface.OnDismissListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(StringResources.lbl_data_restored_from)
                .setMessage(path)
                .setPositiveButton(StringResources.btn_ok, null)
                .create();
        // The caller's listener runs when this dialog closes, by OK or by back.
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /**
     * titleId must be a string resource id. path fills the placeholder of the shared
     * access-failed message.
     */
    public static void showAccessFailed(final Context context, int titleId, final String path, DialogInterface.OnDismissListener listener) {
        Resources res = context.getResources();
        String title = res.getString(titleId);
        String message = res.getString(StringResources.lbl_data_access_failed_message, path);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(StringResources.btn_ok, null)
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    public static void showBackupNotFound(final Context context, final String path, final String extraMessage) {
        // If an extra message is given, it follows the path after a blank line, e.g.
        // "path\n\nextra". A null extra message leaves only the path.
        String message = path;
        if (extraMessage != null) {
            message = message + "\n\n" + extraMessage;
        }
        // Unlike the restore dialogs, this one sets no dismiss listener, so callers are not told
        // when it closes.
        new AlertDialog.Builder(context)
                .setIcon(UiDialogs.getAlertIcon(context))
                .setTitle(StringResources.dialog_title_backup_not_found)
                .setMessage(message)
                .setPositiveButton(StringResources.btn_ok, null)
                .setCancelable(true)
                .show();
    }

    public static Dialog createAboutDialog(Activity activity, boolean isProActive, boolean isCloudUpgradePromoted, boolean isCloudVersion) {
        View view = activity.getLayoutInflater().inflate(Layout.dialog_about, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(StringResources.dialog_title_about))
                .setView(view)
                .setPositiveButton(StringResources.btn_ok, null);

        // The cloud upgrade button depends only on isCloudUpgradePromoted, independent of the pro
        // and cloud flags checked below.
        view.findViewById(Id.btnUpgradeToCloud).setVisibility(
                isCloudUpgradePromoted ? View.VISIBLE : View.GONE);

        // Either flag shows the short pro app name and hides the plain upgrade button. For
        // example, isProActive false with isCloudVersion true still hides it.
        if (isProActive || isCloudVersion) {
            TextView textView = (TextView) view.findViewById(Id.appName);
            View btnUpgrade = view.findViewById(Id.btnUpgrade);
            textView.setText(StringResources.app_name_short_pro);
            btnUpgrade.setVisibility(View.GONE);
        }

        // This reads session state directly rather than a parameter, so the rate button text
        // follows SessionManager even if the flags passed in differ.
        if (SessionManager.getInstance().isFreeVersion()) {
            Button btnRateApp = (Button) view.findViewById(Id.btnRateApp);
            btnRateApp.setText(StringResources.msg_rate_in_appstore);
        }

        return builder.create();
    }

    /**
     * The dialog is returned unshown. name fills the confirmation message's placeholder, and the
     * listener is attached only to the delete button.
     */
    static Dialog createEntryDeleteDialog(Context context, String name, DialogInterface.OnClickListener listener) {
        String message = context.getResources().getString(StringResources.dialog_msg_category_entry_delete_confirm, name);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(StringResources.dialog_title_category_entry_delete).
                setIcon(getAlertIcon(context)).
                setMessage(message).
                setNegativeButton(StringResources.btn_cancel, null).
                setPositiveButton(StringResources.btn_delete_category_entry, listener).
                setCancelable(true);

        return builder.create();
    }

    /**
     * Asks ThemeHelper for the drawable id of the theme's alertDialogIcon attribute, also passing
     * the platform's stock alert drawable id.
     */
    public static int getAlertIcon(Context context) {
        return ThemeHelper.getThemeDrawableId(context,
            android.R.attr.alertDialogIcon, android.R.drawable.ic_dialog_alert);
    }

    public static Uri getStoreUri(String appId) {
        // The free-version flag picks the base: the http store base when it is true, and the
        // market scheme base otherwise.
        boolean amazonStore = SessionManager.getInstance().isFreeVersion();
        String base = amazonStore
                ? "http://www.amazon.com/gp/mas/dl/android?p="
                : "market://details?id=";
        // appId is appended without encoding; for example, org.elbetra.cloud is appended to the
        // base exactly as given.
        return Uri.parse(base + appId);
    }

}
