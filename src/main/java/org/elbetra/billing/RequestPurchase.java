package org.elbetra.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * Asks the store to sell an item; the store's purchase page is started through the observer's
 * activity.
 */
public class RequestPurchase extends BillingRequest {

  final String productId;

  RequestPurchase(BillingService service, String productId) {
    super(service, -1);
    this.productId = productId;
  }

  @Override
  long run(IMarketBillingService market) throws RemoteException {
    Bundle request = makeRequestBundle("REQUEST_PURCHASE");
    request.putString("ITEM_ID", productId);
    Bundle response = market.sendBillingRequest(request);
    ResponseCode responseCode = getResponseCode(response);
    PendingIntent pendingIntent = response.getParcelable("PURCHASE_INTENT");
    if (responseCode != ResponseCode.RESULT_OK || pendingIntent == null) {
      responseCodeReceived(responseCode);
      return -1;
    }
    ResponseHandler.buyPageIntentResponse(pendingIntent, new Intent());
    return response.getLong("REQUEST_ID", -1);
  }

  @Override
  void responseCodeReceived(ResponseCode responseCode) {
    ResponseHandler.responseCodeReceived(service, this, responseCode);
  }
}
