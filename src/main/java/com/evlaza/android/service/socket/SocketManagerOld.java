/*
 * Wraps one Socket.IO client connection to a fixed server behind a lazily created, synchronized
 * singleton. initialize() builds the socket with TLS options from TrustManager and registers the
 * built-in handlers. Those handlers keep the shared isConnected flag current and forward connect,
 * disconnect and error events to the single registered OnlineCountListener. Callers must run
 * initialize() before connect(), and the emit methods send only while isConnected is true,
 * otherwise just logging a warning. cleanup() emits an unsubscribe, disconnects, strips every
 * handler and drops the listener, so initialize() must run again before the socket can report
 * connection state.
 */
package com.evlaza.android.service.socket;

import android.util.Log;

import com.evlaza.android.utils.TrustManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

// Singleton pattern için socket yönetimi
@Deprecated
public class SocketManagerOld {
    private static final String TAG = "SocketManager";

    private static final String SERVER_URL = "https://socket-host.example:8443";

    /**
     * Created on the first getInstance() call and never reset, so every caller shares the same
     * socket and listener.
     */
    private static SocketManagerOld instance;
    private Socket socket;
    /**
     * Written by socket event callbacks and read by callers on other threads, hence atomic. It
     * starts false and only the connect handler sets it true.
     */
    private AtomicBoolean isConnected = new AtomicBoolean(false);
    /**
     * Only one listener is kept: a new set call replaces the previous one, and cleanup() sets it
     * to null.
     */
    private OnlineCountListener onlineCountListener;

    // Interface for online count updates
    public interface OnlineCountListener {
        void onSocketError(String error);
        void onOnlineCountReceived(int count);
        void onSocketConnected();
        void onSocketDisconnected();
    }

    private SocketManagerOld() {
        // Private constructor for singleton
    }

    /**
     * Synchronized so two threads calling this at the same moment cannot each create their own
     * instance.
     */
    public static synchronized SocketManagerOld getInstance() {
        if (instance == null) {
            instance = new SocketManagerOld();
        }
        return instance;
    }

    /**
     * If the TLS option setup throws, the error is only logged and socket stays null. In that case
     * connect(), disconnect() and the custom-listener methods do nothing, and isConnected stays
     * false.
     */
    public void initialize() {
        try {
            IO.Options opts = TrustManager.getOptionWithTrustManager();

            // WebSocket is tried first with HTTP long-polling as fallback, and upgrade lets a
            // polling connection move up to WebSocket.
            opts.transports = new String[]{"websocket", "polling"};
            opts.upgrade = true;
            // Reconnects up to 10 times, starting 500 ms apart, and each connection attempt times
            // out after 5000 ms.
            opts.reconnection = true;
            opts.reconnectionDelay = 500;
            opts.reconnectionAttempts = 10;
            opts.timeout = 5000;

            socket = IO.socket(URI.create(SERVER_URL), opts);
            // Handlers must be attached before connect() so that the very first connect event
            // already updates isConnected.
            setupSocketListeners();

            Log.d(TAG, "SocketManager initialized with URL: " + SERVER_URL);

        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Log.e(TAG, "Socket initialization failed", e);
        }
    }

