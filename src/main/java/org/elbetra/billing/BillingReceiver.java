package org.elbetra.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's broadcasts and hands each on to BillingService, which does the work.
 */
public class BillingReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // RESPONSE_CODE and PURCHASE_STATE_CHANGED keep their action and extras. IN_APP_NOTIFY asks
    // the service to fetch the purchase information for its notification_id.
    Intent service = new Intent(intent.getAction()).putExtras(intent).setClass(context, BillingService.class);
    if ("com.android.vending.billing.IN_APP_NOTIFY".equals(intent.getAction())) {
      service.setAction("org.elbetra.pro.GET_PURCHASE_INFORMATION");
    }
    context.startService(service);
  }
}
