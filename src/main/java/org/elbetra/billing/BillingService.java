package org.elbetra.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * This class implements an application-local service that performs the interprocess communication
 * with the Android Market application on the device. It sends purchase messages and receives responses.
 * Since these messages can be sent and received outside the lifecycle of the main application, a
 * background service is used to receive the responses from Android Market.
 */
public class BillingService extends Service implements ServiceConnection {

  /**
   * Both collections are static, so every BillingService instance shares them. That includes the
   * one LicenseManager constructs directly and the one the system starts. Requests wait here in
   * FIFO order until the market service is bound.
   */
  static LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();
  static HashMap<Long, BillingRequest> requestsById = new HashMap<Long, BillingRequest>();

  // The Android Market process communicates with our application using an interface described in
  // the file IMarketBillingService.aidl.
  static IMarketBillingService marketService;

  /**
   * This lets an instance created with new, rather than by the system, call bindService and other
   * Context methods.
   */
  public void attachContext(Context context) {
    attachBaseContext(context);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Clients cannot bind to this service; it is driven only through started intents.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    handleIntent(intent, startId);
    // START_STICKY lets the system restart the service after it is killed, and a restarted service
    // may receive a null intent. This is why handleIntent checks for null.
    return Service.START_STICKY;
  }

  public void handleIntent(Intent intent, int startId) {
    if (intent != null) {

      final String action = intent.getAction();
      if ("org.elbetra.pro.CONFIRM_NOTIFICATION".equals(action)) {
        // Android Market sent a message to us containing a list of notifications whose purchase states have changed.
        // Our application should acknowledge that we have received the notifications by sending a confirm message.
        String[] notifyIds = intent.getStringArrayExtra("notification_id");
        confirmNotifications(startId, notifyIds);
      } else if ("org.elbetra.pro.GET_PURCHASE_INFORMATION".equals(action)) {
        // Android Market sent us a notification that a list of purchase transactions have changed state.
        // Android Market is requesting a list of updated purchase states. Send a message to Android Market requesting all the latest purchase states.
        String notifyId = intent.getStringExtra("notification_id");
        // If the extra is missing, the array holds a single null element.
        requestPurchaseInformation(startId, new String[]{notifyId});
      } else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
        // Android Market sent us a list of purchase transactions that changed state.
        // Parse the list of purchase states from the intent and process each purchase state.
        String signedData = intent.getStringExtra("inapp_signed_data");
        String signature = intent.getStringExtra("inapp_signature");
        handlePurchaseStateChanged(startId, signedData, signature);
      } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
        // Android Market sent us a message containing the purchase state for the requested transaction ID.
        // Handle the purchase state.
        long requestId = intent.getLongExtra("request_id", -1);
        // A missing response_code yields the index of RESULT_ERROR.
        int responseCodeIndex = intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal());
        ResponseCode responseCode = ResponseCode.valueOf(responseCodeIndex);
        handleResponseCode(requestId, responseCode);
      }
    }
  }

  /**
   * Binds to the MarketBillingService and returns true if the bind succeeded.
   */
  final boolean bindMarketService() {
    try {
      // This returns false when the bind fails or a SecurityException is thrown; both cases are
      // logged.
      if (bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"), this, Context.BIND_AUTO_CREATE)) {
        return true;
      }
      Log.e("BillingService", "Could not bind to service.");
    } catch (SecurityException e) {
      Log.e("BillingService", "Security exception: " + e);
    }
    return false;
  }

  /**
   * Check if Android Market private in-app billing is supported
   */
  public boolean checkBillingSupported() {
    return new CheckBillingSupported(this).runRequest();
  }

  /**
   * Request Android Market to purchase the item.
   */
  public boolean requestPurchase(String productId) {
    return new RequestPurchase(this, productId).runRequest();
  }

  /**
   * Request Android Market to restore all transactions.
   */
  public boolean restoreTransactions() {
    return new RestoreTransactions(this).runRequest();
  }

  /**
   * Confirm receipt of notifications from Android Market by sending a confirmation message to
   * acknowledge that the application has received the notifications from Android Market.
   */
  private boolean confirmNotifications(int startId, String[] notifyIds) {
    return new ConfirmNotifications(this, startId, notifyIds).runRequest();
  }

  /**
   * Request Android Market for the current purchase state.
   */
  private boolean requestPurchaseInformation(int startId, String[] notifyIds) {
    return new RequestPurchaseInformation(this, startId, notifyIds).runRequest();
  }

  private void handlePurchaseStateChanged(int startId, String signedData, String signature) {
    // A null result means nothing is delivered to ResponseHandler and nothing is confirmed.
    List<PurchaseInfo> purchases = PurchaseParser.verifyPurchase(signedData, signature);
    if (purchases != null) {
      List<String> notifyList = new ArrayList<String>();
      for (PurchaseInfo purchase : purchases) {
        // Only purchases that carry a notification ID are acknowledged, but every purchase is
        // delivered.
        if (purchase.notificationId != null) {
          notifyList.add(purchase.notificationId);
        }
        ResponseHandler.purchaseResponse(this, purchase.state, purchase.signedData, purchase.signature, purchase.purchaseTime);
      }
      // All IDs are confirmed in one request after every purchase has been delivered. An empty
      // list sends no confirmation.
      if (!notifyList.isEmpty()) {
        String[] notifyIds = notifyList.toArray(new String[notifyList.size()]);
        confirmNotifications(startId, notifyIds);
      }
    }
  }

  private void handleResponseCode(long requestId, ResponseCode responseCode) {
    BillingRequest request = requestsById.get(requestId);
    if (request != null) {
      request.responseCodeReceived(responseCode);
    }
    // The entry is removed even when no request matched, so each request ID is answered at most
    // once.
    requestsById.remove(requestId);
  }

  /**
   * This runs queued requests in order until the queue is empty or one cannot run. The request
   * that failed stays at the head, a bind is started, and onServiceConnected resumes from it.
   */
  private void processPendingRequests() {
    int maxStartId = -1;
    while (true) {
      BillingRequest request = pendingRequests.peek();
      if (request == null) {
        // stopSelf(int) stops the service only if maxStartId is its latest start ID, so a newer
        // start keeps it running. If no request ran, the service is not stopped.
        if (maxStartId >= 0) {
          stopSelf(maxStartId);
        }
        return;
      }
      if (request.runIfConnected()) {
        pendingRequests.remove();
        if (maxStartId < request.getStartId()) {
          maxStartId = request.getStartId();
        }
      } else {
        bindMarketService();
        return;
      }
    }
  }

  /**
   * This is the callback when our service has successfully connected to the MarketBillingService
   * implementation and here we can indicate that our service is ready to accept requests.
   */
  public void onServiceConnected(ComponentName name, IBinder service) {
    // marketService is static, so every instance sees the new binding before the queue is drained.
    marketService = IMarketBillingService.Stub.asInterface(service);
    processPendingRequests();
  }

  /**
   * This is the callback when our service has been disconnected from the MarketBillingService
   * and here we can indicate that our service is not ready to accept requests.
   */
  public void onServiceDisconnected(ComponentName name) {
    Log.w("BillingService", "Billing service disconnected");
    // Requests queued from now on wait until the next successful bind.
    marketService = null;
  }

}
