/*
 * Collects a new password twice, checks it, and saves the session data under it with the cipher
 * spec that SessionState holds. PasswordTextWatcher is attached to both fields, and
 * validatePasswords runs once in onCreate so OK starts disabled. The same check gates
 * onBtnOkClick. After saving, the user goes home if the session is active, or to the start screen
 * otherwise.
 */
package org.elbetra.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.elbetra.data.crypto.CipherContext;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.resources.Id;
import org.elbetra.resources.Layout;
import org.elbetra.resources.ResourceIds;
import org.elbetra.ui.state.SessionState;

public class ChoosePasswordActivity extends AbstractChoosePasswordActivity {

  private EditText password1Field;
  private EditText password2Field;
  private TextView errorMessageView;
  private Button okButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_choose_password);
    TextView title = (TextView) findViewById(Id.actionText);
    title.setText(ResourceIds.title_enter_password);

    okButton = (Button) findViewById(Id.btnOk);
    password1Field = (EditText) findViewById(Id.txtPassword1);
    password2Field = (EditText) findViewById(Id.txtPassword2);
    errorMessageView = (TextView) findViewById(Id.txtErrorMessage);

    PasswordTextWatcher watcher = new PasswordTextWatcher(this);
    password1Field.addTextChangedListener(watcher);
    password2Field.addTextChangedListener(watcher);

    SessionManager sessionManager = SessionManager.getInstance();
    // Only when a password already exists does the superclass watcher get added to both fields as
    // well.
    if (sessionManager.isPasswordSet()) {
      TextWatcher passwordChangeWatcher = super.createWatcher();
      password1Field.addTextChangedListener(passwordChangeWatcher);
      password2Field.addTextChangedListener(passwordChangeWatcher);
    }

    validatePasswords();
  }

  public void onBtnOkClick(View view) {
    if (validatePasswords()) {
      SessionState sessionState = SessionState.getInstance();
      CipherSpec selectedSpec = sessionState.getCipherSpec();
      // With no spec in SessionState, nothing is saved and the user is sent home.
      if (selectedSpec == null) {
        ActivityNavigator.getInstance().launchHome(this);
        return;
      }
      final String password = password1Field.getText().toString();

      SessionManager sessionManager = SessionManager.getInstance();
      CipherContext cipherContext = sessionManager.getPassword();
      // The context is cleared and given the password (with a null second argument) and the spec
      // before data is saved with it; only then is it handed to SessionManager. The finally block
      // resets it on every exit, including when a checked cipher exception is rethrown unchecked.
      try {
        cipherContext.reset();
        cipherContext.setPassword(password, null);
        cipherContext.setAlgorithm(selectedSpec);
        sessionManager.updateSampleCategories(this);
        sessionManager.saveDataWithPassword(this, cipherContext, false);
        sessionManager.setPassword(cipherContext);
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      } catch (NoSuchPaddingException e) {
        throw new RuntimeException(e);
      } finally {
        cipherContext.reset();
      }
      if (sessionState.isActive()) {
        ActivityNavigator.getInstance().launchHome(this);
      } else {
        ActivityNavigator.getInstance().launchStart(this);
      }
    }
  }

  /**
   * Length is tested first: "abc" twice shows the too-short message, while "abcd" and "abce" show
   * the mismatch message. The message is cleared and OK is enabled only when both tests pass.
   */
  final boolean validatePasswords() {
    boolean validLength = password1Field.getText().toString().length() >= 4;
    boolean passwordsMatch =
        password1Field.getText().toString().equals(password2Field.getText().toString());
    if (!validLength) {
      errorMessageView.setText(ResourceIds.msg_password_short);
    } else if (!passwordsMatch) {
      errorMessageView.setText(ResourceIds.msg_password_not_match);
    } else {
      errorMessageView.setText("");
    }
    boolean ok = validLength && passwordsMatch;
    okButton.setEnabled(ok);
    return ok;
  }
}
