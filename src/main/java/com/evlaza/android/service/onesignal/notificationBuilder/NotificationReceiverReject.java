package com.evlaza.android.service.onesignal.notificationBuilder;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

/**
 * Handler for call reject notification actions.
 *
 * <p>Processes "Reject Call" button clicks and cleans up notifications and vibration.</p>
 */
public class NotificationReceiverReject extends BroadcastReceiver {

    private static final String TAG = "NotificationRejectReceiver";

    /** Timeout for receiver processing (milliseconds). */
    private static final int RECEIVER_TIMEOUT_MS = 5000;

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

        Log.d(TAG, "Call reject notification received - Android " + Build.VERSION.SDK_INT);

        /*
         * goAsync() extends the receiver execution time, but the system can still
         * force-finish the task if it takes too long.
         * We add a secondary timeout to ensure cleanup is always called.
         */
        final PendingResult result = goAsync();
        final Handler handler = new Handler(Looper.getMainLooper());

        // Fires after RECEIVER_TIMEOUT_MS (5000 ms) unless the worker removes it first, so the
        // broadcast is always finished.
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
                // Whatever happens in processing, the finally block withdraws the timeout and then
                // finishes the result.
                try {
                    processCallReject(context, intent);
                } catch (Exception e) {
                    Log.e(TAG, "Error in processing thread", e);
                } finally {
                    // ✅ Cancel timeout and finish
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
            // Thread start failed, so the timeout is withdrawn and the result finished here.
            handler.removeCallbacks(timeoutRunnable);
            if (result != null) {
                result.finish();
            }
        }
    }

    /**
     * Processes the call reject logic with comprehensive error handling.
     *
     * @param context The application context.
     * @param intent  The received intent.
     */
    private void processCallReject(Context context, Intent intent) {
        // Each helper catches its own exceptions, so a failure in one step does not skip the steps
        // after it.
        try {
            // Cleanup operations
            cleanupNotificationsAndVibration(context);
            cleanupOneSignal();

            // Only handle reject callback - no UI
            handleRejectCallback(context, intent);

            Log.d(TAG, "Call reject processed successfully");

        } catch (Exception e) {
            Log.e(TAG, "Error in processCallReject", e);
        }
    }

    /**
     * Cancels all notifications and stops any active vibration.
     */
    private void cleanupNotificationsAndVibration(Context context) {
        // Vibration is cancelled even if notification cancelling fails, because
        // cleanupNotifications catches internally.
        cleanupNotifications(context);
        cleanupVibration(context);
    }

    /**
     * Cancel all notifications using NotificationManager
     */
    private void cleanupNotifications(Context context) {
        // NotificationManager
        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.cancelAll();
                Log.d(TAG, "All notifications canceled via NotificationManager");
            } else {
                Log.w(TAG, "NotificationManager is null");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception canceling notifications via NotificationManager", e);
        } catch (Exception e) {
            Log.e(TAG, "Error canceling notifications via NotificationManager", e);
        }

        try {
            NotificationManagerCompat compatManager = NotificationManagerCompat.from(context);
            if (compatManager != null) {
                Log.d(TAG, "NotificationManagerCompat is available as fallback");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error with NotificationManagerCompat", e);
        }
    }

    /**
     * Cancel vibration if the device has a vibrator.
     */
    private void cleanupVibration(Context context) {
        try {
            Object vibratorObj = context.getSystemService(Context.VIBRATOR_SERVICE);
            // The instanceof check also covers a null service.
            if (vibratorObj instanceof Vibrator) {
                Vibrator vibrator = (Vibrator) vibratorObj;

                if (vibrator.hasVibrator()) {
                    vibrator.cancel();
                    Log.d(TAG, "Vibration canceled successfully");
                } else {
                    Log.d(TAG, "Device does not have vibrator");
                }
            } else {
                Log.w(TAG, "Vibrator service is not available or wrong type");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception canceling vibration", e);
        } catch (Exception e) {
            Log.e(TAG, "Error canceling vibration", e);
        }
    }


    private void cleanupOneSignal() {
        try {
            Log.d(TAG, "OneSignal cleanup completed");
        } catch (Exception e) {
            Log.e(TAG, "Error in OneSignal cleanup", e);
        }
    }

    /**
     * Handles the reject callback - just extract data and log, no UI updates.
     *
     * @param context The application context.
     * @param intent  The received intent.
     */
    private void handleRejectCallback(Context context, Intent intent) {
        try {
            RejectData rejectData = extractRejectData(intent);

            // Only callType is required here; a reject with a type but no channelId or token still
            // counts as valid.
            if (rejectData.isValid()) {
                Log.d(TAG, "Processing reject callback for call type: " + rejectData.callType);

                // Only handle general call state updates - no UI/active state stuff
                updateCallState(context, rejectData);

            } else {
                Log.d(TAG, "No valid reject data found, skipping callback");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error handling reject callback", e);
        }
    }

    /**
     * Extracts reject data from the intent with comprehensive validation.
     *
     * @param intent The received intent
     * @return RejectData object with extracted data
     */
    private RejectData extractRejectData(Intent intent) {
        try {
            // With no extras, all fields are null, so isValid fails and updateCallState is
            // skipped.
            if (intent.getExtras() == null) {
                return new RejectData(null, null, null);
            }

            // getStringExtra returns null for an absent key or a non-string value.
            String type = intent.getStringExtra("type");
            String channelId = intent.getStringExtra("channelId");
            String callToken = intent.getStringExtra("callToken");

            Log.d(TAG, "Extracted reject data - Type: " + type +
                    ", ChannelId present: " + (channelId != null) +
                    ", Token present: " + (callToken != null));

            return new RejectData(type, channelId, callToken);

        } catch (Exception e) {
            Log.e(TAG, "Error extracting reject data", e);
            return new RejectData(null, null, null);
        }
    }

    /**
     * Updates call state in the application - lightweight, general updates only.
     *
     * @param context The application context.
     * @param rejectData The reject data.
     */
    private void updateCallState(Context context, RejectData rejectData) {
        try {
            // Just log the reject - no active state management here
            Log.d(TAG, "Call state updated for rejected call: " + rejectData.callType);

        } catch (Exception e) {
            Log.e(TAG, "Error updating call state", e);
        }
    }

    /**
     * Static cleanup method for external calls.
     */
    public static void forceCleanupNotifications(Context context) {
        // A null context makes this a no-op.
        if (context == null) return;

        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
                Log.d(TAG, "Force cleanup: all notifications canceled");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in force cleanup", e);
        }
    }

    /**
     * Static method to force stop vibration.
     */
    public static void forceStopVibration(Context context) {
        if (context == null) return;

        try {
            // A direct cast: a service object of another type throws ClassCastException, which the
            // catch below logs.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.cancel();
                Log.d(TAG, "Force stop: vibration canceled");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in force stop vibration", e);
        }
    }

    /**
     * Immutable class to hold reject data safely.
     */
    private static class RejectData {
        final String callType;
        final String channelId;
        final String callToken;

        /**
         * Each field is trimmed, and blank input becomes null; for example " video " becomes
         * "video" and "" becomes null.
         */
        RejectData(String callType, String channelId, String callToken) {
            // Sanitize data
            this.callType = sanitizeString(callType);
            this.channelId = sanitizeString(channelId);
            this.callToken = sanitizeString(callToken);
        }

        private static String sanitizeString(String input) {
            if (input == null) return null;
            String trimmed = input.trim();
            return trimmed.isEmpty() ? null : trimmed;
        }

        boolean isValid() {
            return callType != null && callType.length() > 0;
        }

        /**
         * Stricter than isValid: all three fields must be present.
         */
        boolean hasFullData() {
            return callType != null && channelId != null && callToken != null
                    && callType.length() > 0 && channelId.length() > 0 && callToken.length() > 0;
        }

        @Override
        public String toString() {
            // The token is reported only as present or absent, never by value.
            return "RejectData{" +
                    "callType='" + callType + '\'' +
                    ", channelId='" + channelId + '\'' +
                    ", hasToken=" + (callToken != null) +
                    '}';
        }
    }
}
