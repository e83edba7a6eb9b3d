/*
 * Sets the cloud operation message to the download or upload text to match the checked radio
 * button. Any other checked id, including the -1 a RadioGroup reports when its check is cleared,
 * throws IllegalArgumentException.
 */
package org.elbetra.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.elbetra.resource.StringResources;
import org.elbetra.resource.ViewIds;

final class CloudOperationChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ChooseCloudActivity activity;

    CloudOperationChangeListener(ChooseCloudActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        TextView message = (TextView) activity.findViewById(ViewIds.cloudOperationMessage);
        if (ViewIds.radio_download == checkedId) {
            message.setText(StringResources.lbl_cloud_download);
        } else if (ViewIds.radio_upload == checkedId) {
            message.setText(StringResources.lbl_cloud_upload);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
