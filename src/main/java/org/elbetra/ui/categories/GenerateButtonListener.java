/*
 * Forwards a click on the generate button to the dialog's generateCategories, passing the clicked
 * view.
 */
package org.elbetra.ui.categories;

import android.view.View;

class GenerateButtonListener implements View.OnClickListener {
    final GenerateCategoriesDialog dialog;

    GenerateButtonListener(GenerateCategoriesDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.generateCategories(view);
    }
}
