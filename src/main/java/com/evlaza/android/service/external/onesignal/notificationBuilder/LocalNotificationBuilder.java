/*
 * Posts a general push notification that uses the sender's circular profile photo as its large
 * icon. createNotification first makes sure a channel exists for the chosen sound and vibration,
 * then builds a tap intent to SplashActivity and asks Glide to load the photo. The notification is
 * built and posted only in Glide's callback, so createNotification returns before anything
 * appears.
 */
package com.evlaza.android.service.external.onesignal.notificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Random;

public class LocalNotificationBuilder {

    private static final String CHANNEL_ID = "push_notification";
    private Context context;

    public LocalNotificationBuilder(Context context) {
        this.context = context;
    }

    public void createNotification(String title, String body, boolean isSound, boolean isVibration, String userProfilePhoto) {

        // Channel settings cannot be changed once the channel is created, and deleting the channel
        // also cancels the notifications already posted on it, so it is only created when missing.
        // Any changes the user made to the channel are kept. From Android 8 the channel decides
        // sound and vibration, so each choice of the two has a channel of its own.
        String channelId = CHANNEL_ID + (isSound ? "" : "_silent") + (isVibration ? "" : "_still");
        // For example, isSound=false with isVibration=true gives push_notification_silent, and
        // both true gives push_notification. Below Android 8, NotificationManagerCompat reports no
        // channel, so the helper runs every time but creates nothing.
        if (NotificationManagerCompat.from(context).getNotificationChannel(channelId) == null) {
            initOreoOverNotification(channelId, isSound, isVibration);
        }

        // A missing or empty photo name falls back to a placeholder file name, which is appended
        // to the same image URL below.
        if (userProfilePhoto == null || userProfilePhoto.isEmpty()) {
            userProfilePhoto = "profile_image_placeholder.png";
        }

        Uri notifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running SplashActivity at the top of its task instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With the fixed request code 0, every notification from this class shares one
        // PendingIntent, and FLAG_UPDATE_CURRENT keeps it current. FLAG_IMMUTABLE is required when
        // targeting Android 12 and later.
        int requestID = 0;
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        final PendingIntent contentIntent = PendingIntent.getActivity(context, requestID, intent, flags);

        RequestBuilder glideCircle = Glide.with(context).asBitmap().circleCrop();

        // The notification is posted once the image has loaded, or without the image if it fails
        // to load.
        glideCircle
                .load("https://www.datingapp.example/upload/images/" + userProfilePhoto).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                post(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Without the photo, the same notification is posted with no large icon.
                post(null);
            }

            // Both Glide outcomes go through here, so success and failure build the same
            // notification apart from the large icon; a null largeIcon leaves it unset.
            private void post(@Nullable Bitmap largeIcon) {

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
                // From Android 8 the channel picked above decides sound and vibration, and these
                // setSound and setVibrate calls matter only on older versions. The pattern {500,
                // 500} waits 500 ms and then vibrates for 500 ms.
                notificationBuilder.setLargeIcon(largeIcon)
                        .setSmallIcon(R.drawable.splash_evlaza_logo_rv)
                        .setColor(context.getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(title)
                        .setContentIntent(contentIntent)
                        .setContentText(body)
                        .setStyle(getContentStyle(title, body))
                        .setSound(isSound ? notifySound : null) //null sessiz
                        .setAutoCancel(true)
                        .setVibrate(isVibration ? (new long[]{500, 500}) : null); //null sessiz

                // A random id keeps each notification separate instead of replacing the previous
                // one; two equal ids would make the later one replace the earlier.
                NotificationManagerCompat
                        .from(context)
                        .notify(new Random().nextInt(), notificationBuilder.build());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * The expanded view shows the second argument as its heading and the first as its text.
     * createNotification passes title and then body, so when expanded, the body becomes the
     * heading and the title the text.
     */
    private NotificationCompat.BigTextStyle getContentStyle(String title, String username) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(title);
        bigTextStyle.setBigContentTitle(username);
        bigTextStyle.setSummaryText("Evlaza Bildirimi");
        return bigTextStyle;

    }

    /**
     * Deletes any channel with this id. On Android 8 and later it then creates the channel again
     * with default importance, red lights, the default notification sound unless isSound is false,
     * and vibration only when isVibration is true.
     */
    private void initOreoOverNotification(String channelId, boolean isSound, boolean isVibration) {

        NotificationManagerCompat.from(context).deleteNotificationChannel(channelId);

        Uri notifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Set even when vibration is off; in that case enableVibration(false) keeps the channel
        // silent to the touch.
        long[] vibratorPattern = new long[]{500, 500};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            NotificationChannel channel = NotificationChannelFactory
                    .createChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(vibratorPattern);
            channel.enableVibration(isVibration);
            channel.setSound(isSound ? notifySound : null, audioAttributes);

            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }
    }

}
