/*
 * Posts Android notifications, using a circular profile photo as the large icon when one is given.
 * createNotification checks the destroyed flag, the context and the posting permission. It then
 * either starts a Glide bitmap load, whose SafeCustomTarget callbacks call back into the builder,
 * or decodes a placeholder drawable; both paths end in createNotificationInternal. That method
 * picks a channel matching the sound and vibration choice and posts a grouped notification. Once a
 * shared counter reaches four, it also posts a group summary under a fixed id. The channel-id set
 * and the counter are static, so all instances share them.
 */
package com.evlaza.android.service.onesignal.notificationBuilder;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalNotificationBuilder {
    private static final String TAG = "LocalNotificationBuilder";
    /**
     * Base of every channel id. initNotificationChannel appends _silent and/or _still to it, so at
     * most four channels can exist.
     */
    private static final String CHANNEL_ID = "push_notification";
    private static final String CHANNEL_NAME = "Push Notifications";
    private static final String CHANNEL_DESCRIPTION = "Notifications from Lumora";

    // Notification sınırları
    private static final int MAX_VISIBLE_NOTIFICATIONS = 4;
    /**
     * Serves as both the notification id and the PendingIntent request code of the summary, so
     * each new summary replaces the previous one instead of adding another.
     */
    private static final int SUMMARY_NOTIFICATION_ID = 1000;

    // Memory leak prevention için WeakReference
    private final WeakReference<Context> contextRef;

    // Thread-safe static set of the channel ids made so far
    private static final Set<String> createdChannels = ConcurrentHashMap.newKeySet();

    /**
     * Set once by destroy and never cleared. It is volatile so a destroy call is seen by checks
     * made on other threads, including the Glide callbacks.
     */
    private volatile boolean isDestroyed = false;

    public LocalNotificationBuilder(Context context) {
        // Only the application context is kept. A null context leaves the reference empty, and
        // createNotification logs and returns.
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
    }

    /**
     * Returns without posting when the builder is destroyed, the context has been collected or
     * permission is missing. The timestamp is taken here, so the shown time and sort key reflect
     * the request, not when an image load finishes.
     */
    public void createNotification(String title, String body, boolean isSound,
                                   boolean isVibration, String userProfilePhoto) {
        if (isDestroyed) {
            Log.w(TAG, "LocalNotificationBuilder is destroyed, ignoring notification request");
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context is null, cannot create notification");
            return;
        }

        // Permission check
        if (!hasNotificationPermission(context)) {
            Log.w(TAG, "Notification permission not granted");
            return;
        }

        NotificationData data = new NotificationData(title, body, isSound, isVibration, userProfilePhoto, System.currentTimeMillis());

        // The photo path is asynchronous and may post later; the default path posts before this
        // method returns.
        if (shouldLoadImage(userProfilePhoto)) {
            loadImageAndCreateNotification(context, data);
        } else {
            createNotificationWithDefaultImage(context, data);
        }
    }

    /**
     * Sends null, blank, the placeholder file name and the text "null" straight to the default
     * image without any network request. It also returns false once the builder is destroyed.
     */
    private boolean shouldLoadImage(String userProfilePhoto) {
        return userProfilePhoto != null &&
                !userProfilePhoto.trim().isEmpty() &&
                !userProfilePhoto.equals("profile_image_placeholder.png") &&
                !userProfilePhoto.equals("null") &&
                !isDestroyed;
    }

    private void loadImageAndCreateNotification(Context context, NotificationData data) {
        if (isDestroyed) return;

        // The photo name is trimmed before conversion, matching the trim that shouldLoadImage uses
        // for its blank check.
        String imageUrl = "https://cdn.example/upload/images/"
                + AppConstants.ImagesFolder.SMALL.getType()
                + CommonUtils.getWebpImageName(data.userProfilePhoto.trim());

        // Only exceptions thrown while setting up the request land in this catch. Failures during
        // the load itself arrive later through SafeCustomTarget.onLoadFailed.
        try {
            // The load gives up after 3000 ms and yields a 128x128 circle. The error drawable is
            // the same placeholder, though onLoadFailed ignores it and decodes the resource
            // itself.
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(3000)
                    .override(128, 128)
                    .placeholder(R.drawable.profile_image_placeholder_circle)
                    .error(R.drawable.profile_image_placeholder_circle);

            // Static class kullanarak memory leak prevention
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(new SafeCustomTarget(this, data));

        } catch (Exception e) {
            Log.e(TAG, "Error loading image with Glide", e);
            if (!isDestroyed) {
                createNotificationWithDefaultImage(context, data);
            }
        }
    }

    /**
     * If decoding fails, or decodeResource returns null, a null bitmap is passed on and
     * createNotificationInternal posts without a large icon.
     */
    private void createNotificationWithDefaultImage(Context context, NotificationData data) {
        if (isDestroyed) return;

        Bitmap defaultBitmap = null;
        try {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_image_placeholder_circle);
        } catch (Exception e) {
            Log.w(TAG, "Error loading default bitmap", e);
        }

        createNotificationInternal(context, data, defaultBitmap);
    }

    /**
     * Every exception inside is caught and logged, so neither createNotification nor the Glide
     * callbacks ever see a failure here. Once the pending intent and ids are made, it picks the
     * channel before the builder uses its id, posts the notification, and only then considers the
     * summary.
     */
    void createNotificationInternal(Context context, NotificationData data, Bitmap largeIcon) {
        if (isDestroyed) {
            Log.w(TAG, "Builder is destroyed, skipping notification creation");
            return;
        }

        if (context == null) {
            Log.e(TAG, "Context is null in createNotificationInternal");
            return;
        }

        try {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // Time-based request code for PendingIntent
            int requestCode = generateNotificationId();

            // The intent carries no extras, so every notification opens SplashActivity the same
            // way. FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // The id comes from the current millisecond, so two notifications posted within the
            // same millisecond get the same id, and the second replaces the first.
            int notificationId = generateNotificationId();

            // The counter rises on every call that reaches this point, even if showNotification
            // later finds permission revoked. Nothing here lowers it when a notification is
            // dismissed; destroy sets it back to zero.
            int currentCount = notificationCounter.incrementAndGet();

            // Resolved before the builder is made, so on Android 8 and later the channel exists by
            // the time the notification is posted.
            String channelId = initNotificationChannel(data.isSound, data.isVibration);
            // A null title falls back to the app name and a null body to empty text. For the sort
            // key, timestamp 1000 gives 9223372036854774807 and timestamp 2000 gives
            // 9223372036854773807. Real timestamps keep the key at 19 digits, so string order
            // matches numeric order and newer notifications sort first.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.app_logo_notification)
                    .setContentTitle(data.title != null ? data.title : "Lumora")
                    .setContentText(data.body != null ? data.body : "")
                    .setContentIntent(pendingIntent)
                    .setStyle(getContentStyle(data.title, data.body))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setWhen(data.timestamp)
                    .setShowWhen(true)
                    .setGroup(GROUP_KEY) // Notification grouping için
                    .setSortKey(String.valueOf(Long.MAX_VALUE - data.timestamp)); // En yeni bildirimleri üste al

            // Safe color setting
            try {
                builder.setColor(ContextCompat.getColor(context, R.color.white));
            } catch (Exception e) {
                Log.w(TAG, "Error setting notification color", e);
            }

            // Large icon handling
            if (largeIcon != null && !largeIcon.isRecycled()) {
                // A recycled bitmap can no longer be used, so it is dropped and the notification
                // is posted without a large icon.
                builder.setLargeIcon(largeIcon);
            }

            // Sound handling
            if (data.isSound) {
                // From Android 8 the channel decides sound and vibration. This setting and the
                // vibrate pattern below take effect only on older versions, which read them from
                // the builder.
                try {
                    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (notificationSound != null) {
                        builder.setSound(notificationSound);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Error setting notification sound", e);
                }
            }

            // Vibration handling
            if (data.isVibration) {
                try {
                    // Timings are in milliseconds: no delay, vibrate 500, pause 200, vibrate 500.
                    // This is the same pattern given to vibrating channels.
                    builder.setVibrate(new long[]{0, 500, 200, 500});
                } catch (Exception e) {
                    Log.w(TAG, "Error setting notification vibration", e);
                }
            }

            // Notification'ı göster
            showNotification(context, builder, notificationId);

            // 4 veya daha fazla bildirim varsa, özet bildirimi güncelle
            if (currentCount >= MAX_VISIBLE_NOTIFICATIONS) {
                // For example, the fourth counted call makes currentCount 4 and posts a summary
                // showing 4. Each later call re-posts it with the higher count under the same
                // fixed id, so only one summary exists.
                createSummaryNotification(context, currentCount, channelId);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error creating notification", e);
        }
    }

    /**
     * Uses the channel of the notification that triggered it. Like createNotificationInternal, it
     * catches and logs all exceptions.
     */
    private void createSummaryNotification(Context context, int notificationCount, String channelId) {
        try {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    SUMMARY_NOTIFICATION_ID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // setGroupSummary marks this as the summary of the GROUP_KEY group. Sort key "0" ranks
            // before the 19-digit keys of the grouped notifications.
            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.app_logo_notification)
                    .setContentTitle("Lumora")
                    .setContentText(notificationCount + " yeni bildirim")
                    .setContentIntent(pendingIntent)
                    .setGroup(GROUP_KEY)
                    .setGroupSummary(true) // Bu bir özet bildirimi
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setSortKey("0"); // En üstte görünsün

            // Safe color setting
            try {
                summaryBuilder.setColor(ContextCompat.getColor(context, R.color.white));
            } catch (Exception e) {
                Log.w(TAG, "Error setting summary notification color", e);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            if (hasNotificationPermission(context) &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationManager.notify(SUMMARY_NOTIFICATION_ID, summaryBuilder.build());
                Log.d(TAG, "Summary notification shown for " + notificationCount + " notifications");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error creating summary notification", e);
        }
    }

    /**
     * Permission is checked again because it can be revoked between the check in
     * createNotification and this point, especially after an image load. A SecurityException from
     * notify is caught and logged separately.
     */
    private void showNotification(Context context, NotificationCompat.Builder builder, int notificationId) {
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            if (hasNotificationPermission(context)) {
                notificationManager.notify(notificationId, builder.build());
                Log.d(TAG, "Notification shown successfully with ID: " + notificationId);
            } else {
                Log.w(TAG, "Notification permission revoked, cannot show notification");
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Security exception showing notification", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error showing notification", e);
        }
    }

    /**
     * A null or empty body or title leaves that part of the expanded view unset, so the collapsed
     * text is shown instead. The summary line is always the fixed app name.
     */
    private NotificationCompat.BigTextStyle getContentStyle(String title, String body) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        try {
            if (body != null && !body.isEmpty()) {
                style.bigText(body);
            }
            if (title != null && !title.isEmpty()) {
                style.setBigContentTitle(title);
            }
            style.setSummaryText("Lumora");
        } catch (Exception e) {
            Log.w(TAG, "Error setting notification style", e);
        }

        return style;
    }

    /**
     * From Android 8 a notification sounds and vibrates as its channel does, and a channel keeps
     * its settings once made, so each choice of sound and vibration has a channel of its own.
     * Returns the id of the channel for this choice.
     */
    private String initNotificationChannel(boolean isSound, boolean isVibration) {
        // For example, sound off and vibration on gives push_notification_silent, and both off
        // gives push_notification_silent_still. The lookup before any lock is the fast path once
        // an id has been recorded.
        String channelId = CHANNEL_ID + (isSound ? "" : "_silent") + (isVibration ? "" : "_still");
        if (createdChannels.contains(channelId)) return channelId;

        Context context = contextRef.get();
        // Returns without creating or recording the channel, so a later call tries again.
        if (context == null) return channelId;

        // Android API level kontrolü
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Channels do not exist before Android 8. The id is recorded only so that later calls
            // take the fast path.
            createdChannels.add(channelId);
            return channelId;
        }

        // Double-checked locking pattern for thread safety
        synchronized (LocalNotificationBuilder.class) {
            // The lock is on the class because createdChannels is static and shared across
            // instances. The check is repeated because another thread may have created the channel
            // between the first check and taking the lock.
            if (createdChannels.contains(channelId)) return channelId;

            try {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (notificationManager == null) {
                    Log.e(TAG, "NotificationManager is null");
                    return channelId;
                }

                // Kanal zaten var mı kontrol et
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    // A channel already known to the system is recorded as it is, with its
                    // existing settings left unchanged.
                    createdChannels.add(channelId);
                    return channelId;
                }

                // IMPORTANCE_HIGH lets the system show these notifications as heads-up. All four
                // variants share one display name.
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                );

                channel.setDescription(CHANNEL_DESCRIPTION);
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                // Vibration is enabled or disabled per channel, matching the suffix in its id.
                channel.enableVibration(isVibration);
                // A pattern turns vibration on again, so a channel without it gets none.
                channel.setVibrationPattern(isVibration ? new long[]{0, 500, 200, 500} : null);

                // Safe sound setting
                try {
                    // When the default URI is available, a silent channel is given a null sound so
                    // it plays nothing. A sounding channel gets the default notification tone with
                    // notification audio attributes.
                    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (notificationSound != null) {
                        channel.setSound(isSound ? notificationSound : null,
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .build());
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Error setting channel sound", e);
                }

                // The id is recorded only after creation succeeds. If an exception skips this, the
                // id stays unrecorded and the next call tries again.
                notificationManager.createNotificationChannel(channel);
                createdChannels.add(channelId);
                Log.d(TAG, "Notification channel created successfully");

            } catch (Exception e) {
                Log.e(TAG, "Error creating notification channel", e);
            }
        }
        return channelId;
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions count
     * as granted. Any exception during the check returns false, and nothing is posted.
     */
    private boolean hasNotificationPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error checking notification permission", e);
            return false;
        }
    }

    private int generateNotificationId() {
        // Reducing modulo Integer.MAX_VALUE keeps the value within int range. For example,
        // 1,700,000,000,000 ms gives 1,340,435,223. Calls within the same millisecond return the
        // same value.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    // Cleanup method
    public void destroy() {
        // The flag is one-way; a destroyed builder cannot be reused, and an image load still in
        // flight is dropped by its callback's check. The counter is static, so this also resets
        // the summary count for every other instance.
        isDestroyed = true;
        notificationCounter.set(0);
        // WeakReference will be cleared by GC
    }

    // Safe CustomTarget implementation
    private static class SafeCustomTarget extends CustomTarget<Bitmap> {
        // Held strongly, so the builder stays reachable until the image load completes.
        private final LocalNotificationBuilder builder;
        private final NotificationData data;

        /**
         * The target carries its own copy of the request data because the load completes after
         * createNotification has returned.
         */
        SafeCustomTarget(LocalNotificationBuilder builder, NotificationData data) {
            this.builder = builder;
            this.data = data;
        }

        /**
         * The bitmap is used as the large icon. If the builder is destroyed or the bitmap is
         * recycled, nothing is posted, with no fallback to the default image.
         */
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (builder == null || builder.isDestroyed) {
                Log.w(TAG, "Builder destroyed or bitmap invalid in onResourceReady");
                return;
            }

            if (resource == null || resource.isRecycled()) {
                Log.w(TAG, "Builder destroyed or bitmap invalid in onResourceReady");
                return;
            }

            Context context = builder.contextRef.get();
            if (context != null) {
                builder.createNotificationInternal(context, data, resource);
            } else {
                Log.w(TAG, "Context is null in onResourceReady");
            }
        }

        /**
         * The error drawable Glide passes in is not used. Instead the placeholder resource is
         * decoded again, so a failed load still posts the notification, just without the photo.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            Log.w(TAG, "Failed to load notification image");

            if (builder == null || builder.isDestroyed) return;

            Context context = builder.contextRef.get();
            if (context != null) {
                builder.createNotificationWithDefaultImage(context, data);
            } else {
                Log.w(TAG, "Context is null in onLoadFailed");
            }
        }

        /**
         * No state is released here; the target keeps no reference to the bitmap after
         * onResourceReady.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // Called when resource is no longer needed - clear any cached references here if needed
        }
    }

    // Static notification counter
    private static final AtomicInteger notificationCounter = new AtomicInteger(0);

    // Grouping için sabit key
    private static final String GROUP_KEY = "evlaza_notifications";

    // Data holder class
    private static class NotificationData {
        /**
         * Holds the request's values unchanged while an image load is in flight, so the
         * notification is posted with the title, flags and timestamp of the original request.
         */
        final String title;
        final String body;
        final boolean isSound;
        final boolean isVibration;
        final String userProfilePhoto;
        final long timestamp;

        NotificationData(String title, String body, boolean isSound, boolean isVibration,
                         String userProfilePhoto, long timestamp) {
            this.title = title;
            this.body = body;
            this.isSound = isSound;
            this.isVibration = isVibration;
            this.userProfilePhoto = userProfilePhoto;
            this.timestamp = timestamp;
        }
    }
}
