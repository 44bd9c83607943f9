/*
 * Handles OneSignal remote notifications by validating the event, reading the user's notification
 * settings from shared preferences on a worker thread, and then building a local notification on
 * the main thread. The received event has to be completed exactly once. A one-element boolean
 * array is shared by the timeout runnable, the worker thread and the main-thread task, and
 * whichever finishes first locks it and flips it; the others then do nothing. A five-second
 * timeout posted on the main looper completes the event if processing stalls. Every path completes
 * the event with null, so what the user sees comes from the local builders.
 */
package com.evlaza.android.service.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.service.onesignal.notificationBuilder.LocalNotificationBuilder;
import com.evlaza.android.service.onesignal.notificationBuilder.LocalNotificationForCallBuilder;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.OSRemoteNotificationReceivedHandler {

    private static final String TAG = "NotificationHandler";
    /**
     * Upper bound, in milliseconds, before completion is forced. It is counted on the main looper,
     * so a busy main thread can push it later.
     */
    private static final int NOTIFICATION_TIMEOUT_MS = 5000;

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        // Critical validation checks
        if (context == null || notificationReceivedEvent == null ||
                notificationReceivedEvent.getNotification() == null) {
            Log.e(TAG, "Invalid notification data received");
            // The event itself may be null on this path; safeComplete skips a null event, so this
            // early return cannot throw.
            safeComplete(notificationReceivedEvent);
            return;
        }

        // Only the application context is passed on to the worker thread, the preferences lookup
        // and the builders.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            Log.e(TAG, "Application context is null");
            safeComplete(notificationReceivedEvent);
            return;
        }

        // Run the processing in a background thread
        Log.d(TAG, "Processing notification in background thread");

        // Create handler for main thread callbacks and timeout
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Thread-safe completion tracker
        final boolean[] isCompleted = {false};

        // Timeout runnable
        Runnable timeoutRunnable = () -> {
            // Locks the same array that safeCompleteWithLock locks, so the flag check and
            // complete() act as one step. If processing already finished, the timeout does
            // nothing.
            synchronized (isCompleted) {
                if (!isCompleted[0]) {
                    Log.w(TAG, "Notification processing timed out");
                    isCompleted[0] = true;
                    notificationReceivedEvent.complete(null);
                }
            }
        };

        // Set timeout
        mainHandler.postDelayed(timeoutRunnable, NOTIFICATION_TIMEOUT_MS);

        // Process in background thread
        Thread notificationThread = new Thread(() -> {
            try {
                processNotificationSync(appContext, notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            } catch (Exception e) {
                Log.e(TAG, "Error processing notification", e);
                // Any exception from the synchronous processing ends here, such as a failure
                // reading the notification's fields. The lock turns this into a no-op if the
                // timeout already completed the event.
                safeCompleteWithLock(notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            }
        }, "NotificationProcessor");

        // A daemon thread does not keep the process alive on its own.
        notificationThread.setDaemon(true);
        notificationThread.start();
    }

    /**
     * Runs on the worker thread. Each early return completes the event itself. On the normal path,
     * completion waits for the finally block of the posted task, so the event stays open until the
     * notification is built or the timeout fires. The logged-in gate is checked before the
     * messages gate.
     */
    private void processNotificationSync(Context context,
                                         OSNotificationReceivedEvent notificationReceivedEvent,
                                         Handler mainHandler,
                                         Runnable timeoutRunnable,
                                         boolean[] isCompleted) {

        // Extract notification data safely
        String title = notificationReceivedEvent.getNotification().getTitle();
        String body = notificationReceivedEvent.getNotification().getBody();

        // Get SharedPreferences synchronously with error handling
        NotificationPreferences prefs = getNotificationPreferencesSync(context);
        // Null here means reading the settings threw, for example because a key was stored with a
        // non-int type.
        if (prefs == null) {
            Log.e(TAG, "Failed to load notification preferences");
            safeCompleteWithLock(notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            return;
        }

        // Check if user is logged in
        if (!prefs.isUserLoggedIn) {
            // Completing with null and nothing else means a logged-out user gets no notification
            // at all.
            Log.d(TAG, "User not logged in, skipping notification");
            safeCompleteWithLock(notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            return;
        }

        // Check if messages are enabled
        if (!prefs.messagesEnabled) {
            Log.d(TAG, "Notification messages disabled, skipping");
            safeCompleteWithLock(notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            return;
        }

        // Parse notification data safely
        NotificationData notificationData = parseNotificationData(
                notificationReceivedEvent.getNotification().getAdditionalData());

        // Fields that are missing, blank or unreadable in the additional data arrive here as null.
        Log.d(TAG, "Notification type: " + notificationData.type +
                ", Username: " + notificationData.username);

        // Execute notification creation on main thread
        mainHandler.post(() -> {
            try {
                createNotificationSafe(context, title, body, notificationData, prefs);
            } catch (Exception e) {
                Log.e(TAG, "Error creating notification", e);
            } finally {
                // Completion sits in finally so that a builder error still closes the event. If
                // the timeout already fired, the lock makes this a no-op.
                safeCompleteWithLock(notificationReceivedEvent, mainHandler, timeoutRunnable, isCompleted);
            }
        });
    }

    /**
     * Picks the builder from the type field. The two call types go to the call builder with the
     * caller's name, photo, channel id and call token. Any other type, including null, goes to the
     * plain builder with title and body. An Exception or OutOfMemoryError while building falls
     * back to a minimal notification, and neither is rethrown to the posted task.
     */
    private void createNotificationSafe(Context context, String title, String body,
                                        NotificationData notificationData,
                                        NotificationPreferences prefs) {
        try {
            if (context == null) {
                Log.e(TAG, "Context is null in createNotificationSafe");
                return;
            }

            // Exact, case-sensitive match. Calling equals on the literal keeps a null type out of
            // this branch.
            if ("call-video".equals(notificationData.type)) {
                LocalNotificationForCallBuilder builder = new LocalNotificationForCallBuilder(context);
                // For call types the payload's title and body are not used. The heading is a fixed
                // string and the name comes from the username field, which may be null.
                builder.createNotification(
                        "Gelen Görüntülü Arama",
                        notificationData.username,
                        notificationData.userProfilePhoto,
                        notificationData.type,
                        notificationData.channelId,
                        notificationData.callToken,
                        prefs.soundEnabled,
                        prefs.vibrationEnabled);
            } else if ("call-voice".equals(notificationData.type)) {
                LocalNotificationForCallBuilder builder = new LocalNotificationForCallBuilder(context);
                builder.createNotification(
                        "Gelen Sesli Arama",
                        notificationData.username,
                        notificationData.userProfilePhoto,
                        notificationData.type,
                        notificationData.channelId,
                        notificationData.callToken,
                        prefs.soundEnabled,
                        prefs.vibrationEnabled);
            } else {
                LocalNotificationBuilder builder = new LocalNotificationBuilder(context);
                // Only null is replaced: a null title gets a fixed default and a null body becomes
                // empty. Blank strings pass through unchanged.
                String safeTitle = title != null ? title : "Yeni Bildirim";
                String safeBody = body != null ? body : "";
                builder.createNotification(
                        safeTitle,
                        safeBody,
                        prefs.soundEnabled,
                        prefs.vibrationEnabled,
                        notificationData.userProfilePhoto);
            }

            Log.d(TAG, "Notification created successfully");
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory while creating notification", e);
            // Try creating a simple fallback notification
            createFallbackNotification(context, title, body);
        } catch (Exception e) {
            Log.e(TAG, "Error creating specific notification", e);
            // Try creating a simple fallback notification
            createFallbackNotification(context, title, body);
        }
    }

    /**
     * Ignores the user's settings and passes sound on, vibration off and no photo. Any Exception
     * is swallowed, so a second failure is only logged.
     */
    private void createFallbackNotification(Context context, String title, String body) {
        try {
            LocalNotificationBuilder builder = new LocalNotificationBuilder(context);
            builder.createNotification(
                    title != null ? title : "Yeni Bildirim",
                    body != null ? body : "",
                    true,
                    false,
                    null);
        } catch (Exception e) {
            Log.e(TAG, "Even fallback notification failed", e);
        }
    }

    /**
     * Used before the shared flag exists and as the final step of safeCompleteWithLock. A null
     * event is skipped, and an exception from complete() is logged, not thrown.
     */
    private void safeComplete(OSNotificationReceivedEvent event) {
        if (event != null) {
            try {
                event.complete(null);
            } catch (Exception e) {
                Log.e(TAG, "Error calling complete()", e);
            }
        }
    }

    /**
     * The first caller wins. Under the array's monitor it sets the flag, removes the pending
     * timeout and then completes the event. The timeout takes the same monitor, so it either ran
     * first and set the flag, or finds the flag set and skips. Later calls, such as the posted
     * task after a timeout, return without acting.
     */
    private void safeCompleteWithLock(OSNotificationReceivedEvent event,
                                      Handler mainHandler,
                                      Runnable timeoutRunnable,
                                      boolean[] isCompleted) {
        synchronized (isCompleted) {
            if (!isCompleted[0]) {
                isCompleted[0] = true;

                // Remove timeout callback
                if (mainHandler != null && timeoutRunnable != null) {
                    mainHandler.removeCallbacks(timeoutRunnable);
                }

                // Complete safely
                safeComplete(event);
            }
        }
    }

    /**
     * Immutable values taken from the payload's additional data. Each field is null when its key
     * is missing, blank or unreadable.
     */
    private static class NotificationData {
        final String type;
        final String username;
        final String userProfilePhoto;
        final String channelId;
        final String callToken;

        NotificationData(String type, String username, String userProfilePhoto,
                         String channelId, String callToken) {
            this.type = type;
            this.username = username;
            this.userProfilePhoto = userProfilePhoto;
            this.channelId = channelId;
            this.callToken = callToken;
        }
    }

    /**
     * Settings read once per notification, so later preference changes don't affect a notification
     * already being processed.
     */
    private static class NotificationPreferences {
        final boolean soundEnabled;
        final boolean vibrationEnabled;
        final boolean messagesEnabled;
        final boolean isUserLoggedIn;

        NotificationPreferences(boolean soundEnabled, boolean vibrationEnabled,
                                boolean messagesEnabled, boolean isUserLoggedIn) {
            this.soundEnabled = soundEnabled;
            this.vibrationEnabled = vibrationEnabled;
            this.messagesEnabled = messagesEnabled;
            this.isUserLoggedIn = isUserLoggedIn;
        }
    }

    /**
     * A null additionalData gives an object with all five fields null, because getStringFromJson
     * returns null for a null object. The keys use hyphens, not underscores.
     */
    private NotificationData parseNotificationData(JSONObject additionalData) {
        String type = getStringFromJson(additionalData, "type");
        String username = getStringFromJson(additionalData, "username");
        String userProfilePhoto = getStringFromJson(additionalData, "user-profile-photo");
        String channelId = getStringFromJson(additionalData, "channel-id");
        String callToken = getStringFromJson(additionalData, "call-token");

        return new NotificationData(type, username, userProfilePhoto, channelId, callToken);
    }

    /**
     * Settings are stored as ints where 1 means on and any other stored value reads as off. A
     * missing key defaults to 1, so sound, vibration and messages are on until set otherwise. Any
     * exception while reading returns null, which callers treat as a failure.
     */
    private NotificationPreferences getNotificationPreferencesSync(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "evlaza_pref", Context.MODE_PRIVATE);

            if (sharedPreferences == null) {
                return null;
            }

            boolean soundEnabled = sharedPreferences.getInt(
                    "PREF_KEY_NOTIFICATION_SETTINGS_SOUND", 1) == 1;

            boolean vibrationEnabled = sharedPreferences.getInt(
                    "PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION", 1) == 1;

            boolean messagesEnabled = sharedPreferences.getInt(
                    "PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES", 1) == 1;

            // Unlike the other flags, this one compares against 0. Any stored mode other than 0
            // counts as logged in, and a missing key falls back to the type value of the
            // logged-out mode.
            boolean isUserLoggedIn = sharedPreferences.getInt(
                    "PREF_KEY_LOGGED_IN_MODE",
                    DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) != 0;

            return new NotificationPreferences(soundEnabled, vibrationEnabled,
                    messagesEnabled, isUserLoggedIn);
        } catch (Exception e) {
            Log.e(TAG, "Error reading SharedPreferences", e);
            return null;
        }
    }

    private String getStringFromJson(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && key != null && jsonObject.has(key)) {
                String value = jsonObject.getString(key);
                // Values are trimmed before they are returned: "  abc " becomes "abc", and a
                // whitespace-only value becomes null.
                return (value != null && !value.trim().isEmpty()) ? value.trim() : null;
            }
        } catch (JSONException e) {
            // A key that is present but unreadable falls through to the shared null return.
            Log.w(TAG, "Error getting key '" + key + "' from JSON", e);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory parsing JSON key: " + key, e);
        }
        return null;
    }

    /**
     * The legacy getters map each setting back to 1 or 0. A null settings result gives 0. An
     * exception here, such as a null context, gives 1 for the three settings getters and 0 for the
     * logged-in getter.
     */
    @Deprecated
    public int getCurrentNotificationSettingsSound(Context context) {
        try {
            NotificationPreferences prefs = getNotificationPreferencesSync(context.getApplicationContext());
            return (prefs != null && prefs.soundEnabled) ? 1 : 0;
        } catch (Exception e) {
            Log.e(TAG, "Error in getCurrentNotificationSettingsSound", e);
            return 1;
        }
    }

    @Deprecated
    public int getCurrentNotificationSettingsVibration(Context context) {
        try {
            NotificationPreferences prefs = getNotificationPreferencesSync(context.getApplicationContext());
            return (prefs != null && prefs.vibrationEnabled) ? 1 : 0;
        } catch (Exception e) {
            Log.e(TAG, "Error in getCurrentNotificationSettingsVibration", e);
            return 1;
        }
    }

    @Deprecated
    public int getCurrentNotificationSettingsMessages(Context context) {
        try {
            NotificationPreferences prefs = getNotificationPreferencesSync(context.getApplicationContext());
            return (prefs != null && prefs.messagesEnabled) ? 1 : 0;
        } catch (Exception e) {
            Log.e(TAG, "Error in getCurrentNotificationSettingsMessages", e);
            return 1;
        }
    }

    /**
     * Returns 1 for any logged-in mode, not the stored mode value, because the settings object
     * keeps only a boolean.
     */
    @Deprecated
    public int getCurrentUserLoggedInMode(Context context) {
        try {
            NotificationPreferences prefs = getNotificationPreferencesSync(context.getApplicationContext());
            return (prefs != null && prefs.isUserLoggedIn) ? 1 : 0;
        } catch (Exception e) {
            Log.e(TAG, "Error in getCurrentUserLoggedInMode", e);
            return 0;
        }
    }
}
