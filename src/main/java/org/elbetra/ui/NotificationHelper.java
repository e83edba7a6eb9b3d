/*
 * Builds notifications whose tap opens the current home activity. The three shorter overloads fill
 * in defaults, the short app name as title or text resolved from a resource id, and all end in the
 * four-argument builder that takes CharSequence text. The home class comes from
 * ActivityNavigator.getInstance(), so register() must have run before any notification is built.
 */
package org.elbetra.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import org.elbetra.resources.Drawable;
import org.elbetra.resources.ResourceIds;
import org.elbetra.util.SdkLevels;

/**
 * Helpers for building the app's notifications.
 */
@SuppressWarnings("deprecation")
public final class NotificationHelper {

  @SuppressWarnings({"UnusedDeclaration"})
  public static Notification buildNotification(Context context, int textId, int iconId, boolean ongoing) {
    int titleId = ResourceIds.app_name_short;
    return buildNotification(context, titleId, textId, iconId, ongoing);
  }

  public static Notification buildNotification(Context context, CharSequence text, int iconId, boolean ongoing) {
    int titleId = ResourceIds.app_name_short;
    return buildNotification(context, titleId, text, iconId, ongoing);
  }

  public static Notification buildNotification(Context context, int titleId, int textId, int iconId, boolean ongoing) {
    String text = context.getString(textId);
    return buildNotification(context, titleId, text, iconId, ongoing);
  }

  /**
   * The same text serves as content and ticker, and ongoing marks the notification as one the user
   * cannot swipe away.
   */
  public static Notification buildNotification(Context context, int titleId, CharSequence text, int iconId, boolean ongoing) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setContentTitle(context.getText(titleId));
    builder.setContentText(text);
    builder.setTicker(text);
    builder.setOngoing(ongoing);
    builder.setSmallIcon(iconId);

    Bitmap largeIcon = loadLargeIcon(context);
    if (largeIcon != null) {
      builder.setLargeIcon(largeIcon);
    }

    Intent openAppIntent = new Intent(context, ActivityNavigator.getInstance().homeActivityClass());
    openAppIntent.setAction(Intent.ACTION_MAIN);
    openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    // Request code 0 and flags 0 mean every notification built here shares one pending intent for
    // the same home intent.
    builder.setContentIntent(PendingIntent.getActivity(context, 0, openAppIntent, 0));

    return builder.getNotification();
  }

  private static Bitmap loadLargeIcon(Context context) {
    Bitmap bitmap = null;
    // Below Ice Cream Sandwich no large icon is made and null is returned, which the builder
    // skips. Otherwise the decoded icon is scaled to half the platform large-icon size: a 64 by 64
    // pixel slot gives a 32 by 32 bitmap.
    if (SdkLevels.hasIceCreamSandwich) {
      Resources res = context.getResources();
      bitmap = BitmapFactory.decodeResource(res, Drawable.app_icon_notification);
      bitmap = Bitmap.createScaledBitmap(
          bitmap,
          res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width) / 2,
          res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height) / 2,
          false);
    }
    return bitmap;
  }
}
