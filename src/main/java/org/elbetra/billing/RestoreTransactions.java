package org.elbetra.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * Asks the store to send again every purchase made with this account.
 */
public class RestoreTransactions extends BillingRequest {

  RestoreTransactions(BillingService service) {
    super(service, -1);
  }

  @Override
  long run(IMarketBillingService market) throws RemoteException {
    Bundle request = makeRequestBundle("RESTORE_TRANSACTIONS");
    request.putLong("NONCE", PurchaseParser.generateNonce());
    return sendForRequestId(market, request);
  }

  @Override
  void responseCodeReceived(ResponseCode responseCode) {
    ResponseHandler.responseCodeReceived(service, this, responseCode);
  }
}
