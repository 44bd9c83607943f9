/*
 * Posts incoming-call notifications. createNotification checks the builder's state, the context
 * and the notification permission, packs the arguments into an immutable data holder, then either
 * fetches the caller's photo with Glide or decodes a bundled placeholder. Both paths end in
 * createNotificationInternal, which picks a channel keyed on the sound and vibration flags, adds
 * reject and accept actions and a full-screen intent, and posts through showNotification. A
 * volatile destroyed flag, checked at each step and in the Glide callback, stops work after
 * destroy(). Channel ids already set up are kept in a static set shared by every instance.
 */
package com.evlaza.android.service.onesignal.notificationBuilder;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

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
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalNotificationForCallBuilder {

    private static final String TAG = "CallNotificationBuilder";
    /**
     * All call notifications share this group, and the sort key set in createNotificationInternal
     * orders them within it.
     */
    private static final String CALL_GROUP_KEY = "evlaza_call_notifications";
    private static final String CHANNEL_ID = "call_channel";
    private static final String CHANNEL_NAME = "Call Notifications";
    private static final String CHANNEL_DESCRIPTION = "Incoming call notifications";

    /**
     * Weak, so the builder never keeps the context alive; every method that reads it must cope
     * with null, which here means logging and giving up.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Volatile because destroy() and the Glide callback that reads the flag may run on different
     * threads; nothing sets it back to false.
     */
    private volatile boolean isDestroyed = false;
    /**
     * This is static, so each channel is set up once per process, shared by all instances.
     */
    private static final Set<String> createdChannels = ConcurrentHashMap.newKeySet();

    public LocalNotificationForCallBuilder(Context context) {
        // A null argument leaves the reference empty, so every later request stops at the null
        // context check.
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null); // Application context kullan
    }

    /**
     * Entry point. It returns with only a log when the builder is destroyed, the context is gone
     * or POST_NOTIFICATIONS is denied on Android 13 and later. Otherwise the photo check picks the
     * path: a photo of "null" or "  " goes straight to the placeholder, while "abc.jpg" is fetched
     * first and posted from Glide's callback.
     */
    public void createNotification(String title, String username, String userProfilePhoto,
                                   String notificationType, String channelId, String callToken,
                                   boolean isSound, boolean isVibration) {
        if (isDestroyed) {
            Log.w(TAG, "LocalNotificationForCallBuilder is destroyed, ignoring notification request");
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context is null, cannot create call notification");
            return;
        }

        // İzin kontrolü yap
        if (!hasNotificationPermission(context)) {
            Log.w(TAG, "Notification permission not granted");
            return;
        }

        // The timestamp is taken once, here, so the shown time and the sort key reflect the
        // request rather than when a slow image load finished. A null username becomes the fixed
        // fallback text.
        final CallNotificationData notificationData = new CallNotificationData(
                title,
                username != null ? username : "Bilinmeyen",
                userProfilePhoto,
                notificationType,
                channelId,
                callToken,
                isSound,
                isVibration,
                System.currentTimeMillis()
        );

        // Resim yükleme gerekip gerekmediğini kontrol et
        if (shouldLoadImage(userProfilePhoto)) {
            loadImageAndCreateNotification(context, notificationData);
        } else {
            createNotificationWithDefaultImage(context, notificationData);
        }
    }

    /**
     * True only for a non-blank name that is neither the placeholder file name nor the literal
     * text "null", and only while the builder is live. The checks run left to right, so a null
     * photo is caught before trim() is called.
     */
    private boolean shouldLoadImage(String userProfilePhoto) {
        return userProfilePhoto != null &&
                !userProfilePhoto.trim().isEmpty() &&
                !userProfilePhoto.equals("profile_image_placeholder.png") &&
                !userProfilePhoto.equals("null") &&
                !isDestroyed;
    }

    private void loadImageAndCreateNotification(Context context, CallNotificationData data) {
        if (isDestroyed) return;

        // The remote path joins the small-image folder with the trimmed photo name after
        // CommonUtils.getWebpImageName converts it. The photo is known to be non-blank here
        // because shouldLoadImage passed.
        String imageUri = "https://images.example/upload/images/"
                + AppConstants.ImagesFolder.SMALL.getType()
                + CommonUtils.getWebpImageName(data.userProfilePhoto.trim());

        try {
            // Glide crops the image to a circle, scales it to 128 by 128 pixels, caches both
            // source and result on disk and gives up after 3000 ms. On error it calls
            // onLoadFailed, which posts with the decoded default image.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(3000)
                    .override(128, 128)
                    .placeholder(R.drawable.profile_image_placeholder_circle)
                    .error(R.drawable.profile_image_placeholder_circle);

            // The load runs asynchronously: this method returns at once, and the notification is
            // posted later from SafeCustomTarget.
            Glide.with(context)
                    .asBitmap()
                    .load(imageUri)
                    .apply(options)
                    .into(new SafeCustomTarget(this, data));

        } catch (Exception e) {
            Log.e(TAG, "Error loading image with Glide", e);
            // Only exceptions thrown while starting the request land here. They fall back to the
            // placeholder path so that the call still shows.
            if (!isDestroyed) {
                createNotificationWithDefaultImage(context, data);
            }
        }
    }

    private void createNotificationWithDefaultImage(Context context, CallNotificationData data) {
        if (isDestroyed) return;

        Bitmap defaultBitmap = null;
        try {
            // decodeResource can return null, and a failure is only logged. Either way the
            // notification is still built, just without a large icon, because
            // createNotificationInternal skips a null bitmap.
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.profile_image_placeholder_circle);
        } catch (Exception e) {
            Log.w(TAG, "Error loading default bitmap", e);
        }

        createNotificationInternal(context, data, defaultBitmap);
    }

    /**
     * Package-private so the nested target can call it. Any exception that escapes the steps below
     * is logged and swallowed, and then nothing is posted, so callers never see an error.
     */
    void createNotificationInternal(Context context, CallNotificationData data, Bitmap bigIcon) {
        if (isDestroyed) {
            Log.w(TAG, "Builder is destroyed, skipping call notification creation");
            return;
        }

        if (context == null) {
            Log.e(TAG, "Context is null in createNotificationInternal");
            return;
        }

        try {
            Uri callSound = null;
            // From Android O the channel's sound plays and this per-notification sound is
            // ignored, so the channel is the one made for this choice of sound and vibration.
            if (data.isSound) {
                try {
                    // The URI names the raw resource by its numeric id under the app's package, a
                    // form the platform resolves for resource sounds.
                    callSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.call_sound);
                } catch (Exception e) {
                    Log.w(TAG, "Error creating call sound URI", e);
                }
            }

            // initNotificationChannel runs as an argument, so on Android O and later the channel
            // exists before anything is posted. PRIORITY_MAX matters only below Android O; from O
            // on, the channel's high importance takes its place.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                    initNotificationChannel(data.isSound, data.isVibration))
                    .setSmallIcon(R.drawable.ic_baseline_local_phone_24)
                    .setContentTitle(data.title)
                    .setContentText(data.username)
                    .setStyle(getContentStyle(data.title, data.username))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setFullScreenIntent(createFullScreenIntent(data), true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(data.timestamp)
                    .setShowWhen(true)
                    .setGroup(CALL_GROUP_KEY)
                    .setSortKey("call_" + (Long.MAX_VALUE - data.timestamp));

            if (callSound != null) {
                notificationBuilder.setSound(callSound);
            }

            // A recycled bitmap cannot be drawn, so it is left out and the notification shows
            // without a large icon.
            if (bigIcon != null && !bigIcon.isRecycled()) {
                notificationBuilder.setLargeIcon(bigIcon);
            }

            // Action buttons
            try {
                // Reject is added before accept, so the buttons appear in that order. A failure
                // here is logged and the notification is still posted, without the actions not yet
                // added.
                notificationBuilder.addAction(getRejectButton(context));
                notificationBuilder.addAction(getAcceptButton(context, data));
            } catch (Exception e) {
                Log.e(TAG, "Error adding notification actions", e);
            }

            // The vibration flag is passed on because below Android 12 the device is vibrated
            // directly after posting.
            showNotification(context, notificationBuilder, data.isVibration);

        } catch (Exception e) {
            Log.e(TAG, "Error creating call notification", e);
        }
    }

    /**
     * Permission is checked again because it can be revoked while an image is loading.
     * SecurityException is caught on its own so that a refusal at notify time is logged apart from
     * other failures.
     */
    private void showNotification(Context context, NotificationCompat.Builder builder, boolean vibration) {
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            if (!hasNotificationPermission(context)) {
                Log.w(TAG, "Notification permission revoked, cannot show call notification");
                return;
            }

            // Call notifications için özel ID
            int notificationId = generateCallNotificationId();
            notificationManager.notify(notificationId, builder.build());

            Log.d(TAG, "Call notification shown successfully with ID: " + notificationId);

            if (vibration) {
                setVibration(context);
            }

        } catch (SecurityException e) {
            Log.e(TAG, "Security exception showing call notification", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error showing call notification", e);
        }
    }

    /**
     * Builds the intent the system fires when it shows the call full screen, such as on the lock
     * screen. NEW_TASK is needed to start an activity from outside one, and CLEAR_TOP drops any
     * activities above an existing SplashActivity. It returns null if the context is gone or the
     * build fails.
     */
    private PendingIntent createFullScreenIntent(CallNotificationData data) {
        Context context = contextRef.get();
        if (context == null) return null;

        try {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("type", data.notificationType);
            intent.putExtra("channelId", data.channelId);
            intent.putExtra("callToken", data.callToken);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Pending intents that differ only in extras count as the same, so FLAG_UPDATE_CURRENT
            // would overwrite an earlier one's extras. The random request code keeps them apart. A
            // mutability flag is required when targeting Android 12.
            return PendingIntent.getActivity(context, generateNotificationId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            Log.e(TAG, "Error creating full screen intent", e);
            return null;
        }
    }

    /**
     * On Android 12 and later the accept button opens the activity directly, because there an
     * action may not start an activity through a broadcast receiver. Earlier versions send a
     * broadcast to NotificationReceiverAccept instead.
     */
    private NotificationCompat.Action getAcceptButton(Context context, CallNotificationData data) {
        try {
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = createAcceptIntentWithStack(context, data);
            } else {
                pendingIntent = createSimpleAcceptIntent(context, data);
            }

            return new NotificationCompat.Action(
                    R.drawable.ic_baseline_local_phone_24,
                    "Cevapla",
                    pendingIntent);
        } catch (Exception e) {
            Log.e(TAG, "Error creating accept button", e);
            return null;
        }
    }

    /**
     * Builds the stack from SplashActivity's parents as declared in the manifest, so Back after
     * answering leads through them. If building fails, the broadcast intent is used instead.
     */
    private PendingIntent createAcceptIntentWithStack(Context context, CallNotificationData data) {
        try {
            Intent splashIntent = new Intent(context, SplashActivity.class);
            splashIntent.putExtra("type", data.notificationType);
            splashIntent.putExtra("channelId", data.channelId);
            splashIntent.putExtra("callToken", data.callToken);

            // A receiver can't be part of an activity stack, so the main screen clears the call
            // notification once it opens the call.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(splashIntent);

            // The random request code keeps this pending intent from replacing another one aimed
            // at the same target.
            return stackBuilder.getPendingIntent(generateNotificationId(),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            Log.e(TAG, "Error creating accept intent with stack", e);
            return createSimpleAcceptIntent(context, data);
        }
    }

    /**
     * Path used before Android 12: a broadcast to NotificationReceiverAccept carrying the same
     * three extras as the activity intents.
     */
    private PendingIntent createSimpleAcceptIntent(Context context, CallNotificationData data) {
        try {
            Intent acceptReceiverIntent = new Intent(context, NotificationReceiverAccept.class);
            acceptReceiverIntent.putExtra("type", data.notificationType);
            acceptReceiverIntent.putExtra("channelId", data.channelId);
            acceptReceiverIntent.putExtra("callToken", data.callToken);

            return PendingIntent.getBroadcast(context, generateNotificationId(), acceptReceiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Exception e) {
            Log.e(TAG, "Error creating simple accept intent", e);
            return null;
        }
    }

    private NotificationCompat.Action getRejectButton(Context context) {
        try {
            // The reject intent carries no extras, so the receiver gets no call token or channel
            // id from it.
            Intent rejectIntent = new Intent(context, NotificationReceiverReject.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, generateNotificationId(),
                    rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            return new NotificationCompat.Action(
                    R.drawable.ic_baseline_phone_disabled_24,
                    "Reddet",
                    pendingIntent);
        } catch (Exception e) {
            Log.e(TAG, "Error creating reject button", e);
            return null;
        }
    }

    /**
     * The expanded view swaps the roles: the username becomes the big title, the call title
     * becomes the body, and a fixed summary line is added. Null or empty values are left unset.
     */
    private NotificationCompat.BigTextStyle getContentStyle(String title, String username) {
        try {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            if (title != null && !title.isEmpty()) {
                bigTextStyle.bigText(title);
            }
            if (username != null && !username.isEmpty()) {
                bigTextStyle.setBigContentTitle(username);
            }
            bigTextStyle.setSummaryText("Çalıyor...");
            return bigTextStyle;
        } catch (Exception e) {
            Log.w(TAG, "Error setting content style", e);
            return new NotificationCompat.BigTextStyle();
        }
    }

    private void setVibration(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ için vibration zaten notification channel'da ayarlandı
                Log.d(TAG, "Using notification channel vibration for Android 12+");
                return;
            }

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Only reached below Android 12. The pattern starts at once, then alternates 500
                // ms on and 1000 ms off, and a repeat index of 0 loops it from the start.
                long[] pattern = {0, 500, 1000, 500, 1000, 500, 1000};

                // VibrationEffect exists from Android O; older versions take the array form with
                // the same repeat index.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                } else {
                    vibrator.vibrate(pattern, 0);
                }
            } else {
                Log.w(TAG, "Vibrator not available");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error setting vibration", e);
        }
    }

    /**
     * A channel keeps its sound and vibration once made, so each choice of the two has a channel
     * of its own. Returns the id of the channel for this choice.
     */
    private String initNotificationChannel(boolean isSound, boolean isVibration) {
        // Each feature turned off adds a suffix: sound and vibration give call_channel, no sound
        // gives call_channel_silent, and neither gives call_channel_silent_still.
        String channelId = CHANNEL_ID + (isSound ? "" : "_silent") + (isVibration ? "" : "_still");
        // Reading the concurrent set without the lock is a fast path. The check is repeated inside
        // the lock so two threads cannot both create the same channel.
        if (!createdChannels.contains(channelId)) {
            Context context = contextRef.get();
            // Without a context nothing is created or recorded, so the next call tries again.
            if (context != null) {
                // Channels do not exist below Android O, so the id is only recorded and returned,
                // and the builder ignores it there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    createdChannels.add(channelId);
                    return channelId;
                }

                // Thread safety için double-checked locking
                synchronized (LocalNotificationForCallBuilder.class) {
                    if (!createdChannels.contains(channelId)) {
                        try {
                            NotificationManager notificationManager = (NotificationManager)
                                    context.getSystemService(Context.NOTIFICATION_SERVICE);

                            if (notificationManager == null) {
                                Log.e(TAG, "NotificationManager is null");
                                // Returns without noting the channel, so the next call retries.
                                return channelId;
                            }

                            // A channel left by an earlier process is reused unchanged, since
                            // creating a channel that already exists does not change its sound or
                            // vibration.
                            NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
                            if (existingChannel != null) {
                                createdChannels.add(channelId);
                                return channelId;
                            }

                            // Call channel için özel ayarlar
                            Uri callSound = null;
                            try {
                                callSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.call_sound);
                            } catch (Exception e) {
                                Log.w(TAG, "Error creating sound URI for channel", e);
                            }

                            // IMPORTANCE_HIGH is what lets the notification appear as heads-up.
                            // The name and description are shared by all four variants.
                            NotificationChannel channel = new NotificationChannel(
                                    channelId,
                                    CHANNEL_NAME,
                                    NotificationManager.IMPORTANCE_HIGH
                            );
                            channel.setDescription(CHANNEL_DESCRIPTION);
                            channel.enableLights(true);
                            channel.setLightColor(Color.RED);
                            channel.enableVibration(isVibration);
                            // A pattern turns vibration on again, so a channel without it gets none.
                            channel.setVibrationPattern(isVibration ? new long[]{0, 500, 1000, 500, 1000} : null);
                            channel.setBypassDnd(true); // Call notifications should bypass DND
                            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                channel.setAllowBubbles(true);
                            }

                            // Runs only when the URI was built. For a silent variant the sound is
                            // set to null, which removes the default sound; the ringtone usage
                            // attributes are passed in both cases.
                            if (callSound != null) {
                                try {
                                    channel.setSound(isSound ? callSound : null, new AudioAttributes.Builder()
                                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                            .build()
                                    );
                                } catch (Exception e) {
                                    Log.w(TAG, "Error setting channel sound", e);
                                }
                            }

                            notificationManager.createNotificationChannel(channel);
                            createdChannels.add(channelId);
                            Log.d(TAG, "Call notification channel created successfully");

                        } catch (Exception e) {
                            // The channel stays unnoted after a failure, so a later call tries
                            // again.
                            Log.e(TAG, "Error creating call notification channel", e);
                        }
                    }
                }
            }
        }
        return channelId;
    }

    private boolean hasNotificationPermission(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error checking notification permission", e);
            return false;
        }
    }

    private int generateNotificationId() {
        // Used only as pending-intent request codes, where what matters is that they differ.
        return Math.abs(new Random().nextInt());
    }

    private int generateCallNotificationId() {
        // Takes the clock in milliseconds modulo Integer.MAX_VALUE so it fits in an int;
        // 4294967296 ms gives 2, which is 4294967296 minus 2 × 2147483647.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    public void destroy() {
        // Only sets the flag. A notification already shown stays, and a pending Glide request
        // still completes, but its callback then posts nothing.
        isDestroyed = true;
    }

    // Güvenli CustomTarget implementation
    private static class SafeCustomTarget extends CustomTarget<Bitmap> {
        /**
         * Held weakly so a slow image load does not keep the builder alive; if the builder has
         * been collected, the result is dropped and nothing is posted.
         */
        private final WeakReference<LocalNotificationForCallBuilder> builderRef;
        private final CallNotificationData data;

        SafeCustomTarget(LocalNotificationForCallBuilder builder, CallNotificationData data) {
            this.builderRef = new WeakReference<>(builder);
            this.data = data;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            LocalNotificationForCallBuilder builder = builderRef.get();
            // Posts only if the builder still exists and is not destroyed, and the bitmap can be
            // drawn. Otherwise the event is only logged.
            if (builder != null && !builder.isDestroyed && resource != null && !resource.isRecycled()) {
                Context context = builder.contextRef.get();
                if (context != null) {
                    builder.createNotificationInternal(context, data, resource);
                } else {
                    Log.w(TAG, "Context is null in onResourceReady");
                }
            } else {
                Log.w(TAG, "Builder destroyed or bitmap invalid in onResourceReady");
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A timeout, missing image or bad URL ends here. The call is then posted with the
            // bundled placeholder, so a failed photo never holds it back.
            Log.w(TAG, "Failed to load call notification image");
            LocalNotificationForCallBuilder builder = builderRef.get();
            if (builder != null && !builder.isDestroyed) {
                Context context = builder.contextRef.get();
                if (context != null) {
                    builder.createNotificationWithDefaultImage(context, data);
                } else {
                    Log.w(TAG, "Context is null in onLoadFailed");
                }
            }
        }

        /**
         * Nothing to release: the bitmap goes to the notification, and this target keeps no
         * reference to it.
         */
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // No-op
        }
    }

    // Call specific veri sınıfı
    private static class CallNotificationData {
        /**
         * An immutable snapshot of one request, carried across the asynchronous image load so the
         * callback posts exactly what was asked for.
         */
        final String title;
        final String username;
        final String userProfilePhoto;
        final String notificationType;
        final String channelId;
        final String callToken;
        final boolean isSound;
        final boolean isVibration;
        final long timestamp;

        CallNotificationData(String title, String username, String userProfilePhoto,
                             String notificationType, String channelId, String callToken,
                             boolean isSound, boolean isVibration, long timestamp) {
            this.title = title;
            this.username = username;
            this.userProfilePhoto = userProfilePhoto;
            this.notificationType = notificationType;
            this.channelId = channelId;
            this.callToken = callToken;
            this.isSound = isSound;
            this.isVibration = isVibration;
            this.timestamp = timestamp;
        }
    }
}
