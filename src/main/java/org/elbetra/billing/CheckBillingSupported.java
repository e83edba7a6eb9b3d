package org.elbetra.billing;

import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * Asks the store whether in-app billing is supported; the answer comes back at once.
 */
class CheckBillingSupported extends BillingRequest {

  CheckBillingSupported(BillingService service) {
    super(service, -1);
  }

  @Override
  long run(IMarketBillingService market) throws RemoteException {
    ResponseCode responseCode = getResponseCode(market.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED")));
    ResponseHandler.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK);
    return -1;
  }
}
