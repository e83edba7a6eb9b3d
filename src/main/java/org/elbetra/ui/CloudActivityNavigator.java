/*
 * Swaps the home and welcome screens for cloud variants and sends the start path to the cloud
 * chooser with an upload operation instead of going home.
 */
package org.elbetra.ui;

import android.content.Context;
import android.content.Intent;

import org.elbetra.data.cloud.SyncOperation;

/**
 * Cloud-specific ActivityNavigator.
 */
public class CloudActivityNavigator extends ActivityNavigator {

  @Override
  public Class<? extends HomeActivity> homeActivityClass() {
    return HomeActivityCloud.class;
  }

  @Override
  public Class<? extends AbstractBaseActivity> welcomeActivityClass() {
    return InitializeWelcomeActivity.class;
  }

  @Override
  public void launchStart(Context context) {
    startChooseCloud(context, true, SyncOperation.UPLOAD);
  }

  public static void startChooseCloud(Context context, boolean promptForSignup, SyncOperation operation) {

    // just a safety net for guard loops
    if (!(context instanceof ChooseCloudActivity)) {
      Intent cloudChooseIntent = new Intent(context, ChooseCloudActivity.class);
      cloudChooseIntent.putExtra("check locked", promptForSignup);
      cloudChooseIntent.putExtra("cloud operation", operation);
      context.startActivity(cloudChooseIntent);
    }
  }
}
