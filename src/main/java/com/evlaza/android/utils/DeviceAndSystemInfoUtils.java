package com.evlaza.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads facts about this device. The presenters ask it for the device id when none is stored yet.
 */
public final class DeviceAndSystemInfoUtils {

    private DeviceAndSystemInfoUtils() {
    }

    public static Instance getInstance(Context context) {
        return new Instance(context.getApplicationContext());
    }

    public static final class Instance {
        private final Context mContext;

        private Instance(Context context) {
            mContext = context;
        }

        /**
         * The Android id: stable for this app on this device, and the same id the device login
         * and device check send.
         */
        @SuppressLint("HardwareIds")
        public String getDeviceId() {
            String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        }
    }
}
