package org.elbetra.billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

/**
 * A request to the store's billing service. It is sent at once while the service is bound;
 * otherwise a bind is started and the request waits in BillingService.pendingRequests.
 */
abstract class BillingRequest {

  final BillingService service;
  private final int startId;
  long requestId;

  BillingRequest(BillingService service, int startId) {
    this.service = service;
    this.startId = startId;
  }

  int getStartId() {
    return startId;
  }

  /**
   * True when the request was sent or queued; false when the service could not be bound.
   */
  boolean runRequest() {
    if (runIfConnected()) {
      return true;
    }
    if (service.bindMarketService()) {
      BillingService.pendingRequests.add(this);
      return true;
    }
    return false;
  }

  /**
   * Sends the request if the service is bound. A request the store answers later is kept under
   * its request id until BillingService hands it the response code.
   */
  boolean runIfConnected() {
    IMarketBillingService market = BillingService.marketService;
    if (market == null) {
      return false;
    }
    try {
      requestId = run(market);
      if (requestId >= 0) {
        BillingService.requestsById.put(requestId, this);
      }
      return true;
    } catch (RemoteException e) {
      Log.w("BillingService", "Remote billing service crashed: " + e);
      BillingService.marketService = null;
    }
    return false;
  }

  /**
   * Sends the request and returns the store's request id, or -1 when no answer follows.
   */
  abstract long run(IMarketBillingService market) throws RemoteException;

  /**
   * The store's answer to a request sent earlier.
   */
  void responseCodeReceived(ResponseCode responseCode) {
  }

  Bundle makeRequestBundle(String method) {
    Bundle request = new Bundle();
    request.putString("BILLING_REQUEST", method);
    request.putInt("API_VERSION", 2);
    request.putString("PACKAGE_NAME", service.getPackageName());
    return request;
  }

  static ResponseCode getResponseCode(Bundle response) {
    return ResponseCode.valueOf(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal()));
  }

  /**
   * Sends the request; a refusal is handed on at once, an accepted request gives its id.
   */
  long sendForRequestId(IMarketBillingService market, Bundle request) throws RemoteException {
    Bundle response = market.sendBillingRequest(request);
    ResponseCode responseCode = getResponseCode(response);
    if (responseCode != ResponseCode.RESULT_OK) {
      responseCodeReceived(responseCode);
      return -1;
    }
    return response.getLong("REQUEST_ID", -1);
  }
}
