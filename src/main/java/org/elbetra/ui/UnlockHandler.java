/*
 * Receives the unlock outcome as the message's what, an UnlockResult ordinal, closes any progress
 * dialog and passes the result to the unlock screen.
 */
package org.elbetra.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UnlockHandler extends Handler {

  /**
   * Holding only a weak reference lets the screen be collected while a message is pending; if it
   * is gone, the result is dropped.
   */
  private WeakReference<UnlockActivity> activityRef;

  UnlockHandler(UnlockActivity activity) {
    activityRef = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    UnlockActivity activity = activityRef.get();
    if (activity != null) {
      ProgressDialog dialog = activity.progressDialog;
      if (dialog != null) {
        dialog.dismiss();
      }
      activity.handleUnlockResult(UnlockResult.fromOrdinal(msg.what));
    }
  }
}
