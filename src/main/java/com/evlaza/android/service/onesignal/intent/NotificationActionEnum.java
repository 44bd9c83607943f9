/*
 * Maps each notification action constant to the string it carries, which getNotificationActionEnum
 * returns. Two constants share one string, so a string does not identify a single constant.
 */
package com.evlaza.android.service.onesignal.intent;

public enum NotificationActionEnum {

    /**
     * The constant's name and its string differ here: MESSAGES_ACTIVITY carries MAIN_ACTIVITY.
     */
    MESSAGES_ACTIVITY("MAIN_ACTIVITY"),

    KISS_ACTIVITY("KISS_ACTIVITY"),

    FRIENDS_ACTIVITY("FRIENDS_ACTIVITY"),

    VISITS_ACTIVITY("VISITS_ACTIVITY"),

    LIKE_ACTIVITY("LIKE_ACTIVITY"),
    // Matches share the like action value
    MATCH_ACTIVITY("LIKE_ACTIVITY"),
    PREMIUM_ACTIVE("PREMIUM_ACTIVE"),
    PREMIUM_PASSIVE("PREMIUM_PASSIVE"),
    COUPON_GIFT("COUPON_GIFT");

    public String getNotificationActionEnum() {

        return value;
    }

    private String value;

    NotificationActionEnum(String item) {
        this.value = item;
    }


}
