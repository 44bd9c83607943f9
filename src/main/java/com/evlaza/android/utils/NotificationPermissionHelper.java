package com.evlaza.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the notification permission and reports the outcome through a callback. From Android
 * 13 (TIRAMISU) notifications need the POST_NOTIFICATIONS runtime permission; below it they can
 * only be switched off in system settings, so there the current setting is reported instead.
 */
public class NotificationPermissionHelper {

    private final AppCompatActivity activity;
    private final ActivityResultLauncher<String> permissionLauncher;
    private NotificationPermissionCallback callback;

    public interface NotificationPermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionPermanentlyDenied();

        void onPermissionFirstGranted();
    }

    /**
     * Must be created before the activity reaches STARTED, because the permission launcher is
     * registered here.
     */
    public NotificationPermissionHelper(AppCompatActivity activity) {
        this.activity = activity;
        this.permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
    }

    /**
     * An already granted permission is reported as granted without asking. Otherwise the system
     * prompt is shown and the answer arrives in onPermissionResult.
     */
    public void requestNotificationPermission(NotificationPermissionCallback callback) {
        this.callback = callback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted();
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * A fresh grant is reported as granted, so the push token is sent, and as first granted. A
     * denial after which the system would no longer show its prompt counts as permanent.
     */
    private void onPermissionResult(boolean isGranted) {
        if (isGranted) {
            callback.onPermissionGranted();
            callback.onPermissionFirstGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.POST_NOTIFICATIONS)) {
            callback.onPermissionDenied();
        } else {
            callback.onPermissionPermanentlyDenied();
        }
    }

    /**
     * Opens this app's notification settings; before Android 8 (O) there is no such page, so the
     * app's details page is opened.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
