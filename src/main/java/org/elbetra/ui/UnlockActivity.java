/*
 * Asks for the vault password and unlocks on a background thread, with an indeterminate progress
 * dialog shown meanwhile. handleUnlockResult turns the outcome into one of three things: finishing
 * with RESULT_OK, an error dialog for an unusable data file, or a shake and a counted failure. The
 * failure count is checked against the attempt limit from the app preferences, which can bring a
 * last-chance warning and then deletion of the data file. onCreateDialog builds every dialog by
 * id.
 */
package org.elbetra.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.elbetra.R;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SessionManager;

public class UnlockActivity extends AbstractBaseActivity {
    
    /**
     * Ids passed to showDialog and resolved in onCreateDialog; each must be distinct.
     */
    private static final int DIALOG_DATA_DELETED = 11;
    private static final int DIALOG_INVALID_FORMAT = 12;
    private static final int DIALOG_IO_EXCEPTION = 13;
    private static final int DIALOG_INVALID_SIZE = 14;
    private static final int DIALOG_LAST_WARNING = 15;
    
    EditText passwordEdit;
    Button unlockButton;
    
    /**
     * Set by startUnlock; onDestroy dismisses it if it is still showing.
     */
    ProgressDialog progressDialog;
    
    /**
     * Read once in onCreate. A maxAttempts of zero or less turns deletion off.
     */
    private int maxAttempts;
    private boolean deleteExport;
    private boolean warnBeforeDelete;
    
    /**
     * Counts failed unlocks for this activity instance; nothing here resets it.
     */
    private int failedAttempts;
    
    private String unlockingMessage;
    
    /**
     * Read only for the text of the I/O error dialog, which shows "N/A" when it is null.
     */
    Throwable loadError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        
        unlockButton = (Button) findViewById(R.id.btnUnlock);
        passwordEdit = (EditText) findViewById(R.id.password);
        
        // enable unlocking via Enter key
        passwordEdit.setOnKeyListener(new UnlockKeyListener(this));
        passwordEdit.addTextChangedListener(new UnlockPasswordWatcher(this));
        
        AppPreferences prefs = AppPreferences.getInstance();
        maxAttempts = prefs.getUnlockAttempts();
        deleteExport = prefs.isDeleteAlsoSDCard();
        warnBeforeDelete = prefs.isWarnBeforeDeletingData();
        
        unlockingMessage = getResources().getString(R.string.msg_unlocking);
        
        ImageView icon = (ImageView) findViewById(R.id.actionIcon);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.home_lock);
        TextView tvActionText = (TextView) findViewById(R.id.actionText);
        tvActionText.setText(R.string.title_unlock);
        
        // keyboard: always show the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // cleanup progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    // event handler for the unlock button
    public void onUnlockClick(View view) {
        startUnlock();
    }
    
    // start asynchronous unlock
    final void startUnlock() {
        String password = passwordEdit.getText().toString();
        // An empty password starts nothing: no dialog, no thread and no counted attempt.
        if (password.length() == 0) return;
        
        // show a spinner
        progressDialog = ProgressDialog.show(this, "", unlockingMessage, true);
        
        // The unlock runs on a new thread with the password and this handler, so the UI thread
        // stays free while it works.
        final UnlockHandler handler = new UnlockHandler(this);
        Runnable runnable = new UnlockRunnable(this, password, handler);
        new Thread(runnable).start();
    }
    
    // handle the result of the asynchronous unlock
    final void handleUnlockResult(UnlockResult result) {
        // Touches views and dialogs, so it must run on the UI thread. Only UNLOCKED and the three
        // data-file errors are matched; every other result counts as a wrong password.
        if (result == UnlockResult.UNLOCKED) {
            // return to the calling activity
            setResult(RESULT_OK);
            finish();
            
        } else if (result == UnlockResult.DATA_FORMAT_EXCEPTION) {
            // cannot recover from that
            showDialog(DIALOG_INVALID_FORMAT);
            
        } else if (result == UnlockResult.DATA_IO_EXCEPTION) {
            // cannot recover from that either
            showDialog(DIALOG_IO_EXCEPTION);
            
        } else if (result == UnlockResult.DATA_SIZE_EXCEPTION) {
            // cannot recover either
            showDialog(DIALOG_INVALID_SIZE);
            
        } else {
            // unlock failed: shake the password box
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            passwordEdit.startAnimation(shake);
            failedAttempts++;
            
            // Example with maxAttempts 3 and warnings on: failure 2 shows the warning and failure
            // 3 deletes. With maxAttempts 1 the warning test compares 1 with 0 and fails, so the
            // first failure deletes at once. Since the count is not reset, each failure past the
            // limit calls deleteData again.
            if (maxAttempts > 0) {
                if (warnBeforeDelete && failedAttempts == maxAttempts - 1) {
                    // give the user one more chance before deleting the data file.
                    showDialog(DIALOG_LAST_WARNING);
                } else if (failedAttempts >= maxAttempts) {
                    // delete the data file and inform the user
                    SessionManager session = SessionManager.getInstance();
                    session.deleteData(this, deleteExport);
                    showDialog(DIALOG_DATA_DELETED);
                }
            }
        }
    }
    
    // show informational and error messages
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // showDialog builds each id's dialog once and then reuses it, so text formatted here, such
        // as the attempt limit or the load error, reflects the values at first display.
        switch(id) {
        case DIALOG_DATA_DELETED:
            // inform the user that their data file has been deleted.
            Resources res = getResources();
            String text = res.getString(R.string.dialog_msg_crypt_file_deleted, 
                    maxAttempts, 
                    SessionManager.getInstance().getDataFileName());
            dialog = new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, new UnlockDialogClickListener(this))
                .setCancelable(true)
                .create();
            break;
            
        case DIALOG_LAST_WARNING:
            // warn that the next failed attempt deletes the data file.
            res = getResources();
            text = res.getString(R.string.dialog_msg_crypt_file_delete_last_warning);
            // OK has no listener, so it only closes the warning and the user can try again.
            dialog = new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, null)
                .setCancelable(true)
                .create();
            break;
            
        case DIALOG_INVALID_FORMAT:
            // cannot recover from an invalid data file
            res = getResources();
            text = res.getString(R.string.dialog_msg_crypt_file_invalid_format, 
                    SessionManager.getInstance().getDataFileName());
            // Error dialogs cannot be cancelled, so the user leaves only through OK and its
            // UnlockDialogClickListener.
            dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, new UnlockDialogClickListener(this))
                .setCancelable(false)
                .create();
            break;
            
        case DIALOG_IO_EXCEPTION:
            // reading the data file failed
            String loadErrorMessage = loadError == null ?
                                      "N/A" : loadError.getLocalizedMessage();
            res = getResources();
            text = res.getString(R.string.dialog_msg_crypt_file_io_exception,
                                 SessionManager.getInstance().getDataFileName(),
                                 loadErrorMessage);
            dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, new UnlockDialogClickListener(this))
                .setCancelable(false)
                .create();
            break;
            
        case DIALOG_INVALID_SIZE:
            // cannot recover from an invalid data file
            res = getResources();
            text = res.getString(R.string.dialog_msg_crypt_file_invalid_size, 
                    SessionManager.getInstance().getDataFileName());
            dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, new UnlockDialogClickListener(this))
                .setCancelable(false)
                .create();
            break;
            
        default:
            // An unknown id yields null, and showDialog then shows nothing.
            dialog = null;
        }
        
        return dialog;
    }
}
