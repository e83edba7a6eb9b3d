/*
 * Holds a process-wide navigator set by register() and chooses which activity classes serve as the
 * home and welcome screens; subclasses override those choices and launchStart. getInstance()
 * returns null until some instance has called register(), so that call must come first.
 */
package org.elbetra.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Centralized routines for dealing with main Activities and redirection to them.
 */
public class ActivityNavigator {

  private static ActivityNavigator instance;

  public static ActivityNavigator getInstance() {
    return instance;
  }

  public void register() {
    ActivityNavigator.instance = this;
  }

  public void launchHome(Context context) {
    Intent intent = new Intent(context, homeActivityClass());
    // CLEAR_TOP means that when a home activity already runs in the task, the activities above it
    // are closed rather than a second copy being stacked.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public void launchStart(Context context) {
    launchHome(context);
  }

  public Class<? extends HomeActivity> homeActivityClass() {
    return HomeActivity.class;
  }

  public Class<? extends AbstractBaseActivity> welcomeActivityClass() {
    return ChooseAlgorithmInfoActivity.class;
  }
}
