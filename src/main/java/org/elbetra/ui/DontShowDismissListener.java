/*
 * When its dialog is dismissed, this turns the cloud promo preference off if the checkbox is
 * checked. An unchecked box leaves the preference unchanged rather than turning it back on.
 */
package org.elbetra.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import org.elbetra.data.settings.AppPreferences;

class DontShowDismissListener implements DialogInterface.OnDismissListener {
    private final CheckBox checkBox;

    DontShowDismissListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        boolean dontShow = checkBox.isChecked();
        if (dontShow) {
            AppPreferences.getInstance().setCloudPromoEnabled(false);
        }
    }
}
