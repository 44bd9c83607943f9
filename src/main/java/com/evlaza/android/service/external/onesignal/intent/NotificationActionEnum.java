/*
 * Lists the notification kinds the app handles, each holding a string that
 * getNotificationActionEnum returns; NotificationIntents turns each constant into notification
 * text.
 */
package com.evlaza.android.service.external.onesignal.intent;

public enum NotificationActionEnum {

    MESSAGES_ACTIVITY("MAIN_ACTIVITY"),
    KISS_ACTIVITY("KISS_ACTIVITY"),
    FRIENDS_ACTIVITY("FRIENDS_ACTIVITY"),
    VISITS_ACTIVITY("VISITS_ACTIVITY"),
    LIKE_ACTIVITY("LIKE_ACTIVITY"),
    /**
     * Shares its string with LIKE_ACTIVITY, so that string alone can't tell the two apart.
     */
    MATCH_ACTIVITY("LIKE_ACTIVITY"),
    PREMIUM_ACTIVE("PREMIUM_ACTIVE"),
    PREMIUM_PASSIVE("PREMIUM_PASSIVE"),
    COUPON_GIFT("COUPON_GIFT")
;

   private String value;

   public String getNotificationActionEnum() {
      return value;
   }

    NotificationActionEnum(String value) {
        this.value = value;
    }

}
