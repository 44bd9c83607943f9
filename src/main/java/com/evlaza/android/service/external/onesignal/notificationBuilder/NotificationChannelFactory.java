/*
 * Wraps the NotificationChannel constructor for the two notification builders.
 */
package com.evlaza.android.service.external.onesignal.notificationBuilder;

import android.app.NotificationChannel;

/**
 * Creates a notification channel.
 */
public final class NotificationChannelFactory {

  /**
   * Needs Android 8 or later; both callers guard it with an SDK_INT check.
   */
  public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
