/*
 * Wraps the OneSignal SDK behind a process-wide singleton that configures it once, then hands out
 * and stores the OneSignal user id. A caller gets the instance and calls initialize with any
 * Context. The first caller runs the setup, while callers that arrive during it wait on a latch
 * for its outcome. Setup started off the main thread is posted to the main looper and waited for.
 * The application context is kept only weakly and later used to write and read the user id in the
 * evlaza_pref SharedPreferences file. getToken, the subscription observer and the deprecated
 * setter all feed one cached id, which getStoredUserId checks before falling back to preferences.
 */
package com.evlaza.android.service.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.onesignal.OSDeviceState;
import com.onesignal.OSInAppMessage;
import com.onesignal.OSInAppMessageLifecycleHandler;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OneSignal;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AppNotification implements INotification {
    
    private static final String TAG = "AppNotification";
    /**
     * Used both by callers waiting on initializationLatch and by a background starter waiting for
     * the posted main-thread setup. After 10000 ms either of them returns false, even though the
     * setup may still finish later.
     */
    private static final int INITIALIZATION_TIMEOUT_MS = 10000;
    
    // Thread-safe singleton
    private static volatile AppNotification instance;
    /**
     * Guards creation and removal of instance. Because instance is volatile, the unlocked null
     * check in getInstance only ever sees a fully constructed object.
     */
    private static final Object INSTANCE_LOCK = new Object();
    
    // Thread-safe state management
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    /**
     * True only while a starter thread runs performInitialization. The compareAndSet in initialize
     * lets a single caller become the starter among those racing while it is false.
     */
    private final AtomicBoolean isInitializing = new AtomicBoolean(false);
    /**
     * Last known OneSignal user id, shared by getToken, getStoredUserId, the subscription observer
     * and setCurrentOneSignalUserId. It stays null until one of them stores a non-blank id, and
     * reset clears it.
     */
    private final AtomicReference<String> cachedUserId = new AtomicReference<>();
    /**
     * Set by performInitialization and cleared by reset. Before initialization, after reset, or
     * once the context is collected, preference reads and writes just return without effect.
     */
    private final AtomicReference<WeakReference<Context>> contextRef = new AtomicReference<>();
    
    // Thread-safe synchronization
    private volatile CountDownLatch initializationLatch;
    /**
     * Bound to the main looper whichever thread builds the singleton, so initialization from a
     * background thread can post its work there.
     */
    private Handler mainHandler;
    
    // Weak reference to prevent memory leaks
    private static class SafeNotificationOpenedHandler extends NotificationOpenedHandler {
        private final WeakReference<Context> contextRef;
        
        /**
         * Calls getApplicationContext on the argument directly, so context must not be null here.
         * The parent handler keeps its own weak reference to the application context.
         */
        SafeNotificationOpenedHandler(Context context) {
            super(context);
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }
    }

    /**
     * Reached only through getInstance, so each singleton gets one Handler; a new instance after
     * resetInstance builds a new one.
     */
    private AppNotification() {
        // Private constructor for singleton
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    // Thread-safe singleton
    public static AppNotification getInstance() {
        // Double-checked locking: the outer check skips the lock once an instance exists. The
        // inner check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new AppNotification();
                }
            }
        }
        return instance;
    }
    
    // Initialize OneSignal with thread safety
    public boolean initialize(Context context) {
        // A null context returns false without touching any state.
        if (context == null) {
            Log.e(TAG, "Context is null, cannot initialize");
            return false;
        }
        
        // Quick check if already initialized
        if (isInitialized.get()) {
            Log.d(TAG, "OneSignal already initialized");
            return true;
        }
        
        // Only one thread can start initialization
        boolean starter;
        // The flag flip and the new latch happen under one lock. A caller that then loses the
        // compareAndSet finds the latch made for the attempt in progress.
        synchronized (this) {
            starter = isInitializing.compareAndSet(false, true);
            if (starter) {
                initializationLatch = new CountDownLatch(1);
            }
        }
        if (starter) {
            // The finally clears isInitializing and releases the latch even when setup throws or
            // returns false. Waiting threads wake on failure too, and a later call can start a
            // fresh attempt.
            try {
                return performInitialization(context);
            } finally {
                isInitializing.set(false);
                if (initializationLatch != null) {
                    initializationLatch.countDown();
                }
            }
        } else {
            // Another thread is initializing, wait for completion
            return waitForInitialization();
        }
    }
    
    private boolean performInitialization(Context context) {
        try {
            // Store weak reference to context
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                context = appContext;
            }
            contextRef.set(new WeakReference<>(context));
            
            // Ensure we're on the main thread for OneSignal
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return initializeOneSignalSafely(context);
            } else {
                Log.w(TAG, "OneSignal initialization should be on main thread");
                return initializeOnMainThread(context);
            }
        } catch (Exception e) {
            Log.e(TAG, "Critical error during initialization", e);
            return false;
        }
    }
    
    private boolean initializeOnMainThread(Context context) {
        // The one-element array lets the posted lambda hand back a result. The latch's countDown
        // and await make that write visible to the waiting thread.
        final boolean[] result = {false};
        CountDownLatch latch = new CountDownLatch(1);
        
        if (mainHandler != null) {
            mainHandler.post(() -> {
                try {
                    result[0] = initializeOneSignalSafely(context);
                } finally {
                    latch.countDown();
                }
            });
            
            try {
                // Returns false on timeout even if the posted work has not run yet. That work may
                // still run afterwards and set isInitialized.
                return latch.await(INITIALIZATION_TIMEOUT_MS, TimeUnit.MILLISECONDS) && result[0];
            } catch (InterruptedException e) {
                Log.e(TAG, "Main thread initialization interrupted", e);
                // Restores the interrupt flag that await cleared, so callers further up can still
                // see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
    
    private boolean initializeOneSignalSafely(Context context) {
        try {
            // Check if OneSignal is already initialized
            try {
                // A non-null device state is taken to mean setup already ran, so handlers are not
                // registered a second time. An exception from this check is treated as not yet set
                // up.
                if (OneSignal.getDeviceState() != null) {
                    Log.d(TAG, "OneSignal appears to already be initialized");
                    isInitialized.set(true);
                    return true;
                }
            } catch (Exception e) {
                // OneSignal not initialized yet, continue
                Log.d(TAG, "OneSignal not initialized yet, proceeding with initialization");
            }
            
            // Configure OneSignal safely
            OneSignal.setInAppMessageLifecycleHandler(createSafeInAppMessageHandler());
            // Only errors go to logcat, and on-screen visual logging is off.
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.ERROR, OneSignal.LOG_LEVEL.NONE);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
            OneSignal.initWithContext(context);
            
            // Set notification handlers
            OneSignal.setNotificationOpenedHandler(createSafeNotificationOpenedHandler(context));
            OneSignal.setNotificationWillShowInForegroundHandler(createSafeForegroundHandler());
            OneSignal.addSubscriptionObserver(createSafeSubscriptionObserver());
            // The subscription is dropped when the user disables notifications, in-app messages
            // stay paused, and location is not shared.
            OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
            OneSignal.pauseInAppMessages(true);
            OneSignal.setLocationShared(false);
            
            // Reached only after every call above returned without throwing. Any exception instead
            // leaves the flag false and returns false.
            isInitialized.set(true);
            Log.d(TAG, "OneSignal initialized successfully");
            return true;
            
        } catch (Exception e) {
            Log.e(TAG, "Error initializing OneSignal", e);
            isInitialized.set(false);
            return false;
        }
    }
    
    /**
     * After the latch is released, returns the shared isInitialized flag. Returns false on timeout
     * or interrupt, and the current flag when no latch exists or when called on the main thread.
     */
    private boolean waitForInitialization() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The setup in progress may need this thread, so do not block it.
                return isInitialized.get();
            }
            // The latch is null after reset, in which case the current flag is returned at once.
            if (initializationLatch != null) {
                boolean completed = initializationLatch.await(
                    INITIALIZATION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                if (completed) {
                    return isInitialized.get();
                } else {
                    Log.w(TAG, "Initialization timeout while waiting");
                    return false;
                }
            }
            return isInitialized.get();
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while waiting for initialization", e);
            Thread.currentThread().interrupt();
            return false;
        }
    }
    
    @Override
    public String getToken() {
        // Try cached value first
        String cachedId = cachedUserId.get();
        // Returns the cached id without checking isInitialized. A value stored by the observer or
        // the deprecated setter is therefore served even before setup.
        if (cachedId != null && !cachedId.isEmpty()) {
            return cachedId;
        }
        
        if (!isInitialized.get()) {
            Log.w(TAG, "OneSignal not initialized, cannot get token");
            return null;
        }
        
        try {
            OSDeviceState deviceState = OneSignal.getDeviceState();
            if (deviceState != null) {
                String userId = deviceState.getUserId();
                // A non-blank id is cached and written to preferences. A null or blank id, a null
                // device state, or an SDK exception all return null without updating the cache.
                if (userId != null && !userId.trim().isEmpty()) {
                    cachedUserId.set(userId);
                    saveUserIdSafely(userId);
                    return userId;
                } else {
                    Log.w(TAG, "OneSignal userId is null or empty");
                }
            } else {
                Log.w(TAG, "OneSignal device state is null");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting OneSignal token", e);
        }
        
        return null;
    }
    
    private void saveUserIdSafely(String userId) {
        if (userId == null || userId.trim().isEmpty()) {
            return;
        }
        
        Context context = getSafeContext();
        if (context == null) {
            Log.w(TAG, "Context not available, cannot save userId");
            return;
        }
        
        try {
            // Same file and key that getStoredUserId reads. commit writes synchronously and
            // reports success, so this call blocks the calling thread on disk I/O.
            android.content.SharedPreferences prefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = prefs.edit();
            boolean saved = editor.putString("PREF_KEY_ONE_SIGNAL_USER_ID", userId).commit();
            
            if (saved) {
                Log.d(TAG, "OneSignal userId saved successfully");
            } else {
                Log.w(TAG, "Failed to save OneSignal userId");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error saving OneSignal userId", e);
        }
    }
    
    private Context getSafeContext() {
        // Null when no context was stored yet, after reset, or once the context was collected.
        WeakReference<Context> ref = contextRef.get();
        return ref != null ? ref.get() : null;
    }
    
    // Safe handler creators
    private SafeNotificationOpenedHandler createSafeNotificationOpenedHandler(Context context) {
        return new SafeNotificationOpenedHandler(context);
    }
    
    private OSInAppMessageLifecycleHandler createSafeInAppMessageHandler() {
        // Every callback only logs at verbose level. The try blocks keep a logging failure from
        // propagating into the SDK.
        return new OSInAppMessageLifecycleHandler() {
            @Override
            public void onWillDisplayInAppMessage(OSInAppMessage message) {
                try {
                    Log.v(TAG, "InApp message will display");
                } catch (Exception e) {
                    Log.e(TAG, "Error in onWillDisplayInAppMessage", e);
                }
            }
            
            @Override
            public void onDidDisplayInAppMessage(OSInAppMessage message) {
                try {
                    Log.v(TAG, "InApp message displayed");
                } catch (Exception e) {
                    Log.e(TAG, "Error in onDidDisplayInAppMessage", e);
                }
            }
            
            @Override
            public void onWillDismissInAppMessage(OSInAppMessage message) {
                try {
                    Log.v(TAG, "InApp message will dismiss");
                } catch (Exception e) {
                    Log.e(TAG, "Error in onWillDismissInAppMessage", e);
                }
            }
            
            @Override
            public void onDidDismissInAppMessage(OSInAppMessage message) {
                try {
                    Log.v(TAG, "InApp message dismissed");
                } catch (Exception e) {
                    Log.e(TAG, "Error in onDidDismissInAppMessage", e);
                }
            }
        };
    }
    
    private OneSignal.OSNotificationWillShowInForegroundHandler createSafeForegroundHandler() {
        // The event must be completed. Passing the notification lets it display; the catch
        // completes with null, which suppresses display.
        return notificationReceivedEvent -> {
            try {
                Log.d(TAG, "Notification received in foreground");
                if (notificationReceivedEvent != null) {
                    notificationReceivedEvent.complete(notificationReceivedEvent.getNotification());
                } else {
                    Log.w(TAG, "NotificationReceivedEvent is null");
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in foreground notification handler", e);
                // Still complete the event, without a notification
                if (notificationReceivedEvent != null) {
                    try {
                        notificationReceivedEvent.complete(null);
                    } catch (Exception ex) {
                        Log.e(TAG, "Error completing notification event", ex);
                    }
                }
            }
        };
    }
    
    private OSSubscriptionObserver createSafeSubscriptionObserver() {
        return osSubscriptionStateChanges -> {
            try {
                // Reacts only to a change from unsubscribed to subscribed; any null part is
                // ignored. For example, from=false and to=true with a non-blank id caches and
                // saves that id, while from=true and to=true does nothing.
                if (osSubscriptionStateChanges != null &&
                    osSubscriptionStateChanges.getFrom() != null &&
                    osSubscriptionStateChanges.getTo() != null &&
                    !osSubscriptionStateChanges.getFrom().isSubscribed() &&
                    osSubscriptionStateChanges.getTo().isSubscribed()) {
                    
                    Log.d(TAG, "OneSignal subscription state changed: user subscribed");
                    String userId = osSubscriptionStateChanges.getTo().getUserId();
                    if (userId != null && !userId.trim().isEmpty()) {
                        cachedUserId.set(userId);
                        saveUserIdSafely(userId);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in subscription observer", e);
            }
        };
    }
    
    // Utility methods
    public boolean isInitialized() {
        return isInitialized.get();
    }
    
    /**
     * Checks the cache, then preferences, and copies a non-blank stored id back into the cache.
     * Unlike getToken it never calls the SDK, and it returns null when no context is held.
     */
    public String getStoredUserId() {
        String cached = cachedUserId.get();
        if (cached != null && !cached.trim().isEmpty()) {
            return cached;
        }
        
        Context context = getSafeContext();
        if (context == null) {
            return null;
        }
        
        try {
            android.content.SharedPreferences prefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
            String userId = prefs.getString("PREF_KEY_ONE_SIGNAL_USER_ID", null);
            if (userId != null && !userId.trim().isEmpty()) {
                cachedUserId.set(userId);
                return userId;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting stored userId", e);
        }
        
        return null;
    }
    
    // Clears all state
    public synchronized void reset() {
        // Releasing the latch below wakes any waiter, which then reads the flag just set to false.
        // With contextRef cleared, preference access does nothing until initialize runs again.
        isInitialized.set(false);
        isInitializing.set(false);
        cachedUserId.set(null);
        contextRef.set(null);
        
        if (initializationLatch != null) {
            initializationLatch.countDown();
            initializationLatch = null;
        }
        
        Log.d(TAG, "AppNotification reset completed");
    }
    
    // Static reset for singleton pattern
    public static synchronized void resetInstance() {
        synchronized (INSTANCE_LOCK) {
            if (instance != null) {
                instance.reset();
                instance = null;
            }
        }
    }
    
    // Backward compatibility methods
    @Deprecated
    public static synchronized AppNotification getInstance(Context context) {
        // Runs initialize only for a non-null context and ignores its result. Callers can learn
        // the outcome only through isInitialized.
        AppNotification instance = getInstance();
        if (context != null) {
            instance.initialize(context);
        }
        return instance;
    }
    
    /**
     * Only logs a warning; no setup happens here.
     */
    @Deprecated
    public void Init() {
        // This method is deprecated, use initialize(Context) instead
        Log.w(TAG, "Init() is deprecated, use initialize(Context) instead");
    }
    
    /**
     * The context argument is ignored. The id is saved through the context captured at
     * initialization, so before that only the cache is updated.
     */
    @Deprecated
    public void setCurrentOneSignalUserId(Context context, String userId) {
        // This method is deprecated
        Log.w(TAG, "setCurrentOneSignalUserId() is deprecated");
        if (userId != null && !userId.trim().isEmpty()) {
            cachedUserId.set(userId);
            saveUserIdSafely(userId);
        }
    }
}
