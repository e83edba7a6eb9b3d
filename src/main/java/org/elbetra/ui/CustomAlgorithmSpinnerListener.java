/*
 * Asks the activity to refresh its key sizes whenever a spinner item is selected. A spinner left
 * with no selection is treated as an illegal state and throws.
 */
package org.elbetra.ui;

import android.view.View;
import android.widget.AdapterView;

final class CustomAlgorithmSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ChooseCustomAlgorithmActivity activity;

    CustomAlgorithmSpinnerListener(ChooseCustomAlgorithmActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.updateKeySizes();
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {
        throw new IllegalStateException("No Algorithm Mode is selected");
    }
}
