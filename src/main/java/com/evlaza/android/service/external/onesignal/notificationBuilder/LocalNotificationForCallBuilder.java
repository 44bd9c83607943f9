/*
 * Shows an incoming-call notification with the caller's circular photo, accept and reject actions,
 * a ringtone sound and, below Android 12, a repeating vibration. createNotification recreates the
 * channel, fills in defaults and lets Glide load the photo; ring posts the notification from
 * Glide's callback, so createNotification returns before it appears. Accept carries type,
 * channelId, callToken and the photo name on to SplashActivity, directly from Android 12 and
 * through NotificationReceiverAccept before that. Reject goes to NotificationReceiverReject, and
 * both receivers clear the notifications and the vibration.
 */
package com.evlaza.android.service.external.onesignal.notificationBuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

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

public class LocalNotificationForCallBuilder {

    private static final String CHANNEL_ID = "call_notification";
    private Context context;


    public LocalNotificationForCallBuilder(Context context) {
        this.context = context;
    }

    /**
     * channelId and callToken go unchanged into the accept action's extras; the notification
     * channel id is built separately from isSound and isVibration.
     */
    public void createNotification(String title, String username, String userProfilePhoto, String type, String channelId, String callToken, boolean isSound, boolean isVibration) {

        // The channel is recreated on every call so the ringtone sound and high importance apply
        // even if an older channel exists. From Android 8 the channel decides sound and
        // vibration, so each choice of the two has a channel of its own.
        String notificationChannelId = CHANNEL_ID + (isSound ? "" : "_silent") + (isVibration ? "" : "_still");
        initOreoOverNotification(notificationChannelId, isSound, isVibration);

        // A null username is shown as the fixed placeholder text below; an empty one is kept as it
        // is.
        if (username == null) {
            username = "bilinmeyen";
        }

        if (userProfilePhoto == null || userProfilePhoto.isEmpty()) {
            userProfilePhoto = "profile_image_placeholder.png";
        }

        Uri sessionNotifSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.session_notif_sound);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notificationChannelId);
        RequestBuilder glideCircle = Glide.with(context).asBitmap().circleCrop();

        // The anonymous target can only read effectively final locals, and both parameters were
        // reassigned above, so these copies carry the defaulted values into it.
        String finalUserProfilePhoto = userProfilePhoto;
        String finalUsername = username;
        glideCircle
                .load("https://www.datingapp.example/upload/images/" + userProfilePhoto).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ring(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Without the photo, the same call notification rings with no large icon.
                ring(null);
            }

            // Posts the call notification and, when isVibration is set, starts the repeating
            // vibration. From Android 8 the channel's sound and vibration settings apply instead
            // of setSound.
            private void ring(@Nullable Bitmap largeIcon) {

                // setOngoing keeps the notification from being swiped away, and PRIORITY_MAX
                // stands in for the channel's high importance below Android 8. Reject is added
                // first, so it shows before accept.
                notificationBuilder.setLargeIcon(largeIcon)
                        .setSmallIcon(R.drawable.ic_baseline_local_phone_24)
                        .setContentTitle(title)
                        .setContentText(finalUsername)
                        .setSound(isSound ? sessionNotifSound : null)
                        .setOngoing(true)
                        .setStyle(getContentStyle(title, finalUsername))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .addAction(getRejectButton())
                        .addAction(getAcceptButton(type, channelId, callToken, finalUserProfilePhoto));

                // A random id means a new call does not replace an earlier call notification; the
                // receivers clear them all with cancelAll.
                NotificationManagerCompat
                        .from(context)
                        .notify(new Random().nextInt(), notificationBuilder.build());

                //Titreşim
                if(isVibration){
                    setVibration();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * On Android 8 and later the channel gets high importance, red lights, the session sound with
     * ringtone usage unless isSound is false, and the system default vibration pattern when
     * isVibration is true.
     */
    private void initOreoOverNotification(String notificationChannelId, boolean isSound, boolean isVibration) {
        NotificationManagerCompat.from(context).deleteNotificationChannel(notificationChannelId);

        Uri sessionNotifSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.session_notif_sound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();


            NotificationChannel channel = NotificationChannelFactory
                    .createChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(null);
            channel.enableVibration(isVibration);
            channel.setSound(isSound ? sessionNotifSound : null, audioAttributes);

            NotificationManagerCompat.from(context).createNotificationChannel(channel);
        }

    }

    /**
     * Below Android 12 the button broadcasts these extras to NotificationReceiverAccept. From
     * Android 12 it opens SplashActivity directly through NotificationReceiverAcceptIntent,
     * because a receiver started from a notification action may not launch an activity there.
     * Request code 0 with FLAG_UPDATE_CURRENT makes the pending accept carry the latest call's
     * extras.
     */
    private NotificationCompat.Action getAcceptButton(String type, String channelId, String callToken, String userProfilePhoto) {

        Intent intent = new Intent(context, NotificationReceiverAccept.class);
        intent.putExtra("type", type);
        intent.putExtra("channelId", channelId);
        intent.putExtra("callToken", callToken);
        intent.putExtra("userProfilePhoto", userProfilePhoto);

        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = NotificationReceiverAcceptIntent(type, channelId, callToken, userProfilePhoto);
        } else {
            pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.ic_baseline_local_phone_24, "Cevapla", pIntent);

        return action;

    }

    /**
     * Broadcasts to NotificationReceiverReject with no extras. Its component differs from the
     * accept broadcast, so the two PendingIntents that both use request code 0 stay separate.
     */
    private NotificationCompat.Action getRejectButton() {
        Intent intent = new Intent(context, NotificationReceiverReject.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.ic_baseline_phone_disabled_24, "Reddet", pIntent);

        return action;
    }

    /**
     * As in the general builder, the expanded heading is the username and the expanded text is the
     * title.
     */
    private NotificationCompat.BigTextStyle getContentStyle(String title, String username) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(title);
        bigTextStyle.setBigContentTitle(username);
        bigTextStyle.setSummaryText("Çalıyor...");

        return bigTextStyle;

    }

    /**
     * Builds an activity PendingIntent with the same four extras and uses TaskStackBuilder to
     * place any declared parent activities of SplashActivity beneath it.
     */
    private PendingIntent NotificationReceiverAcceptIntent(String type, String channelId, String callToken, String userProfilePhoto) {

        Intent callActivityIntent = new Intent(context, SplashActivity.class);

        callActivityIntent.putExtra("type", type);
        callActivityIntent.putExtra("channelId", channelId);
        callActivityIntent.putExtra("callToken", callToken);
        callActivityIntent.putExtra("userProfilePhoto", userProfilePhoto);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(callActivityIntent);
        PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return pIntent;

    }

    /**
     * Runs only below Android 12; from then on the channel alone decides vibration. The pattern
     * starts at once, vibrates 500 ms, pauses 1000 ms, vibrates 500 ms and pauses 1000 ms, then
     * repeats until Vibrator.cancel is called, as both receivers do.
     */
    private void setVibration() {
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S){
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 500, 1000, 500,1000};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Yeni 26 yani üstünde olanlar için
                v.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                //Oreo altı için deneme
                v.vibrate(pattern, 1);
            }
        }
    }

}
