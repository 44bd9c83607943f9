/*
 * Supplies the device's push-notification id; AppNotification returns its OneSignal user id.
 */
package com.evlaza.android.service.external.onesignal;

public interface INotification {

    String getToken();

}
