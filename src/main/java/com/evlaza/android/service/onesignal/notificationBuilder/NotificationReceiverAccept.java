package com.evlaza.android.service.onesignal.notificationBuilder;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.evlaza.android.ui.activity.splash.SplashActivity;

/**
 * Handler for call accept notification actions.
 *
 * <p>Processes "Accept Call" button clicks, cleans up notifications and vibration,
 * then starts the {@link SplashActivity} for further processing.</p>
 */
public class NotificationReceiverAccept extends BroadcastReceiver {

    private static final String TAG = "NotificationAcceptReceiver";

    /** Timeout for receiver processing (milliseconds). */
    private static final int RECEIVER_TIMEOUT_MS = 8000;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Log.e(TAG, "Context is null in onReceive");
            return;
        }

        if (intent == null) {
            Log.e(TAG, "Intent is null in onReceive");
            return;
        }

        Log.d(TAG, "Call accept notification received - Android " + Build.VERSION.SDK_INT);

        /*
         * goAsync() extends the receiver execution time, but the system can still
         * force-finish the task if it takes too long.
         * We add a secondary timeout to ensure cleanup is always called.
         */
        final PendingResult result = goAsync();
        final Handler handler = new Handler(Looper.getMainLooper());

        // Runs on the main looper after RECEIVER_TIMEOUT_MS (8000 ms) if the worker has not
        // removed it yet, so the pending broadcast is released even when processing stalls.
        final Runnable timeoutRunnable = () -> {
            Log.w(TAG, "Receiver processing timed out");
            if (result != null) {
                result.finish();
            }
        };

        // Set timeout
        handler.postDelayed(timeoutRunnable, RECEIVER_TIMEOUT_MS);

        try {
            // Process in background thread
            Thread processingThread = new Thread(() -> {
                // The finally block removes the timeout before finishing, so the timeout runnable
                // does not fire once the worker has completed.
                try {
                    processCallAccept(context, intent);
                } catch (Exception e) {
                    Log.e(TAG, "Error in processing thread", e);
                } finally {
                    //  Cancel timeout and finish
                    handler.removeCallbacks(timeoutRunnable);
                    if (result != null) {
                        result.finish();
                    }
                }
            });

            // A daemon thread does not keep the process's VM from exiting.
            processingThread.setDaemon(true);
            processingThread.start();

        } catch (Exception e) {
            Log.e(TAG, "Error starting processing thread", e);
            // Creating or starting the thread failed, so nothing else will finish the result
            // except the timeout; it is withdrawn and the result is finished here instead.
            handler.removeCallbacks(timeoutRunnable);
            if (result != null) {
                result.finish();
            }
        }
    }

    /**
     * Processes the call accept logic: cleanup and start activity.
     *
     * @param context The application context.
     * @param intent  The received intent.
     */
    private void processCallAccept(Context context, Intent intent) {
        // Cleanup runs before extraction, so notifications and vibration stop even when the intent
        // carries no usable call data.
        try {
            //  cleanup notifications and vibration
            cleanupNotificationsAndVibration(context);

            // Extract and validate call data
            CallData callData = extractCallData(intent);

            // Start activity on main thread
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Only the activity start is posted to the main thread; the worker's finally block may
            // finish the broadcast before this runnable executes.
            mainHandler.post(() -> {
                startActivitySafely(context, callData);
            });

        } catch (Exception e) {
            Log.e(TAG, "Error in processCallAccept", e);
        }
    }

    /**
     * Cancels all notifications and stops any active vibration.
     */
    private void cleanupNotificationsAndVibration(Context context) {

        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
                Log.d(TAG, "Notifications canceled");
            }
        } catch (Exception e) {
            Log.w(TAG, "Error canceling notifications", e);
        }

        try {
            // The instanceof check also rejects null, so no separate null test is needed.
            Object vibratorObj = context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibratorObj instanceof Vibrator) {
                Vibrator vibrator = (Vibrator) vibratorObj;
                if (vibrator.hasVibrator()) {
                    vibrator.cancel();
                    Log.d(TAG, "Vibration canceled");
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Error canceling vibration", e);
        }
    }

    /**
     * Starts SplashActivity with call data, handling Android 10+ restrictions safely.
     */
    private void startActivitySafely(Context context, CallData callData) {
        try {
            // Use application context to avoid context leaks
            Context appContext = context.getApplicationContext();
            // Falls back to the receiver's context when no application context is available.
            if (appContext == null) {
                appContext = context;
            }

            // Validate call data
            if (!callData.isValid()) {
                Log.w(TAG, "Invalid call data, starting fallback");
                startFallbackActivity(appContext);
                return;
            }

            // For Android 10+ check if we can start activity from background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!canStartActivityFromBackground(appContext)) {
                    Log.w(TAG, "Cannot start activity from background, using alternative method");
                    handleBackgroundActivityRestriction(appContext, callData);
                    return;
                }
            }

            // Start activity
            Intent activityIntent = createCallIntent(appContext, callData);
            appContext.startActivity(activityIntent);
            Log.d(TAG, "Call activity started successfully");

        } catch (SecurityException e) {
            Log.e(TAG, "Security exception starting activity", e);
            // Uses the original context because appContext is scoped to the try block and not
            // visible in the catch.
            handleSecurityException(context, callData);
        } catch (Exception e) {
            Log.e(TAG, "Error starting activity", e);
            startFallbackActivity(context);
        }
    }

    /**
     * Checks whether an activity may be started from the background.
     */
    private boolean canStartActivityFromBackground(Context context) {
        // There are no restrictions before Android 10, and from then on the user's tap on the
        // notification action lets this receiver start the activity.
        return true;
    }

    /**
     * Handles the case where activity start is restricted.
     */
    private void handleBackgroundActivityRestriction(Context context, CallData callData) {
        try {
            Log.d(TAG, "Using PendingIntent method for background restriction");

            startFallbackActivity(context);

        } catch (Exception e) {
            Log.e(TAG, "Error handling background restriction", e);
            startFallbackActivity(context);
        }
    }

    /**
     * Handles SecurityException when starting activity.
     */
    private void handleSecurityException(Context context, CallData callData) {
        try {
            // Try alternative approach - start with FLAG_ACTIVITY_NEW_TASK
            Log.w(TAG, "Security exception, trying alternative approaches");

            Intent retryIntent = createSafeIntent(context, callData);
            context.startActivity(retryIntent);

        } catch (Exception e) {
            Log.e(TAG, "Safe intent also failed", e);
            startFallbackActivity(context);
        }
    }
    private Intent createCallIntent(Context context, CallData callData) {
        Intent intent = new Intent(context, SplashActivity.class);

        // Add call data as extras
        intent.putExtra("type", callData.type);
        intent.putExtra("channelId", callData.channelId);
        intent.putExtra("callToken", callData.callToken);
        intent.putExtra("action", "accept_call");
        // Wall-clock milliseconds at the moment the intent is built.
        intent.putExtra("timestamp", System.currentTimeMillis());
        intent.putExtra("source", "notification_receiver");

        // Set appropriate flags for Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API 31+)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10-11 (API 29-30)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            // Older versions
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    /**
     * Creates a safe intent with minimal restrictions.
     */
    private Intent createSafeIntent(Context context, CallData callData) {
        // Carries none of the call fields, only an action and a timestamp.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("action", "safe_call_accept");
        intent.putExtra("timestamp", System.currentTimeMillis());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts a fallback activity when main activity fails.
     */
    private void startFallbackActivity(Context context) {
        try {
            Intent fallbackIntent = new Intent(context, SplashActivity.class);
            fallbackIntent.putExtra("action", "notification_fallback");
            fallbackIntent.putExtra("source", "receiver_fallback");
            fallbackIntent.putExtra("timestamp", System.currentTimeMillis());
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallbackIntent);
            Log.d(TAG, "Fallback activity started");
        } catch (Exception e) {
            // The exception is swallowed and no further start is attempted.
            Log.e(TAG, "Even fallback failed - this should not happen", e);
            // At this point, we can't do much more
        }
    }

    /**
     * Extracts call data from the intent.
     * @param intent The received intent
     * @return CallData object with extracted data
     */
    private CallData extractCallData(Intent intent) {
        // Missing extras and any extraction error both yield a CallData with all fields null,
        // which isValid rejects.
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return new CallData(null, null, null);
            }

            String type = extras.getString("type");
            String channelId = extras.getString("channelId");
            String callToken = extras.getString("callToken");

            // Only the presence of channelId and callToken is logged, not their values.
            Log.d(TAG, "Extracted - Type: " + type +
                    ", ChannelId present: " + (channelId != null) +
                    ", Token present: " + (callToken != null));

            return new CallData(type, channelId, callToken);

        } catch (Exception e) {
            Log.e(TAG, "Error extracting call data", e);
            return new CallData(null, null, null);
        }
    }

    /**
     * Immutable class to hold call data safely.
     */
    private static class CallData {
        final String type;
        final String channelId;
        final String callToken;

        /**
         * Each field is trimmed, and blank input becomes null; for example "  abc " becomes "abc"
         * and "   " becomes null.
         */
        CallData(String type, String channelId, String callToken) {
            // Sanitize data
            this.type = sanitizeString(type);
            this.channelId = sanitizeString(channelId);
            this.callToken = sanitizeString(callToken);
        }

        private static String sanitizeString(String input) {
            if (input == null) return null;
            String trimmed = input.trim();
            return trimmed.isEmpty() ? null : trimmed;
        }

        /**
         * After sanitizeString, any non-null field is non-empty, so the null checks alone decide
         * the result.
         */
        boolean isValid() {
            return type != null && channelId != null && callToken != null
                    && type.length() > 0 && channelId.length() > 0 && callToken.length() > 0;
        }

        @Override
        public String toString() {
            // The token is reported only as present or absent, never by value.
            return "CallData{" +
                    "type='" + type + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", hasToken=" + (callToken != null) +
                    '}';
        }
    }
}
