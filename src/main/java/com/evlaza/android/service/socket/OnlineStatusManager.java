/*
 * Polls an online-user count every 30 seconds while the app process is in the foreground, and
 * reports results and errors to a listener on the main thread. A process-lifecycle observer flips
 * a foreground flag on start and stop, which starts or cancels a self-rescheduling runnable on a
 * main-looper handler. Each run asks SocketManager for the count when its socket is connected.
 * Otherwise it fetches a health endpoint over HTTPS on a new thread and parses the onlineUsers
 * number out of the body. initialize must follow getInstance for the lifecycle hooks to fire, and
 * cleanup unregisters them and drops the singleton.
 */
package com.evlaza.android.service.socket;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

/**
 * Implements both callback interfaces so one object can be registered with the process lifecycle
 * and with the Application; the activity callbacks only log resume and pause.
 */
public class OnlineStatusManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String TAG = "OnlineStatusManager";
    /**
     * Delay in milliseconds as passed to postDelayed, so 30000 means one check every 30 seconds
     * while foregrounded.
     */
    private static final long CHECK_INTERVAL = 30000;

    /**
     * Created lazily by getInstance and reset to null by cleanup, so a later getInstance builds a
     * fresh manager that must be initialized again.
     */
    private static OnlineStatusManager instance;
    /**
     * Stores the application context rather than the caller's, so a passed Activity is not
     * retained by the singleton.
     */
    private Context context;

    // Status tracking
    private AtomicBoolean isAppInForeground = new AtomicBoolean(false);

    // Handler and Runnable
    private Handler handler;
    /**
     * Created once in the constructor; start, stop and cleanup all cancel pending posts by this
     * same reference.
     */
    private Runnable onlineCheckRunnable;

    // Listener
    private OnlineStatusListener listener;

    /**
     * Both callbacks arrive on the main thread through the handler, and onOnlineCountUpdated is
     * called only from the HTTPS path in this class.
     */
    public interface OnlineStatusListener {
        void onOnlineCountUpdated(int count);
        void onError(String error);
    }

    /**
     * Synchronized so concurrent first calls cannot create two managers.
     */
    public static synchronized OnlineStatusManager getInstance() {
        if (instance == null) {
            instance = new OnlineStatusManager();
        }
        return instance;
    }

    private OnlineStatusManager() {
        // Bound to the main looper so checks and listener callbacks run on the UI thread whichever
        // thread first calls getInstance.
        handler = new Handler(Looper.getMainLooper());
        setupOnlineCheckRunnable();
    }

    /**
     * Until this runs, no lifecycle events arrive and no checks happen. Activity callbacks are
     * registered only when the argument itself is an Application, not when an Activity is passed.
     */
    public void initialize(Context context) {
        this.context = context.getApplicationContext();

        // Register lifecycle observer
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Register activity lifecycle callbacks if it's an Application
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }

        Log.d(TAG, "OnlineStatusManager initialized");
    }

    public void setOnlineStatusListener(OnlineStatusListener listener) {
        this.listener = listener;
    }

    private void setupOnlineCheckRunnable() {
        onlineCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // Reschedules itself only while the foreground flag is set, so one post turns into
                // a chain of checks 30 seconds apart. Once the flag is false, the chain ends
                // without a further post.
                if (isAppInForeground.get()) {
                    Log.d(TAG, "Checking online status...");
                    checkOnlineStatus();
                    handler.postDelayed(this, CHECK_INTERVAL);
                } else {
                    Log.d(TAG, "App in background, skipping online check");
                }
            }
        };
    }

    /**
     * 檢查線上狀態
     */
    private void checkOnlineStatus() {
        // With a connected socket the request goes through SocketManager, and this method does not
        // notify the listener itself; otherwise the HTTPS fallback runs.
        if (SocketManager.getInstance().isConnected()) {
            SocketManager.getInstance().requestOnlineCount();
        } else {
            // Socket未連接，使用HTTPS檢查
            checkOnlineStatusViaAPI();
        }
    }

    /**
     * 通過HTTPS API檢查線上狀態
     */
    private void checkOnlineStatusViaAPI() {
        // Runs on a new thread because network I/O is not allowed on the main thread where this is
        // invoked. Each call starts its own thread, with connect and read timeouts of 10 seconds
        // each.
        new Thread(() -> {
            HttpsURLConnection connection = null;
            try {
                URL url = new URL("https://status-server.example:8443/health");
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                int responseCode = connection.getResponseCode();
                // Only status 200 has its body read; any other code reaches the listener as an
                // error string such as HTTP Error: 503.
                if (responseCode == 200) {
                    StringBuilder response = new StringBuilder();
                    try (BufferedReader in = new BufferedReader(
                            new InputStreamReader(connection.getInputStream()))) {
                        String inputLine;

                        // Lines are joined without separators, which is enough because parsing
                        // only searches for a key and its delimiters.
                        while ((inputLine = in.readLine()) != null) {
                            response.append(inputLine);
                        }
                    }

                    parseHealthResponse(response.toString());
                } else {
                    notifyError("HTTP Error: " + responseCode);
                }

            } catch (SocketTimeoutException e) {
                // 超時不記錄錯誤
                Log.d(TAG, "Timeout - ignoring silently");
            } catch (Exception e) {
                // 其他錯誤靜默處理，不記錄到error log
            } finally {
                // Runs on every outcome, including the silent timeout and exception branches, so
                // each thread releases its connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * 解析健康檢查回應
     */
    private void parseHealthResponse(String response) {
        try {
            // 查找 "onlineUsers":數字
            String searchKey = "\"onlineUsers\":";
            // For a body {"status":"ok","onlineUsers":42}, startIndex lands just after the colon.
            // No comma follows, so endIndex falls back to the closing brace and 42 is parsed. With
            // {"onlineUsers": 7,"x":1} the comma ends the number and trim drops the space.
            int startIndex = response.indexOf(searchKey) + searchKey.length();
            int endIndex = response.indexOf(",", startIndex);
            if (endIndex == -1) {
                endIndex = response.indexOf("}", startIndex);
            }

            String numberStr = response.substring(startIndex, endIndex).trim();
            // A non-numeric value throws NumberFormatException, which the catch turns into a
            // "Parse error:" message for the listener.
            int onlineUsers = Integer.parseInt(numberStr);

            // 通知監聽器
            final int finalOnlineUsers = onlineUsers;
            // Posted to the main handler because this method runs on the worker thread. The
            // listener is read at delivery time, so one cleared in between receives nothing.
            handler.post(() -> {
                if (listener != null) {
                    listener.onOnlineCountUpdated(finalOnlineUsers);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Error parsing health response", e);
            notifyError("Parse error: " + e.getMessage());
        }
    }

    /**
     * Uses the same main-thread hop as the count callback, and a null listener silently drops the
     * error.
     */
    private void notifyError(String error) {
        handler.post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    // Lifecycle methods

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Log.d(TAG, "App moved to foreground");
        // The flag is set before posting so the runnable sees true on its first run.
        isAppInForeground.set(true);
        startOnlineChecking();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, "App moved to background");
        // Clearing the flag also stops any run already dequeued from rescheduling itself.
        isAppInForeground.set(false);
        stopOnlineChecking();
    }

    private void startOnlineChecking() {
        Log.d(TAG, "Starting online status checking");
        // Removing first keeps repeated start events from launching a second parallel chain of
        // checks.
        handler.removeCallbacks(onlineCheckRunnable);
        handler.post(onlineCheckRunnable);
    }

    private void stopOnlineChecking() {
        Log.d(TAG, "Stopping online status checking");
        handler.removeCallbacks(onlineCheckRunnable);
    }

    /**
     * 立即檢查一次線上狀態
     */
    public void checkNow() {
        // Does nothing in the background. In the foreground it runs one extra check without
        // shifting the 30-second schedule.
        if (isAppInForeground.get()) {
            checkOnlineStatus();
        }
    }

    // ActivityLifecycleCallbacks implementation

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "Activity resumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "Activity paused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * 清理資源
     */
    public void cleanup() {
        // Undoes initialize by cancelling pending checks, unregistering both hooks and clearing
        // the listener and the singleton.
        Log.d(TAG, "Cleaning up OnlineStatusManager");

        // Stop checking
        handler.removeCallbacks(onlineCheckRunnable);

        // Remove lifecycle observers
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);

        // The stored context is the application context from initialize, so callbacks are
        // unregistered only when that stored object is an Application.
        if (context instanceof Application) {
            ((Application) context).unregisterActivityLifecycleCallbacks(this);
        }

        listener = null;
        // After this, getInstance returns a new manager. An HTTPS request already in flight can
        // still post a result, which finds the listener null and is dropped.
        instance = null;
    }
}
