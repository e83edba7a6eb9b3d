/*
 * After each edit, revalidates the password fields and then passes the activity to the lock
 * manager's attachActivity. The before-change and during-change callbacks do nothing.
 */
package org.elbetra.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.elbetra.data.settings.LockManager;

final class PasswordTextWatcher implements TextWatcher {
    final ChoosePasswordActivity activity;

    PasswordTextWatcher(ChoosePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.validatePasswords();
        LockManager.getInstance().attachActivity(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
