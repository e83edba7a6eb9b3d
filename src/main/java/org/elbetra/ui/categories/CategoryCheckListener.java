/*
 * Keeps the generate button enabled only while at least one of the dialog's six category boxes is
 * checked. It recomputes the OR of all six boxes on every check change, not just the box that
 * changed.
 */
package org.elbetra.ui.categories;

import android.widget.CompoundButton;

class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GenerateCategoriesDialog dialog;

    CategoryCheckListener(GenerateCategoriesDialog dialog) {
        this.dialog = dialog;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isAnyChecked = dialog.computerLoginsBox.isChecked() || dialog.creditCardsBox.isChecked() ||
                dialog.eBankingBox.isChecked() || dialog.eShopsBox.isChecked() ||
                dialog.emailAccountsBox.isChecked() || dialog.webAccountsBox.isChecked();

        dialog.generateButton.setEnabled(isAnyChecked);
    }
}
