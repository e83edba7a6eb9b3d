/*
 * Tests unlocking a vault and setting one up. Two tests start from TestVault.create and then lock
 * again. Wrong passwords must leave the screen open and the session without a password, and the
 * right one must finish the screen with RESULT_OK. With three attempts allowed and the warning on,
 * the second failure must show the last warning and the third must delete the data file. The
 * set-up test walks the screens from the info screen with the custom algorithm, then locks and
 * unlocks through the session to check what was saved. enter waits for the unlock, which runs on
 * its own thread.
 */
package org.elbetra.ui;

import static org.elbetra.ui.TestVault.app;
import static org.elbetra.ui.TestVault.dialog;
import static org.elbetra.ui.TestVault.message;
import static org.elbetra.ui.TestVault.next;
import static org.elbetra.ui.TestVault.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import org.elbetra.R;
import org.elbetra.data.cipher.CipherSpec;
import org.elbetra.data.settings.AppPreferences;
import org.elbetra.data.settings.SessionManager;
import org.elbetra.ui.state.SessionState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocking the vault and setting one up. */
@RunWith(RobolectricTestRunner.class)
public class UnlockScreensTest {

    /**
     * The shared session singleton; tearDown locks it after each test.
     */
    private final SessionManager session = SessionManager.getInstance();

    @After
    public void tearDown() {
        TestVault.tearDown();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneUnlocks() throws Exception {
        TestVault.create();
        // create leaves the vault unlocked, so it is locked here for the unlock screen to have
        // work.
        session.lock(app(), false);
        UnlockActivity unlock = start(UnlockActivity.class, null);

        enter(unlock, "not it");
        // A wrong password keeps the screen open and sets no password in the session.
        assertFalse(unlock.isFinishing());
        assertFalse(session.isPasswordSet());

        enter(unlock, TestVault.PASSWORD);
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertTrue(session.isPasswordSet());
        // create chose the default algorithm, so this spec string is expected.
        assertEquals("AES/CBC/PKCS7Padding", session.getAlgorithm().toSpecString()); // the default
    }

    @Test
    public void lastAttemptIsWarnedOfAndTheNextDeletesTheData() throws Exception {
        TestVault.create();
        session.lock(app(), false);
        // The attempt limit is stored as a string. commit writes synchronously, so the screen sees
        // both values when it starts.
        AppPreferences.getInstance().getPreferences().edit()
                .putString(app().getString(R.string.preferenceUnlockAttempts), "3")
                .putBoolean(app().getString(R.string.preferenceWarnBeforeDeletingData), true).commit();
        UnlockActivity unlock = start(UnlockActivity.class, null);

        enter(unlock, "one");
        enter(unlock, "two");
        // With a limit of three, the second failure brings the last warning, and the data file
        // still exists.
        assertEquals(app().getString(R.string.dialog_msg_crypt_file_delete_last_warning), message(dialog()));
        assertTrue(session.dataFileExists(app()));

        enter(unlock, "three");
        // The third failure deletes the data file, and the dialog names it.
        assertFalse(session.dataFileExists(app()));
        assertTrue(message(dialog()).contains(session.getDataFileName()));
    }

    @Test
    public void setUpSavesTheVaultWithTheChosenCustomAlgorithm() throws Exception {
        // Does not use create: every set-up screen is walked here, from a locked session.
        session.lock(app(), false);
        ChooseAlgorithmInfoActivity info = start(ChooseAlgorithmInfoActivity.class, null);
        TestVault.clickText(info, R.string.btn_next);
        ChooseAlgorithmBeginActivity begin = next(info, ChooseAlgorithmBeginActivity.class);
        TestVault.clickText(begin, R.string.lbl_choose_custom_algorithm);
        ChooseCustomAlgorithmActivity custom = next(begin, ChooseCustomAlgorithmActivity.class);
        custom.findViewById(R.id.radioAlgorithmAes).performClick();
        TestVault.idle();
        RadioButton keySize = (RadioButton) custom.findViewById(R.id.radioAlgorithmKeySize192);
        // The 192-bit key size becomes enabled once AES is picked.
        assertTrue(keySize.isEnabled());
        keySize.performClick();
        TestVault.clickText(custom, R.string.btn_next);
        CipherSpec chosen = SessionState.getInstance().getCipherSpec();
        // This spec string equals the default's, so the key length checked below is what tells the
        // custom choice apart.
        assertEquals("AES/CBC/PKCS7Padding", chosen.toSpecString());
        TestVault.choosePassword(next(custom, ChoosePasswordActivity.class));

        session.lock(app(), false);
        // Locking and unlocking again must succeed with the password, so the saved vault opens
        // with it.
        assertTrue(session.unlock(app(), TestVault.PASSWORD));
        assertEquals(chosen.toSpecString(), session.getAlgorithm().toSpecString());
        assertEquals(chosen.getKeyLength(), session.getAlgorithm().getKeyLength());
        // The set-up is expected to have saved six categories.
        assertEquals(6, session.getVault().getCategories().size());
    }

    /** Types the password and presses Unlock; the unlock runs on its own thread. */
    private static void enter(UnlockActivity unlock, String password) throws InterruptedException {
        TestVault.type(unlock, R.id.password, password);
        unlock.findViewById(R.id.btnUnlock).performClick();
        // Polls up to 1000 times, every 10 ms, while the progress dialog shows. Running the looper
        // each time lets the unlock thread's posted result reach the screen. If the dialog never
        // closes, the loop just ends and the assertions that follow decide.
        for (int i = 0; i < 1000 && unlock.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            TestVault.idle();
        }
    }
}
