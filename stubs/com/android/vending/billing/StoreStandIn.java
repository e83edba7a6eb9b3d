// Stand-in for the app store's billing service: no store runs here, so every request is answered
// unpaid, RESPONSE_CODE 3 (billing unavailable), with no purchase intent and no request id.
// Only a test's own call to answerWith may make it answer otherwise.
package com.android.vending.billing;

import android.os.Bundle;

public class StoreStandIn extends IMarketBillingService.Stub {

  private static final int RESULT_BILLING_UNAVAILABLE = 3;

  private int responseCode = RESULT_BILLING_UNAVAILABLE;

  /**
   * For tests only: the response code given to every later request.
   */
  public void answerWith(int responseCode) {
    this.responseCode = responseCode;
  }

  public Bundle sendBillingRequest(Bundle request) {
    Bundle response = new Bundle();
    response.putInt("RESPONSE_CODE", responseCode);
    return response;
  }
}
