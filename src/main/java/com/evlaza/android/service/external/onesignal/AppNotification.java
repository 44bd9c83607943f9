/*
 * Sets up the OneSignal push SDK and records the device's OneSignal user id in the app's private
 * preferences file. A single instance, created by the first getInstance call, keeps that Context
 * for setup and preference writes. Init registers the in-app message, notification-opened and
 * foreground handlers, configures the SDK and adds a subscription observer. The id reaches
 * preferences in two ways: getToken reads it from the device state right after Init, and the
 * observer stores it when the device goes from unsubscribed to subscribed.
 */
package com.evlaza.android.service.external.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.onesignal.OSInAppMessage;
import com.onesignal.OSInAppMessageLifecycleHandler;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OneSignal;

public class AppNotification implements INotification{
    private Context context;
    private SharedPreferences mPrefs;
    /**
     * Guards against stacking duplicate observers when Init runs more than once.
     */
    private boolean subscriptionObserverAdded = false;

    private static AppNotification single_instance = null;

    public static synchronized AppNotification getInstance(Context context) {
        if (single_instance == null) {
            single_instance = new AppNotification(context);
        }
        return single_instance;
    }

    private AppNotification(Context context) {
        this.context = context;
    }

    /**
     * Each call registers the handlers again; the subscription observer is added only once. getToken
     * calls this, so every token request repeats the whole setup.
     */
    public void Init() {
        OneSignal.setInAppMessageLifecycleHandler(osInAppMessageLifecycleHandler());
        // The first level applies to logcat output and the second to on-screen alerts, so no alert
        // dialogs appear.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(context);

        // OneSignal Initialization
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(context));
        OneSignal.setNotificationWillShowInForegroundHandler(osNotificationWillShowInForegroundHandler());

        // OneSignal Initialization
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        // In-app messages stay paused, so none are displayed unless something resumes them.
        OneSignal.pauseInAppMessages(true);
        OneSignal.setLocationShared(false);

        if (!subscriptionObserverAdded) {
            OneSignal.addSubscriptionObserver(getOsSubscriptionObserver());
            subscriptionObserverAdded = true;
        }
    }

    private OSSubscriptionObserver getOsSubscriptionObserver() {

        return changes -> {

            // Only the unsubscribed-to-subscribed transition is acted on; other subscription
            // changes are ignored.
            if (!changes.getFrom().isSubscribed() &&
                    changes.getTo().isSubscribed() ) {
                Log.e("TAG", "getOsSubscriptionObserver: TRIGGER!");
                String userId = changes.getTo().getUserId();
                setCurrentOneSignalUserId(context, userId);
            }
        };
    }

    @Override
    public String getToken() {
        Init();
        // If the SDK has no user id yet, null is stored, which clears any previously saved id.
        String userId = OneSignal.getDeviceState().getUserId();
        setCurrentOneSignalUserId(context, userId);
        return userId;
    }

    /**
     * All four callbacks only write a verbose SDK log line and change nothing.
     */
    private OSInAppMessageLifecycleHandler osInAppMessageLifecycleHandler(){
        return new OSInAppMessageLifecycleHandler() {
            @Override
            public void onWillDisplayInAppMessage(OSInAppMessage message) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "MainApplication onWillDisplayInAppMessage");
            }

            @Override
            public void onDidDisplayInAppMessage(OSInAppMessage message) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "MainApplication onDidDisplayInAppMessage");
            }

            @Override
            public void onWillDismissInAppMessage(OSInAppMessage message) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "MainApplication onWillDismissInAppMessage");
            }

            @Override
            public void onDidDismissInAppMessage(OSInAppMessage message) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "MainApplication onDidDismissInAppMessage");
            }
        };
    }

    private OneSignal.OSNotificationWillShowInForegroundHandler osNotificationWillShowInForegroundHandler(){
        // Completing with the notification itself lets OneSignal display it while the app is in
        // the foreground.
        return event -> {
            System.out.println("icerde tiklandi");
            event.complete(event.getNotification());
        };
    }

    /**
     * Writes to the same "evlaza_pref" file that NotificationReceivedHandler reads. In
     * SharedPreferences, putting a null id removes the key.
     */
    public void setCurrentOneSignalUserId(Context context, String oneSignalUserId) {
        // Reopens the preferences each call and overwrites mPrefs.
        mPrefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        mPrefs.edit().putString("PREF_KEY_ONE_SIGNAL_USER_ID", oneSignalUserId).apply();
    }
}
