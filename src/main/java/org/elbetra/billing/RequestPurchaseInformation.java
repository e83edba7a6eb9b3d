package org.elbetra.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * Asks the store for the purchase states behind these notification ids; they arrive signed, with
 * the nonce sent here.
 */
class RequestPurchaseInformation extends BillingRequest {

  private final String[] notifyIds;

  RequestPurchaseInformation(BillingService service, int startId, String[] notifyIds) {
    super(service, startId);
    this.notifyIds = notifyIds;
  }

  @Override
  long run(IMarketBillingService market) throws RemoteException {
    Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
    request.putLong("NONCE", PurchaseParser.generateNonce());
    request.putStringArray("NOTIFY_IDS", notifyIds);
    return sendForRequestId(market, request);
  }
}
