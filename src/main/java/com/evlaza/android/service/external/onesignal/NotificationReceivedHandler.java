/*
 * Intercepts each incoming OneSignal notification and replaces it with the app's own local
 * notification, or with nothing. It reads settings from the "evlaza_pref" preferences: sound and
 * vibration flags, a messages switch and the logged-in mode. When the user is logged in and
 * messages are on, the "type" in the additional data picks a call notification for "call-video" or
 * "call-voice" and a plain notification otherwise. The branches finish by calling complete(null),
 * which stops OneSignal from showing the original notification.
 */
package com.evlaza.android.service.external.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.service.external.onesignal.notificationBuilder.LocalNotificationBuilder;
import com.evlaza.android.service.external.onesignal.notificationBuilder.LocalNotificationForCallBuilder;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONException;

public class NotificationReceivedHandler implements OneSignal.OSRemoteNotificationReceivedHandler {

    private SharedPreferences mPrefs;

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        String title = notificationReceivedEvent.getNotification().getTitle();
        String body = notificationReceivedEvent.getNotification().getBody();
        // A setting counts as on only when it equals 1, which is also the default when the key is
        // unset.
        boolean sound= getCurrentNotificationSettingsSound(context)==1;
        boolean vibration= getCurrentNotificationSettingsVibration(context)==1;
        // Any mode other than 0 counts as logged in; logged-out users get no notification at all.
        if(getCurrentUserLoggedInMode(context)!= 0) {
            if (getCurrentNotificationSettingsMessages(context) == 1) {
                String type = null;
                String username = null;
                String userProfilePhoto = null;
                String channelId = null;
                String callToken = null;

                // Keys are read in order, and the first missing key leaves that value and every
                // later one null. For example, without "user-profile-photo" the type and username
                // are set, and a call notification is still built with null photo, channel and
                // token.
                try {
                    type = notificationReceivedEvent.getNotification().getAdditionalData().getString("type");
                    username = notificationReceivedEvent.getNotification().getAdditionalData().getString("username");
                    userProfilePhoto = notificationReceivedEvent.getNotification().getAdditionalData().getString("user-profile-photo");
                    channelId = notificationReceivedEvent.getNotification().getAdditionalData().getString("channel-id");
                    callToken = notificationReceivedEvent.getNotification().getAdditionalData().getString("call-token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }  catch (Exception exception) {
                    exception.printStackTrace();
                } finally {

                    if (type != null && type.equals("call-video")) {
                        new LocalNotificationForCallBuilder(context).createNotification("Gelen Görüntülü Arama", username, userProfilePhoto, type, channelId, callToken, sound, vibration);
                    } else if (type != null && type.equals("call-voice")) {
                        new LocalNotificationForCallBuilder(context).createNotification("Gelen Sesli Arama", username, userProfilePhoto, type, channelId, callToken, sound, vibration);
                    } else {
                        // Reads the photo again because a missing "type" key stops the first block
                        // before the photo is reached.
                        try {
                            userProfilePhoto = notificationReceivedEvent.getNotification().getAdditionalData().getString("user-profile-photo");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            // The plain notification uses the remote notification's own title and
                            // body.
                            new LocalNotificationBuilder(context).createNotification(title, body, sound, vibration, userProfilePhoto);
                        }
                    }
                    // Passing null tells OneSignal not to display the original remote
                    // notification.
                    notificationReceivedEvent.complete(null);
                }
            } else {
                // Messages switched off: the notification is dropped without any local
                // replacement.
                notificationReceivedEvent.complete(null);
            }
        } else {
            notificationReceivedEvent.complete(null);
        }
    }

    /**
     * Each getter reopens "evlaza_pref" and replaces mPrefs, so the field only holds the most
     * recent handle.
     */
    public int getCurrentNotificationSettingsSound(Context context) {
        mPrefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        return mPrefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_SOUND", 1);
    }

    /**
     * Defaults to 1 (on) when unset.
     */
    public int getCurrentNotificationSettingsVibration(Context context) {
        mPrefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        return mPrefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION", 1);
    }

    /**
     * Defaults to 1 (on) when unset, so messages are shown until the user turns them off.
     */
    public int getCurrentNotificationSettingsMessages(Context context) {
        mPrefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        return mPrefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES", 1);
    }

    public int getCurrentUserLoggedInMode(Context context) {
        mPrefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        // A missing key yields the logged-out mode's type.
        return mPrefs.getInt("PREF_KEY_LOGGED_IN_MODE", DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }
}
