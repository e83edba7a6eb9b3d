/*
 * Keeps the two key size radio groups exclusive as the algorithm mode changes. When the desede
 * button is checked, the general group is cleared and disabled and the desede group is enabled;
 * otherwise the reverse happens. The mode list is then repopulated.
 */
package org.elbetra.ui;

import android.widget.RadioGroup;

final class CustomAlgorithmModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ChooseCustomAlgorithmActivity activity;

    CustomAlgorithmModeChangeListener(ChooseCustomAlgorithmActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.desedeButton.isChecked()) {
            activity.keySizeGroup.clearCheck();
            activity.keySizeGroup.setEnabled(false);
            activity.desedeKeySizeGroup.setEnabled(true);
        } else {
            activity.desedeKeySizeGroup.clearCheck();
            activity.desedeKeySizeGroup.setEnabled(false);
            activity.keySizeGroup.setEnabled(true);
        }
        activity.populateModes();
    }
}
