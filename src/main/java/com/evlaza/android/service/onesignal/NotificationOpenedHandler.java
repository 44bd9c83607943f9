/*
 * Handles a tap on a OneSignal notification by reading routing fields from its additional data.
 * Without a type field the app is opened at SplashActivity. With one, the type, channel id and
 * call token go out as an explicit broadcast to NotificationReceiverAccept. An exception while
 * routing or while sending the broadcast falls back to opening the app. The application context is
 * held weakly, and once it is gone, opens are logged and dropped.
 */
package com.evlaza.android.service.onesignal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evlaza.android.service.onesignal.notificationBuilder.NotificationReceiverAccept;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    
    private static final String TAG = "NotificationOpenedHandler";
    /**
     * Weak so the handler held by the SDK does not keep the context alive. A null constructor
     * argument leaves it empty, and every open is then dropped.
     */
    private final WeakReference<Context> contextRef;
    
    public NotificationOpenedHandler(Context context) {
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
    }
    
    @Override
    public void notificationOpened(OSNotificationOpenedResult openedResult) {
        Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context is null, cannot handle notification open");
            return;
        }
        
        // A null result or notification is dropped without opening anything.
        if (openedResult == null || openedResult.getNotification() == null) {
            Log.e(TAG, "Invalid notification result");
            return;
        }
        
        try {
            // Parse notification data
            NotificationOpenData data = extractNotificationData(openedResult);
            
            // Handle the notification open
            handleNotificationOpen(context, data);
            
        } catch (Exception e) {
            Log.e(TAG, "Error handling notification open", e);
            // Fallback: just open the app
            openMainActivity(context);
        }
    }
    
    /**
     * Any missing, blank or unreadable field stays null. An exception stops reading but keeps the
     * fields already read. For example, additional data {"type":" call "} gives type "call" with
     * the other fields null.
     */
    private NotificationOpenData extractNotificationData(OSNotificationOpenedResult openedResult) {
        String notificationType = null;
        String channelId = null;
        String callToken = null;
        String senderId = null;
        
        try {
            if (openedResult.getNotification().getAdditionalData() != null) {
                JSONObject additionalData = openedResult.getNotification().getAdditionalData();
                
                notificationType = getStringFromJson(additionalData, "type");
                channelId = getStringFromJson(additionalData, "channel-id");
                callToken = getStringFromJson(additionalData, "call-token");
                senderId = getStringFromJson(additionalData, "sender-id");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error extracting notification data", e);
        }
        
        return new NotificationOpenData(notificationType, channelId, callToken, senderId);
    }
    
    private void handleNotificationOpen(Context context, NotificationOpenData data) {
        // Routing depends only on whether type is present: any non-blank value, whatever it says,
        // takes the broadcast path.
        if (data.notificationType == null) {
            // Regular notification - just open the app
            openMainActivity(context);
            return;
        }
        
        // Handle call-related notifications differently
        sendCallNotificationBroadcast(context, data);
    }
    
    private void openMainActivity(Context context) {
        try {
            // NEW_TASK is required because startActivity is called from a non-Activity context.
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity in the task and clears
            // the activities above it.
            Intent intent = new Intent(context, SplashActivity.class);
            // Use more flags to handle different app states
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | 
                          Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                          Intent.FLAG_ACTIVITY_SINGLE_TOP);
            
            // Add source information
            intent.putExtra("source", "notification_open");
            intent.putExtra("timestamp", System.currentTimeMillis());
            
            context.startActivity(intent);
            Log.d(TAG, "Main activity opened from notification");
            
        } catch (Exception e) {
            Log.e(TAG, "Error opening main activity", e);
        }
    }
    
    private void sendCallNotificationBroadcast(Context context, NotificationOpenData data) {
        try {
            // Explicit intent aimed at NotificationReceiverAccept. channelId and callToken are put
            // as null extras when the payload lacks them.
            Intent intent = new Intent(context, NotificationReceiverAccept.class);
            intent.putExtra("type", data.notificationType);
            intent.putExtra("channelId", data.channelId);
            intent.putExtra("callToken", data.callToken);
            intent.putExtra("source", "notification_open");
            
            context.sendBroadcast(intent);
            Log.d(TAG, "Call notification broadcast sent");
            
        } catch (Exception e) {
            Log.e(TAG, "Error sending call notification broadcast", e);
            // Fallback: open the app
            openMainActivity(context);
        }
    }
    
    // Returns the trimmed value, or null when missing or blank
    private String getStringFromJson(JSONObject json, String key) {
        try {
            // JSONObject.getString coerces non-string values, so a numeric field such as 42 yields
            // "42". A value that is only whitespace is treated as absent.
            if (json != null && key != null && json.has(key)) {
                String value = json.getString(key);
                if (value != null && !value.trim().isEmpty()) {
                    return value.trim();
                }
                return null;
            }
        } catch (JSONException e) {
            Log.w(TAG, "Error getting key '" + key + "' from JSON", e);
        }
        return null;
    }
    
    /**
     * Data class to hold notification data
     */
    private static class NotificationOpenData {
        final String notificationType;
        final String channelId;
        final String callToken;
        final String senderId;
        
        NotificationOpenData(String notificationType, String channelId, String callToken, String senderId) {
            this.notificationType = notificationType;
            this.channelId = channelId;
            this.callToken = callToken;
            this.senderId = senderId;
        }
    }
}
