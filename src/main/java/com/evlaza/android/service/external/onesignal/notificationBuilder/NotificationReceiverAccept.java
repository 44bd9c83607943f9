/*
 * Handles the accept action below Android 12: it clears the app's notifications and vibration,
 * then opens SplashActivity with the call extras.
 */
package com.evlaza.android.service.external.onesignal.notificationBuilder;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import com.evlaza.android.ui.activity.splash.SplashActivity;

public class NotificationReceiverAccept extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // cancelAll removes every notification this app has posted, not only the call, and
        // Vibrator.cancel stops the repeating pattern that setVibration started.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.cancel();

        Bundle bundle = intent.getExtras();

        // Without extras nothing is launched; a key that is missing is forwarded as null.
        if (bundle != null) {
            String type = bundle.getString("type");
            String channelId = bundle.getString("channelId");
            String callToken = bundle.getString("callToken");
            String userProfilePhoto = bundle.getString("userProfilePhoto");

            //Arama bilgileriyle splash ekranını başlatır
            Intent callActivityIntent = new Intent(context, SplashActivity.class);
            callActivityIntent.putExtra("type", type);
            callActivityIntent.putExtra("channelId", channelId);
            callActivityIntent.putExtra("callToken", callToken);
            callActivityIntent.putExtra("userProfilePhoto", userProfilePhoto);
            // NEW_TASK is needed to start an activity from a receiver's context, and
            // REORDER_TO_FRONT brings an existing SplashActivity forward instead of creating
            // another.
            callActivityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callActivityIntent);

        }
    }

}
