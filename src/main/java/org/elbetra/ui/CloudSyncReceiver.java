/*
 * Forwards sync broadcasts to the home screen: the boolean extra turns its syncing state on or
 * off, and a broadcast without that extra counts as off.
 */
package org.elbetra.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CloudSyncReceiver extends BroadcastReceiver {
  final HomeActivityCloud activity;

  CloudSyncReceiver(HomeActivityCloud activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean isStarted = intent.getBooleanExtra("cloud synchronization in progress", false);
    activity.setSyncing(isStarted);
  }
}
