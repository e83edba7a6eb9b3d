/*
 * Builds and shows two alert dialogs. The conflict dialog formats a timestamp in the device's date
 * and time formats and puts it into a message above a radio group. It passes the caller's radio
 * listener and that group to a forwarder, which serves as the OK button's click listener. The
 * not-licensed dialog joins two messages and offers a buy button backed by CloudUpgradeListener.
 */
package org.elbetra.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Date;

import org.elbetra.resource.LayoutIds;
import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

public final class ConflictDialogs {

    public  static void showConflictDialog(Activity activity, Date timestamp,
            RadioGroup.OnCheckedChangeListener listener, DialogInterface.OnDismissListener onDismiss) {

        // A null timestamp puts "N/A" in the message. Otherwise the message gets the date part and
        // the time part joined by one space, both in the device's formats.
        String timestampString;
        if (timestamp != null) {
            Context appContext = activity.getApplicationContext();
            String dateString = DateFormat.getDateFormat(appContext).format(timestamp);
            String timeString = DateFormat.getTimeFormat(appContext).format(timestamp);
            timestampString = dateString + " " + timeString;
        } else {
            //can't generate correct timestamp string
            timestampString = "N/A";
        }

        String msg = activity.getString(StringResources.dialog_msg_cloud_conflict, timestampString);

        LayoutInflater dialogInflater = activity.getLayoutInflater();
        // The layout is inflated without a parent, so its root layout parameters are not applied.
        // The dialog's setView supplies the container instead.
        View dialogView = dialogInflater.inflate(LayoutIds.dialog_resolve_cloud_conflict, null);
        TextView textView = (TextView) dialogView.findViewById(ViewIds.textMessage);

        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(ViewIds.resolveRadioGroup);

        textView.setText(msg);

        RadioGroupClickForwarder radioGroupClickListener =
                new RadioGroupClickForwarder(listener, radioGroup);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setIcon(UiDialogs.getAlertIcon(activity));
        builder.setTitle(StringResources.dialog_title_cloud_conflict);
        builder.setPositiveButton(StringResources.btn_ok, radioGroupClickListener);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // The caller's dismiss listener runs however the dialog closes, whether by OK or by
        // cancelling.
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
    }


    public static void showNotLicensedDialog(Activity activity) {
        CloudUpgradeListener buyListener = new CloudUpgradeListener(activity);
        String proFeatures = activity.getString(StringResources.msg_pro_features);
        String billingDisabled = activity.getString(StringResources.dialog_msg_billing_disabled_features, proFeatures);
        // The message is the not-licensed text, a blank line, then the billing-disabled text with
        // the pro feature list filled into its placeholder.
        String msg = activity.getString(StringResources.dialog_msg_not_licensed) + "\n\n" + billingDisabled;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setIcon(UiDialogs.getAlertIcon(activity));
        builder.setTitle(StringResources.dialog_title_not_licensed);
        builder.setMessage(msg);
        builder.setPositiveButton(StringResources.btn_buy, buyListener);
        builder.setNegativeButton(StringResources.btn_cancel, null);
        // The dialog is not cancelable, so the back key does not close it; only Buy or Cancel
        // does.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
