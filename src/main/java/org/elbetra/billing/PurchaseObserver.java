package org.elbetra.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;

/**
 * Receives the billing results that ResponseHandler hands on. Each result is posted to the
 * handler given at construction, so the callbacks run on its thread.
 */
public abstract class PurchaseObserver {

  private final Handler handler;
  private Activity activity;

  public PurchaseObserver(Handler handler) {
    this.handler = handler;
  }

  /**
   * The activity that starts the store's purchase page.
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public abstract void onBillingSupported(boolean supported);

  public abstract void onPurchaseStateChanged(PurchaseState purchaseState, String developerPayload, long purchaseTime);

  public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

  public abstract void onRestoreResponse(RestoreTransactions request, ResponseCode responseCode);

  /**
   * Starts the store's purchase page through the activity; without one nothing is started.
   */
  void startBuyPageActivity(PendingIntent pendingIntent, Intent intent) {
    if (activity == null) {
      Log.w("PurchaseObserver", "No activity to start the purchase page.");
      return;
    }
    try {
      activity.startIntentSender(pendingIntent.getIntentSender(), intent, 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      Log.e("PurchaseObserver", "Cannot start the purchase page: " + e);
    }
  }

  final void post(Runnable runnable) {
    handler.post(runnable);
  }
}
