package org.elbetra.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hands the results of billing requests and purchase state changes to the registered observer,
 * on the observer's handler. Results that arrive while no observer is registered are dropped.
 */
public class ResponseHandler {

  private static PurchaseObserver observer;

  public static synchronized void register(PurchaseObserver purchaseObserver) {
    observer = purchaseObserver;
  }

  static void checkBillingSupportedResponse(final boolean supported) {
    final PurchaseObserver target = getObserver();
    if (target != null) {
      target.post(new Runnable() {
        public void run() {
          target.onBillingSupported(supported);
        }
      });
    }
  }

  static void buyPageIntentResponse(final PendingIntent pendingIntent, final Intent intent) {
    final PurchaseObserver target = getObserver();
    if (target == null) {
      Log.w("ResponseHandler", "No observer to start the purchase page.");
      return;
    }
    target.post(new Runnable() {
      public void run() {
        target.startBuyPageActivity(pendingIntent, intent);
      }
    });
  }

  /**
   * Called for each verified purchase; the observer gets the signed data it came in.
   */
  public static void purchaseResponse(Context context, final PurchaseState purchaseState, final String signedData,
      String signature, final long purchaseTime) {
    final PurchaseObserver target = getObserver();
    if (target != null) {
      target.post(new Runnable() {
        public void run() {
          target.onPurchaseStateChanged(purchaseState, signedData, purchaseTime);
        }
      });
    }
  }

  static void responseCodeReceived(Context context, final RequestPurchase request, final ResponseCode responseCode) {
    final PurchaseObserver target = getObserver();
    if (target != null) {
      target.post(new Runnable() {
        public void run() {
          target.onRequestPurchaseResponse(request, responseCode);
        }
      });
    }
  }

  static void responseCodeReceived(Context context, final RestoreTransactions request, final ResponseCode responseCode) {
    final PurchaseObserver target = getObserver();
    if (target != null) {
      target.post(new Runnable() {
        public void run() {
          target.onRestoreResponse(request, responseCode);
        }
      });
    }
  }

  private static synchronized PurchaseObserver getObserver() {
    return observer;
  }
}
