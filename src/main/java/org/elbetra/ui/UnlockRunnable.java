/*
 * Attempts the unlock with the given password and reports the outcome through the handler as an
 * UnlockResult ordinal, which UnlockHandler turns back into a constant. A false return from the
 * session gives UNLOCK_FAIL, and each caught archive exception maps to one of the data error
 * results.
 */
package org.elbetra.ui;

import android.os.Handler;

import org.elbetra.data.crypto.ArchiveDataException;
import org.elbetra.data.crypto.ArchiveFormatException;
import org.elbetra.data.crypto.ArchiveSecurityException;
import org.elbetra.data.crypto.ArchiveWrappedException;
import org.elbetra.data.settings.SessionManager;

class UnlockRunnable implements Runnable {
  final UnlockActivity activity;
  private final String password;
  private final Handler handler;

  UnlockRunnable(UnlockActivity activity, String password, Handler handler) {
    this.activity = activity;
    this.password = password;
    this.handler = handler;
  }

  public void run() {
    // map each failure to a result so the progress spinner is dismissed
    UnlockResult result;
    try {
      if (SessionManager.getInstance().unlock(activity, password)) {
        result = UnlockResult.UNLOCKED;
      } else {
        result = UnlockResult.UNLOCK_FAIL;
      }
    } catch (ArchiveDataException e) {
      result = UnlockResult.DATA_SIZE_EXCEPTION;
    } catch (ArchiveFormatException e) {
      result = UnlockResult.DATA_FORMAT_EXCEPTION;
    } catch (ArchiveWrappedException e) {
      // Only the wrapped exception records its cause on the activity as loadError; the security
      // exception maps to the same result without one.
      result = UnlockResult.DATA_IO_EXCEPTION;
      activity.loadError = e.getCause();
    } catch (ArchiveSecurityException e) {
      result = UnlockResult.DATA_IO_EXCEPTION;
    }

    // Always send the outcome to the handler.
    handler.sendEmptyMessage(result.ordinal());
  }
}
