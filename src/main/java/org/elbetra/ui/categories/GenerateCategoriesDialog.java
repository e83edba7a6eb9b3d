/*
 * Offers six sample categories as checkboxes and adds the checked ones to the session's vault. The
 * constructor wires the views and listeners, and applyDefaults then enables and checks only the
 * categories the vault lacks. The generate button, through its listener, calls generateCategories.
 * That method adds each checked category, saves and reloads the editor only if something was
 * added, and always dismisses the dialog.
 */
package org.elbetra.ui.categories;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import org.elbetra.data.Data;
import org.elbetra.data.settings.SampleCategories;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resource.StringResources;
import org.elbetra.ui.CategoriesEditorActivity;

public class GenerateCategoriesDialog extends Dialog {

    private CategoriesEditorActivity activity;

    /**
     * These fields are package-private so CategoryCheckListener can read them directly.
     */
    CheckBox computerLoginsBox;
    CheckBox creditCardsBox;
    CheckBox eBankingBox;
    CheckBox eShopsBox;
    CheckBox emailAccountsBox;
    CheckBox webAccountsBox;
    Button generateButton;

    public GenerateCategoriesDialog(CategoriesEditorActivity activity) {
        super(activity);

        // The content view must be set before the findViewById calls below, because they search
        // it.
        this.setContentView(Layout.dialog_generate_categories);
        this.setTitle(StringResources.dialog_title_create_categories);

        this.activity = activity;

        computerLoginsBox = (CheckBox) findViewById(Id.generateComputerLoginsCategory);
        creditCardsBox = (CheckBox) findViewById(Id.generateCreditCardsCategory);
        eBankingBox = (CheckBox) findViewById(Id.generateEBankingCategory);
        eShopsBox = (CheckBox) findViewById(Id.generateEShopsCategory);
        emailAccountsBox = (CheckBox) findViewById(Id.generateEmailAccountsCategory);
        webAccountsBox = (CheckBox) findViewById(Id.generateWebAccountsCategory);
        generateButton = (Button) findViewById(Id.btnGenerateCategory);

        GenerateButtonListener buttonListener = new GenerateButtonListener(this);
        generateButton.setOnClickListener(buttonListener);

        // One shared listener serves all six boxes, since it rechecks every box rather than only
        // the one that changed.
        CategoryCheckListener categoryListener = new CategoryCheckListener(this);
        computerLoginsBox.setOnCheckedChangeListener(categoryListener);
        creditCardsBox.setOnCheckedChangeListener(categoryListener);
        eBankingBox.setOnCheckedChangeListener(categoryListener);
        eShopsBox.setOnCheckedChangeListener(categoryListener);
        emailAccountsBox.setOnCheckedChangeListener(categoryListener);
        webAccountsBox.setOnCheckedChangeListener(categoryListener);

    }

    /**
     * The listeners are set in the constructor, so each checked state changed here reruns the
     * button enable check. CompoundButton calls back only when the state actually changes.
     */
    public void applyDefaults(Context context) {
        // This runs before the SampleCategories label fields are read below.
        SampleCategories.loadLabels(context);

        Data data = SessionManager.getInstance().getVault();

        setupCheckBox(SampleCategories.computerLoginsCategory, computerLoginsBox, data);
        setupCheckBox(SampleCategories.creditCardsCategory, creditCardsBox, data);
        setupCheckBox(SampleCategories.ebankingCategory, eBankingBox, data);
        setupCheckBox(SampleCategories.eShopsCategory, eShopsBox, data);
        setupCheckBox(SampleCategories.emailAccountsCategory, emailAccountsBox, data);
        setupCheckBox(SampleCategories.webAccountsCategory, webAccountsBox, data);
    }

    private void setupCheckBox(String name, CheckBox checkBox, Data data) {
        boolean isMissing = isCategoryMissing(name, data);
        checkBox.setEnabled(isMissing);
        // Enabled and checked share one value. For example, if the vault already has the credit
        // card category, that box becomes disabled and unchecked so it cannot be picked again,
        // while a missing category starts checked.
        checkBox.setChecked(isMissing);
    }

    public void generateCategories(View view) {
        Context context = view.getContext();
        Data data = SessionManager.getInstance().getVault();
        // Tracks whether any box was checked, so an empty selection neither saves nor reloads.
        boolean isCategoryCreated = false;

        if (computerLoginsBox.isChecked()) {
            createCategory(SampleCategories.computerLoginsCategory, context, data);
            isCategoryCreated = true;
        }
        if (creditCardsBox.isChecked()) {
            createCategory(SampleCategories.creditCardsCategory, context, data);
            isCategoryCreated = true;
        }
        if (eBankingBox.isChecked()) {
            createCategory(SampleCategories.ebankingCategory, context, data);
            isCategoryCreated = true;
        }
        if (eShopsBox.isChecked()) {
            createCategory(SampleCategories.eShopsCategory, context, data);
            isCategoryCreated = true;
        }
        if (emailAccountsBox.isChecked()) {
            createCategory(SampleCategories.emailAccountsCategory, context, data);
            isCategoryCreated = true;
        }
        if (webAccountsBox.isChecked()) {
            createCategory(SampleCategories.webAccountsCategory, context, data);
            isCategoryCreated = true;
        }
        if (isCategoryCreated) {
            SessionManager.getInstance().saveDataDefault(context);

            activity.reloadCategories();
        }
        // The dialog is dismissed whether or not anything was created.
        this.dismiss();
    }



    private boolean isCategoryMissing(String label, Data data) {
        // A category counts as missing when SampleCategories reports no category with that label
        // in the given vault.
        return !SampleCategories.getInstance().containsCategory(label, data);
    }

    private void createCategory(String label, Context context, Data data) {
        SampleCategories.getInstance().addSampleCategory(label, data);
    }

}
