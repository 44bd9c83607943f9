package com.evlaza.android;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.component.ApplicationComponent;
import com.evlaza.android.di.component.DaggerApplicationComponent;
import com.evlaza.android.di.module.ApplicationModule;
import com.evlaza.android.service.onesignal.AppNotification;
import com.evlaza.android.service.referrer.GoogleRefererHelper;
import com.evlaza.android.service.referrer.RefererListener;
import com.evlaza.android.service.referrer.model.RefererDetailsInfo;
import com.evlaza.android.service.socket.OnlineStatusManager;
import com.evlaza.android.service.socket.SocketManager;
import com.evlaza.android.utils.DeviceAndSystemInfoUtils;
import com.evlaza.android.utils.DeviceInfo;

import javax.inject.Inject;

/**
 * Owns the application component. Every activity component is built on top of it, so the
 * DataManager and the other singletons are shared by the whole process.
 */
public class MainApplication extends Application {
    private static final String TAG = "MainApplication";

    /**
     * Set by MainApplication_MembersInjector; the same instance the component hands out.
     */
    @Inject
    DataManager manager;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built before anything else runs, because activities ask for it in
        // their onCreate.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);

        // The token request and the register presenters read these back from the DataManager.
        manager.saveDeviceInfo(readDeviceInfo());
        AppNotification.getInstance().initialize(this);

        // The socket may connect only while the app is in front; MainActivity connects it once a
        // user is logged in.
        SocketManager socketManager = getSocketManager();
        socketManager.initialize(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                socketManager.setAppInForeground(true);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                socketManager.setAppInForeground(false);
            }
        });
        OnlineStatusManager.getInstance().initialize(this);

        // Where the install came from goes with the registration.
        GoogleRefererHelper refererHelper = GoogleRefererHelper.getInstance(this);
        refererHelper.setRefererListener(new RefererListener() {
            @Override
            public void onResponseOK(RefererDetailsInfo referrerInstallInfo) {
                manager.saveReferrerInfo(referrerInstallInfo);
            }

            @Override
            public void onResponseError(int errorCode) {
                Log.w(TAG, "Install referrer unavailable: " + errorCode);
            }
        });
        refererHelper.start();
    }

    private DeviceInfo readDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(DeviceAndSystemInfoUtils.getInstance(this).getDeviceId());
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            deviceInfo.setAppVersionName(packageInfo.versionName);
            deviceInfo.setAppVersionCode(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Own package not found", e);
        }
        deviceInfo.setPlatformName("Android");
        deviceInfo.setPlatformVersion(Build.VERSION.RELEASE);
        deviceInfo.setApiLevel(Build.VERSION.SDK_INT);
        deviceInfo.setDeviceName(Build.DEVICE);
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setDeviceModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setArchitecture(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        return deviceInfo;
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public DataManager getDataManager() {
        return manager;
    }

    /**
     * The socket is one per process, so every screen gets the same manager and its connection.
     */
    public SocketManager getSocketManager() {
        return SocketManager.getInstance();
    }
}
