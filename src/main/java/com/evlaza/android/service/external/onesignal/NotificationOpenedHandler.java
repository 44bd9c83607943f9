/*
 * Reacts to a tap on a OneSignal notification by either restarting the app at its splash screen or
 * broadcasting the notification's call data. It reads three keys from the notification's
 * additional data, and the branch taken depends only on whether "type" was read.
 */
package com.evlaza.android.service.external.onesignal;

import android.content.Context;
import android.content.Intent;

import com.evlaza.android.service.external.onesignal.notificationBuilder.NotificationReceiverAccept;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONException;

public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    private Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        String channelId = null;
        String type = null;
        String callToken = null;

        // The reads stop at the first missing key (JSONException) or absent additional data
        // (NullPointerException). For example, data with "type" but no "channel-id" keeps type and
        // leaves channelId and callToken null.
        try {
            type = result.getNotification().getAdditionalData().getString("type");
            channelId = result.getNotification().getAdditionalData().getString("channel-id");
            callToken = result.getNotification().getAdditionalData().getString("call-token");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            // A non-activity Context needs NEW_TASK to start an activity; CLEAR_TASK removes the
            // task's existing activities, so the splash screen starts fresh.
            if (type == null) {
                try {
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                } catch (RuntimeException exception) {
                    exception.printStackTrace();
                }
            } else {
                try {
                    // Explicit broadcast to NotificationReceiverAccept; channelId and callToken
                    // may still be null here.
                    Intent intent = new Intent(context, NotificationReceiverAccept.class);
                    intent.putExtra("type", type);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("callToken", callToken);
                    context.sendBroadcast(intent);

                } catch (RuntimeException exception) {
                    exception.printStackTrace();
                }
            }
        }

    }
}
