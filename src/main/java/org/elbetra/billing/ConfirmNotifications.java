package org.elbetra.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

/**
 * Tells the store that the purchase notifications with these ids were received.
 */
class ConfirmNotifications extends BillingRequest {

  private final String[] notifyIds;

  ConfirmNotifications(BillingService service, int startId, String[] notifyIds) {
    super(service, startId);
    this.notifyIds = notifyIds;
  }

  @Override
  long run(IMarketBillingService market) throws RemoteException {
    Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
    request.putStringArray("NOTIFY_IDS", notifyIds);
    return sendForRequestId(market, request);
  }
}