    private void setupSocketListeners() {
        // Connection events
        socket.on(Socket.EVENT_CONNECT, args -> {
            isConnected.set(true);
            Log.d(TAG, "Socket connected: " + socket.id());
            // Reading the field once into a local keeps the null check and the call on the same
            // reference, even if setOnlineCountListener or cleanup changes the field in between.
            OnlineCountListener listener = onlineCountListener;
            if (listener != null) {
                listener.onSocketConnected();
            }
        });

        socket.on(Socket.EVENT_DISCONNECT, args -> {
            isConnected.set(false);
            // The disconnect reason is only logged; the listener is told nothing about it.
            Object reason = args.length > 0 ? args[0] : "unknown";
            Log.d(TAG, "Socket disconnected. Reason: " + reason);
            OnlineCountListener listener = onlineCountListener;
            if (listener != null) {
                listener.onSocketDisconnected();
            }
        });

        socket.on(Socket.EVENT_CONNECT_ERROR, args -> {
            isConnected.set(false);
            // With no payload the listener gets the text "Connection failed"; otherwise it gets
            // the first argument's toString().
            String error = args.length > 0 ? args[0].toString() : "Connection failed";
            Log.e(TAG, "Socket connection error: " + error);
            OnlineCountListener listener = onlineCountListener;
            if (listener != null) {
                listener.onSocketError(error);
            }
        });

        // Message events
        socket.on("updateMessages", args -> {
            Log.d(TAG, "New message received via socket");
        });

        socket.on("updateChat", args -> {
            Log.d(TAG, "Chat update received via socket");
        });

        // Room events
        socket.on("roomJoined", args -> {
            try {
                // The payload is read as a JSONObject with a roomId key; a missing key raises
                // JSONException, which is only logged.
                JSONObject data = (JSONObject) args[0];
                String roomId = data.getString("roomId");
                Log.d(TAG, "Successfully joined room: " + roomId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing room joined response", e);
            }
        });

        socket.on("messageListSubscribed", args -> {
            try {
                JSONObject data = (JSONObject) args[0];
                String userId = data.getString("userId");
                Log.d(TAG, "Successfully subscribed to messages for user: " + userId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing message subscription response", e);
            }
        });

        socket.on("messageSent", args -> {
            try {
                JSONObject data = (JSONObject) args[0];
                String messageId = data.getString("messageId");
                Log.d(TAG, "Message sent confirmation: " + messageId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing message sent response", e);
            }
        });

        // Error handling
        socket.on("error", args -> {
            try {
                JSONObject errorData = (JSONObject) args[0];
                // Missing code or message keys fall back to "UNKNOWN" and "Socket error occurred"
                // instead of throwing.
                String errorCode = errorData.optString("code", "UNKNOWN");
                String error = errorData.optString("message", "Socket error occurred");
                Log.e(TAG, "Socket error - Code: " + errorCode + ", Message: " + error);
                OnlineCountListener listener = onlineCountListener;
                if (listener != null) {
                    listener.onSocketError(error);
                }
            } catch (Exception e) {
                // Any failure above lands here and passes the raw first argument's text to the
                // listener. For example, a plain string payload "boom" fails the JSONObject cast
                // and reaches onSocketError as "boom".
                String error = args.length > 0 ? args[0].toString() : "Unknown socket error";
                Log.e(TAG, "Socket error: " + error);
                OnlineCountListener listener = onlineCountListener;
                if (listener != null) {
                    listener.onSocketError(error);
                }
            }
        });

        // Server shutdown notification
        socket.on("serverShutdown", args -> {
            try {
                JSONObject data = (JSONObject) args[0];
                String message = data.getString("message");
                Log.w(TAG, "Server shutdown notification: " + message);
            } catch (JSONException e) {
                Log.w(TAG, "Server shutdown notification received");
            }
        });
    }

    public void connect() {
        // Skips the call while already connected. With a null socket and no connection, nothing
        // happens and nothing is logged.
        if (socket != null && !isConnected.get()) {
            Log.d(TAG, "Connecting to socket...");
            socket.connect();
        } else if (isConnected.get()) {
            Log.d(TAG, "Socket already connected");
        }
    }

    public void disconnect() {
        // The connected flag is not changed here; it becomes false when the disconnect event
        // reaches its handler.
        if (socket != null) {
            Log.d(TAG, "Disconnecting socket...");
            socket.disconnect();
        }
    }

    public boolean isConnected() {
        return isConnected.get();
    }

    /**
     * Set listener for online count updates
     */
    public void setOnlineCountListener(OnlineCountListener listener) {
        this.onlineCountListener = listener;
    }

    /**
     * Request current online user count
     */
    public void requestOnlineCount() {
        if (isConnected.get()) {
            Log.d(TAG, "Requesting online count...");
            // The request is emitted with no payload.
            socket.emit("getOnlineUserCount");
        } else {
            Log.w(TAG, "Socket not connected, cannot request online count");
        }
    }

    /**
     * Subscribe to message list updates
     * @param userId User ID
     */
    public void subscribeToMessages(String userId) {
        if (isConnected.get()) {
            try {
                JSONObject subscribeData = new JSONObject();
                // The outgoing key is the upper-case FROM_ID, while the messageListSubscribed
                // confirmation handler reads userId.
                subscribeData.put("FROM_ID", userId);
                socket.emit("subscribeMessageList", subscribeData);
                Log.d(TAG, "Subscribed to messages for user: " + userId);
            } catch (JSONException e) {
                Log.e(TAG, "Error creating subscription data", e);
            }
        } else {
            Log.w(TAG, "Socket not connected, cannot subscribe to messages");
        }
    }

    /**
     * Join a specific chat room
     * @param roomId Chat room ID
     */
    public void joinChatRoom(String roomId) {
        if (isConnected.get()) {
            try {
                JSONObject roomData = new JSONObject();
                // The outgoing key is ROOM_ID, while the roomJoined confirmation handler reads
                // roomId.
                roomData.put("ROOM_ID", roomId);
                socket.emit("subscribeChatRoom", roomData);
                Log.d(TAG, "Joined chat room: " + roomId);
            } catch (JSONException e) {
                Log.e(TAG, "Error creating room data", e);
            }
        } else {
            Log.w(TAG, "Socket not connected, cannot join chat room");
        }
    }

    /**
     * Send a new message
     * @param roomId Chat room ID
     * @param fromId Sender user ID
     * @param toId Receiver user ID
     * @param message Message content
     */
    public void sendMessage(String roomId, String fromId, String toId, String message) {
        if (isConnected.get()) {
            try {
                JSONObject messageData = new JSONObject();
                messageData.put("ROOM_ID", roomId);
                messageData.put("FROM_ID", fromId);
                messageData.put("TO_ID", toId);
                messageData.put("MESSAGE", message);
                // Stamped with the device clock in epoch milliseconds at emit time, not at the
                // moment the server receives it.
                messageData.put("CREATION_DATE", System.currentTimeMillis());

                socket.emit("newMessage", messageData);
                Log.d(TAG, "Message sent from " + fromId + " to " + toId);
            } catch (JSONException e) {
                Log.e(TAG, "Error creating message data", e);
            }
        } else {
            Log.w(TAG, "Socket not connected, cannot send message");
        }
    }

    /**
     * Unsubscribe from all events
     */
    public void unsubscribe() {
        // Does nothing while disconnected, so once the socket is down no unsubscribe reaches the
        // server.
        if (isConnected.get()) {
            socket.emit("unsubscribe", "");
            Log.d(TAG, "Unsubscribed from all events");
        }
    }

    /**
     * Add custom event listener
     */
    public void addCustomListener(String event, Emitter.Listener listener) {
        if (socket != null) {
            socket.on(event, listener);
            Log.d(TAG, "Added custom listener for event: " + event);
        }
    }

    /**
     * Remove custom event listener
     */
    public void removeCustomListener(String event, Emitter.Listener listener) {
        if (socket != null) {
            // A null listener removes every handler for the event, which for names like "error"
            // includes the one registered in setupSocketListeners.
            if (listener != null) {
                socket.off(event, listener);
            } else {
                socket.off(event);
            }
        }
    }

    /**
     * Get socket instance for advanced usage
     */
    public Socket getRawSocket() {
        // Returns null before initialize() or after a failed one. Handlers added directly on this
        // socket are also removed by cleanup()'s off().
        return socket;
    }

    /**
     * Get connection status info
     */
    public String getConnectionInfo() {
        if (socket == null) {
            return "Socket not initialized";
        }

        // Produces, for example, "Connected: true, ID: " followed by the socket id; the id prints
        // as the text null until a connection has assigned one.
        return String.format(java.util.Locale.getDefault(),
                "Connected: %s, ID: %s",
                isConnected.get(),
                socket.id() != null ? socket.id() : "null");
    }

    /**
     * Cleanup resources
     */
    public void cleanup() {
        Log.d(TAG, "Cleaning up SocketManager");

        if (socket != null) {
            // Order matters: unsubscribe() emits only while isConnected is still true, so it must
            // run before disconnect().
            unsubscribe();
            disconnect();
            // Removes every handler on every event, including those from setupSocketListeners and
            // addCustomListener; the socket object itself is kept.
            socket.off();
        }

        onlineCountListener = null;
        // Cleared directly, because off() above may have removed the disconnect handler that would
        // normally reset it.
        isConnected.set(false);

        Log.d(TAG, "SocketManager cleanup completed");
    }
}
