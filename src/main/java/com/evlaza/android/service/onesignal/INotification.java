/*
 * Declares the single lookup for a push token string.
 */
package com.evlaza.android.service.onesignal;

public interface INotification {
    String getToken();
}
