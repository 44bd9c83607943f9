/*
 * Keeps one Socket.IO connection to a chat server open while the app is in the foreground and
 * drops it when the app goes to the background. Callers get the singleton, call initialize once
 * with a context, report foreground changes through setAppInForeground and then call connect. The
 * socket is built lazily with the library's own reconnection turned off, so this class retries
 * with backoff after disconnect, error, timeout and network-available events. Shared atomic flags
 * tie those paths together, timers and listener callbacks run through a Handler on the main
 * looper, and once connected callers subscribe, join rooms and send messages as JSON emits.
 */
package com.evlaza.android.service.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlaza.android.utils.TrustManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
    private static final String TAG = "SocketManager";

    /**
     * The server address can be overridden through a JVM system property and is read once, when
     * the class loads.
     */
    private static final String SERVER_URL = System.getProperty("evlaza.socket.url", "https://chat-server.example:8443");
    private static final int MAX_RECONNECT_ATTEMPTS = 5;
    private static final int BASE_RECONNECT_DELAY = 2000;
    private static final int MAX_RECONNECT_DELAY = 30000;
    /**
     * Used both as the library's own connect timeout and as the delay of the local timeout
     * runnable, so both fire after about 10 s.
     */
    private static final int CONNECTION_TIMEOUT = 10000;
    private static final int HEALTH_CHECK_INTERVAL = 60000;

    private Socket socket;
    private static SocketManager instance;

    /**
     * These flags are read from socket event callbacks, Handler runnables and caller threads,
     * which is why they are atomics rather than plain booleans.
     */
    private AtomicBoolean isConnected = new AtomicBoolean(false);
    private AtomicBoolean isConnecting = new AtomicBoolean(false);
    private AtomicBoolean shouldReconnect = new AtomicBoolean(true);
    /**
     * Counts scheduled retries since the last successful connect; only EVENT_CONNECT resets it to
     * zero.
     */
    private AtomicInteger reconnectAttempts = new AtomicInteger(0);
    private AtomicBoolean isAppInForeground = new AtomicBoolean(false);

    private Context context;
    private ConnectivityManager connectivityManager;
    private NetworkCallback networkCallback;
    private Handler mainHandler;
    private Runnable reconnectRunnable;
    private Runnable connectionTimeoutRunnable;
    private Runnable healthCheckRunnable;

    private OnlineCountListener onlineCountListener;
    private String lastUserId = null;
    /**
     * Set when the server confirms a subscription and cleared by disconnect and cleanup; only
     * getConnectionInfo reads it.
     */
    private boolean hasSubscribedToMessages = false;

    /**
     * Guards creating, replacing and clearing the socket field. It is separate from the instance
     * monitor that scheduleReconnect and cancelReconnectTimer use.
     */
    private final Object socketLock = new Object();
    private AtomicBoolean isInitialized = new AtomicBoolean(false);

    private SocketManager() {
        // Bound to the main looper, so every timer and every listener callback posted here runs on
        // the main thread, whichever thread scheduled it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A synchronized lazy singleton. The context arrives later through initialize, so the
     * constructor does no work beyond creating the Handler.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /**
     * The first check is a lock-free fast path. The second check inside the lock stops two racing
     * callers from both registering a network callback. No socket is created here.
     */
    public void initialize(Context context) {
        if (isInitialized.get()) {
            Log.d(TAG, "Already initialized");
            return;
        }
        synchronized (socketLock) {
            if (isInitialized.get()) return;
            Log.d(TAG, "Initializing SocketManager");
            // Keeping the application context rather than the given one means the long-lived
            // singleton does not hold on to a shorter-lived context.
            this.context = context.getApplicationContext();
            this.connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            setupNetworkCallback();
            isInitialized.set(true);
            Log.d(TAG, "SocketManager initialized (socket not created yet)");
        }
    }

    /**
     * getAndSet returns the previous value, so only real transitions act and repeated calls with
     * the same value only log. Coming to the foreground re-enables retries but does not connect;
     * the caller still has to call connect.
     */
    public void setAppInForeground(boolean inForeground) {
        boolean wasInForeground = isAppInForeground.getAndSet(inForeground);
        Log.d(TAG, "App foreground state changed: " + wasInForeground + " -> " + inForeground);
        if (inForeground && !wasInForeground) {
            shouldReconnect.set(true);
        }
        if (!inForeground && wasInForeground) {
            Log.d(TAG, "App moved to background - disconnecting socket");
            // Going to the background disconnects, then drops the socket and all its listeners, so
            // the next connect builds a fresh socket. Pending timers are cancelled once more after
            // that.
            disconnect();
            cleanupSocket();
            cancelAllPendingOperations();
        }
    }

    /**
     * Each guard returns silently apart from a log. A call made while offline or in the background
     * is not queued, and later attempts come only from a new connect call or from
     * NetworkCallback.onAvailable.
     */
    public void connect() {
        if (!isAppInForeground.get()) {
            Log.w(TAG, "Cannot connect: App not in foreground");
            return;
        }
        if (!isInitialized.get()) {
            Log.e(TAG, "Cannot connect: Not initialized");
            return;
        }
        if (isConnecting.get()) {
            Log.d(TAG, "Already connecting");
            return;
        }
        if (isConnected.get()) {
            Log.d(TAG, "Already connected");
            return;
        }
        if (!isNetworkAvailable()) {
            Log.w(TAG, "No network available");
            return;
        }
        synchronized (socketLock) {
            if (socket == null) {
                initializeSocket();
                if (socket == null) {
                    Log.e(TAG, "Failed to initialize socket");
                    return;
                }
            }
        }
        // The connecting flag is set only after a socket exists, so a failed build leaves the
        // state idle and schedules no retry.
        isConnecting.set(true);
        Log.d(TAG, "Connecting to socket server...");
        try {
            socket.connect();
            // The local timeout starts after connect is issued. If neither EVENT_CONNECT nor
            // EVENT_CONNECT_ERROR cancels it within CONNECTION_TIMEOUT, it clears connecting and
            // schedules a retry.
            scheduleConnectionTimeout();
        } catch (Exception e) {
            Log.e(TAG, "Error during connect", e);
            isConnecting.set(false);
            // A synchronous exception from connect counts as one retry attempt, just like an
            // asynchronous connect error.
            scheduleReconnect();
        }
    }

    /**
     * Any existing socket is torn down first, so at most one socket and one set of listeners exist
     * at a time. A null options object or any exception leaves socket null, which connect treats
     * as failure.
     */
    private void initializeSocket() {
        synchronized (socketLock) {
            try {
                if (socket != null) cleanupSocket();
                IO.Options opts = TrustManager.getOptionWithTrustManager();
                if (opts != null) {
                    // Tries WebSocket first and falls back to long polling. The library's own
                    // reconnection is off because scheduleReconnect handles retries, and forceNew
                    // avoids reusing a shared Manager.
                    opts.transports = new String[]{"websocket", "polling"};
                    opts.upgrade = true;
                    opts.reconnection = false;
                    opts.timeout = CONNECTION_TIMEOUT;
                    opts.forceNew = true;
                    socket = IO.socket(URI.create(SERVER_URL), opts);
                    if (socket != null) {
                        setupSocketListeners();
                        Log.d(TAG, "Socket instance created");
                    }
                } else {
                    Log.e(TAG, "Failed to get socket options");
                }
            } catch (Exception e) {
                Log.e(TAG, "Socket initialization failed", e);
                socket = null;
            }
        }
    }

    private void setupSocketListeners() {
        // Marks the socket connected, resets the retry count and cancels the pending timeout
        // before starting the health check.
        socket.on(Socket.EVENT_CONNECT, args -> {
            isConnected.set(true);
            isConnecting.set(false);
            reconnectAttempts.set(0);
            cancelConnectionTimeout();
            Log.d(TAG, "✓ Socket connected: " + socket.id());
            startHealthCheck();
            // Subscribing on every connect depends on lastUserId, which subscribeToMessages()
            // stores even while disconnected and cleanup() clears.
            if (lastUserId != null) {
                Log.d(TAG, "Re-subscribing to messages for: " + lastUserId);
                subscribeToMessages(lastUserId);
            }
            if (onlineCountListener != null) {
                // Listener callbacks are posted to the main thread. The listener field is read at
                // event time, so a listener set after connecting still gets later events.
                mainHandler.post(() -> onlineCountListener.onSocketConnected());
            }
        });

        socket.on(Socket.EVENT_DISCONNECT, args -> {
            isConnected.set(false);
            // The reason comes from the first event argument, with "unknown" used when there are
            // none.
            String reason = args.length > 0 ? args[0].toString() : "unknown";
            Log.d(TAG, "✗ Socket disconnected: " + reason);
            stopHealthCheck();
            if (onlineCountListener != null) {
                mainHandler.post(() -> onlineCountListener.onSocketDisconnected());
            }
            if (isAppInForeground.get() && shouldReconnect.get()) {
                // Retries only while foregrounded and allowed, and never when the reason is
                // exactly "client disconnect".
                if (!"client disconnect".equals(reason)) {
                    scheduleReconnect();
                }
            }
        });

        socket.on(Socket.EVENT_CONNECT_ERROR, args -> {
            isConnected.set(false);
            isConnecting.set(false);
            cancelConnectionTimeout();
            String error = args.length > 0 ? args[0].toString() : "Connection failed";
            Log.e(TAG, "Socket connection error: " + error);
            if (onlineCountListener != null) {
                mainHandler.post(() -> onlineCountListener.onSocketError(error));
            }
            if (isAppInForeground.get() && shouldReconnect.get()) {
                scheduleReconnect();
            }
        });

        setupApplicationEventListeners();
    }

    private void setupApplicationEventListeners() {
        // These two events are only logged here. Other handling has to be attached through
        // addCustomListener.
        socket.on("updateMessages", args -> {
            Log.d(TAG, "New message received");
        });
        socket.on("updateChat", args -> {
            Log.d(TAG, "Chat update received");
        });
        socket.on("messageListSubscribed", args -> {
            try {
                // Each response payload is expected to be a JSONObject in the first argument, and
                // a missing key ends in the JSONException branch.
                JSONObject response = (JSONObject) args[0];
                String userId = response.getString("userId");
                hasSubscribedToMessages = true;
                Log.d(TAG, "Subscribed to messages: " + userId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing subscription response", e);
            }
        });
        socket.on("roomJoined", args -> {
            try {
                JSONObject response = (JSONObject) args[0];
                String roomId = response.getString("roomId");
                Log.d(TAG, "Joined room: " + roomId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing room joined", e);
            }
        });
        socket.on("messageSent", args -> {
            try {
                JSONObject response = (JSONObject) args[0];
                String messageId = response.getString("messageId");
                Log.d(TAG, "Message sent: " + messageId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing message sent", e);
            }
        });
        socket.on("error", args -> {
            try {
                JSONObject error = (JSONObject) args[0];
                // optString falls back to "Socket error" when the payload has no message field.
                String msg = error.optString("message", "Socket error");
                Log.e(TAG, "Socket error: " + msg);
                if (onlineCountListener != null) {
                    mainHandler.post(() -> onlineCountListener.onSocketError(msg));
                }
            } catch (Exception e) {
                Log.e(TAG, "Error handling socket error", e);
            }
        });
    }

    /**
     * Synchronized on the instance, so concurrent triggers from the timeout, the error event and
     * the disconnect event number their attempts one at a time and leave only one pending retry.
     */
    private synchronized void scheduleReconnect() {
        if (!isAppInForeground.get()) {
            Log.d(TAG, "App in background, skipping reconnect");
            return;
        }
        if (!shouldReconnect.get()) {
            Log.d(TAG, "Reconnect disabled");
            return;
        }
        // Reaching the limit does not reset the counter, so every later call reports
        // onReconnectFailed again until a successful connect sets it back to zero.
        int attempt = reconnectAttempts.incrementAndGet();
        if (attempt > MAX_RECONNECT_ATTEMPTS) {
            Log.e(TAG, "Max reconnect attempts reached");
            if (onlineCountListener != null) {
                mainHandler.post(() -> onlineCountListener.onReconnectFailed());
            }
            return;
        }
        // Exponential backoff capped at MAX_RECONNECT_DELAY, plus up to 1s of random jitter
        int delay = Math.min(BASE_RECONNECT_DELAY * (int)Math.pow(2, attempt - 1), MAX_RECONNECT_DELAY);
        delay += (int)(Math.random() * 1000);
        Log.d(TAG, "Scheduling reconnect " + attempt + "/" + MAX_RECONNECT_ATTEMPTS + " in " + delay + "ms");
        if (onlineCountListener != null) {
            mainHandler.post(() -> onlineCountListener.onReconnecting(attempt, MAX_RECONNECT_ATTEMPTS));
        }
        // Any earlier pending retry is removed first, so a new schedule replaces it rather than
        // adding a second connect.
        cancelReconnectTimer();
        reconnectRunnable = () -> {
            Log.d(TAG, "Executing reconnect attempt " + attempt);
            // The retry goes through connect, so it still obeys the foreground, connecting,
            // connected and network checks at the moment it runs.
            connect();
        };
        mainHandler.postDelayed(reconnectRunnable, delay);
    }

    private synchronized void cancelReconnectTimer() {
        if (reconnectRunnable != null) {
            mainHandler.removeCallbacks(reconnectRunnable);
            reconnectRunnable = null;
        }
    }

    private void scheduleConnectionTimeout() {
        cancelConnectionTimeout();
        connectionTimeoutRunnable = () -> {
            // The check makes the runnable harmless if a connect or error event has already
            // changed the state by the time it fires.
            if (isConnecting.get() && !isConnected.get()) {
                Log.w(TAG, "Connection timeout");
                isConnecting.set(false);
                if (isAppInForeground.get()) {
                    scheduleReconnect();
                }
            }
        };
        mainHandler.postDelayed(connectionTimeoutRunnable, CONNECTION_TIMEOUT);
    }

    private void cancelConnectionTimeout() {
        if (connectionTimeoutRunnable != null) {
            mainHandler.removeCallbacks(connectionTimeoutRunnable);
            connectionTimeoutRunnable = null;
        }
    }

    /**
     * The check only looks at the local flags and sends nothing to the server. It re-posts itself
     * every 60 s while connected in the foreground and stops itself otherwise.
     */
    private void startHealthCheck() {
        stopHealthCheck();
        healthCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (isConnected.get() && isAppInForeground.get()) {
                    Log.d(TAG, "Health check: Connection OK");
                    // Re-posting the same Runnable object through this keeps healthCheckRunnable
                    // valid, so stopHealthCheck can remove whichever run is pending.
                    mainHandler.postDelayed(this, HEALTH_CHECK_INTERVAL);
                } else {
                    Log.d(TAG, "Stopping health check (not connected or in background)");
                }
            }
        };
        mainHandler.postDelayed(healthCheckRunnable, HEALTH_CHECK_INTERVAL);
        Log.d(TAG, "Health check started (60s interval)");
    }

    private void stopHealthCheck() {
        if (healthCheckRunnable != null) {
            mainHandler.removeCallbacks(healthCheckRunnable);
            healthCheckRunnable = null;
        }
    }

    private void cancelAllPendingOperations() {
        cancelReconnectTimer();
        cancelConnectionTimeout();
        stopHealthCheck();
        Log.d(TAG, "All pending operations cancelled");
    }

    /**
     * A socket that is only connecting is not told to disconnect here, but the flags are cleared
     * all the same. The socket object is kept, so a later connect reuses it.
     */
    public void disconnect() {
        // Only a return to the foreground sets shouldReconnect back to true. Until then connect()
        // still works, but disconnect, error and timeout paths no longer schedule retries.
        shouldReconnect.set(false);
        cancelAllPendingOperations();
        synchronized (socketLock) {
            if (socket != null && isConnected.get()) {
                Log.d(TAG, "Disconnecting socket");
                socket.disconnect();
            }
        }
        isConnected.set(false);
        isConnecting.set(false);
        // The server-side subscription ends with the connection, but lastUserId is kept so the
        // next EVENT_CONNECT subscribes again.
        hasSubscribedToMessages = false;
    }

    /**
     * Blank or null ids are rejected. The trimmed id is stored before the connection check so that
     * a call made while offline takes effect on the next connect.
     */
    public void subscribeToMessages(String currentUid) {
        if (currentUid == null || currentUid.trim().isEmpty()) {
            Log.e(TAG, "Invalid userId for subscription");
            return;
        }
        lastUserId = currentUid.trim();
        if (!isConnected.get()) {
            Log.w(TAG, "Not connected, will subscribe after connection");
            return;
        }
        try {
            JSONObject subscriptionData = new JSONObject();
            subscriptionData.put("FROM_ID", lastUserId);
            socket.emit("subscribeMessageList", subscriptionData);
            Log.d(TAG, "Subscription request sent for: " + lastUserId);
        } catch (JSONException e) {
            Log.e(TAG, "Error creating subscription data", e);
        }
    }

    /**
     * Only the request is sent here; the "roomJoined" event carries the server's confirmation.
     * When offline the call is dropped and not retried.
     */
    public void joinChatRoom(String roomId) {
        if (!isConnected.get()) {
            Log.w(TAG, "Not connected, cannot join room");
            return;
        }
        try {
            JSONObject roomData = new JSONObject();
            roomData.put("ROOM_ID", roomId);
            socket.emit("subscribeChatRoom", roomData);
            Log.d(TAG, "Joined room: " + roomId);
        } catch (JSONException e) {
            Log.e(TAG, "Error joining room", e);
        }
    }

    public void sendMessage(String roomId, String sender, String receiver, String message) {
        if (!isConnected.get()) {
            Log.w(TAG, "Not connected, cannot send message");
            return;
        }
        try {
            JSONObject messageData = new JSONObject();
            messageData.put("ROOM_ID", roomId);
            messageData.put("FROM_ID", sender);
            messageData.put("TO_ID", receiver);
            messageData.put("MESSAGE", message);
            // The timestamp is the device clock in epoch milliseconds, taken when the message is
            // sent.
            messageData.put("CREATION_DATE", System.currentTimeMillis());
            socket.emit("newMessage", messageData);
        } catch (JSONException e) {
            Log.e(TAG, "Error sending message", e);
        }
    }

    public void requestOnlineCount() {
        if (isConnected.get()) {
            // Sent with no payload. This class attaches no handler for a reply, so a caller has to
            // add one with addCustomListener.
            socket.emit("getOnlineUserCount");
        }
    }

    /**
     * The listener attaches only to the current socket. Building a new socket in connect, going to
     * the background, or calling cleanup discards it, so it must be added again after each new
     * socket.
     */
    public void addCustomListener(String event, Emitter.Listener listener) {
        synchronized (socketLock) {
            if (socket != null) {
                socket.on(event, listener);
            }
        }
    }

    public void removeCustomListener(String event, Emitter.Listener listener) {
        synchronized (socketLock) {
            if (socket != null) {
                // A null listener removes every handler for the event, including the ones this
                // class installed.
                if (listener != null) {
                    socket.off(event, listener);
                } else {
                    socket.off(event);
                }
            }
        }
    }

    /**
     * On SDK levels below N no callback is registered, so network recovery never triggers a
     * connect on its own there.
     */
    private void setupNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null) {
            networkCallback = new NetworkCallback();
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    private boolean isNetworkAvailable() {
        if (connectivityManager == null) return false;
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // Having an active network with the INTERNET capability is enough; whether that network is
        // validated is not checked.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void cleanupSocket() {
        synchronized (socketLock) {
            if (socket != null) {
                try {
                    // All listeners are removed before disconnecting, so the resulting disconnect
                    // event never reaches the handler that would schedule a retry.
                    socket.off();
                    socket.disconnect();
                } catch (Exception e) {
                    Log.w(TAG, "Error cleaning up socket", e);
                }
                socket = null;
            }
        }
    }

    /**
     * Clearing the foreground and retry flags first makes any timer or event that is still in
     * flight a no-op. Resetting isInitialized allows initialize to run again later and register
     * the network callback once more.
     */
    public void cleanup() {
        Log.d(TAG, "Cleaning up SocketManager");
        shouldReconnect.set(false);
        isAppInForeground.set(false);
        cancelAllPendingOperations();
        if (networkCallback != null && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Log.w(TAG, "Error unregistering network callback", e);
            }
        }
        isInitialized.set(false);
        cleanupSocket();
        onlineCountListener = null;
        isConnected.set(false);
        isConnecting.set(false);
        hasSubscribedToMessages = false;
        // Unlike disconnect, this forgets the user id, so no subscription is sent on a later
        // connect until subscribeToMessages is called again.
        lastUserId = null;
        Log.d(TAG, "Cleanup completed");
    }

    public boolean isConnected() {
        return isConnected.get();
    }

    public boolean isConnecting() {
        return isConnecting.get();
    }

    public boolean isAppInForeground() {
        return isAppInForeground.get();
    }

    public void setOnlineCountListener(OnlineCountListener listener) {
        this.onlineCountListener = listener;
    }

    /**
     * A multi-line text snapshot of the state for diagnostics. A missing user id prints as "null",
     * and the socket id is read under the lock.
     */
    public String getConnectionInfo() {
        StringBuilder info = new StringBuilder();
        info.append("=== SOCKET CONNECTION INFO ===\n");
        info.append("App in Foreground: ").append(isAppInForeground.get()).append("\n");
        info.append("Connected: ").append(isConnected.get()).append("\n");
        info.append("Connecting: ").append(isConnecting.get()).append("\n");
        info.append("Reconnect Attempts: ").append(reconnectAttempts.get()).append("\n");
        info.append("Network Available: ").append(isNetworkAvailable()).append("\n");
        info.append("Has Subscription: ").append(hasSubscribedToMessages).append("\n");
        info.append("User ID: ").append(lastUserId).append("\n");
        synchronized (socketLock) {
            if (socket != null) {
                info.append("Socket ID: ").append(socket.id()).append("\n");
            } else {
                info.append("Socket: NULL\n");
            }
        }
        info.append("==============================");
        return info.toString();
    }

    /**
     * Every callback is posted to the main thread through mainHandler. onReconnecting receives the
     * attempt number and the fixed maximum of 5.
     */
    public interface OnlineCountListener {
        void onSocketConnected();
        void onSocketDisconnected();
        void onOnlineCountReceived(int count);
        void onReconnecting(int attempt, int maxAttempts);
        void onReconnectFailed();
        void onSocketError(String error);
    }

    /**
     * Its callbacks arrive from ConnectivityManager, so the connect in onAvailable is posted to
     * the main thread rather than run inline.
     */
    private class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            Log.d(TAG, "Network available");
            // Connects only when nothing is in progress and retries are allowed, so a new network
            // right after disconnect, or after retries have been turned off, does nothing.
            if (isAppInForeground.get() && shouldReconnect.get() && !isConnected.get() && !isConnecting.get()) {
                mainHandler.post(() -> connect());
            }
        }

        @Override
        public void onLost(Network network) {
            Log.d(TAG, "Network lost");
            // Only clears the flag, and only when the socket itself is no longer connected, since
            // another network may still carry it. Retrying is left to the socket's own disconnect
            // and error events.
            Socket current = socket;
            if (current == null || !current.connected()) {
                isConnected.set(false);
            }
        }
    }
}
