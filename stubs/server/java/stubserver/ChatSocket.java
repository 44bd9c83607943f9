package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The socket.io side (the app's service/socket/SocketManager): a socket that subscribes to a
 * member's message list joins that member's room and gets updateMessages whenever a message for
 * the member is stored, whichever way it came in.
 */
final class ChatSocket {

    private final SocketIOServer io;
    private final Map<UUID, String> subscribed = new ConcurrentHashMap<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    ChatSocket(StubServer server, int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addDisconnectListener(client -> subscribed.remove(client.getSessionId()));
        io.addEventListener("subscribeMessageList", Map.class, (client, data, ack) -> {
            String memberId = text(data, "FROM_ID");
            if (memberId.isEmpty()) {
                client.sendEvent("error", Map.of("message", "FROM_ID eksik."));
                return;
            }
            client.joinRoom("user:" + memberId);
            subscribed.put(client.getSessionId(), memberId);
            client.sendEvent("messageListSubscribed", Map.of("userId", memberId));
        });
        io.addEventListener("subscribeChatRoom", Map.class, (client, data, ack) -> {
            String roomId = text(data, "ROOM_ID");
            client.joinRoom("room:" + roomId);
            client.sendEvent("roomJoined", Map.of("roomId", roomId));
        });
        io.addEventListener("newMessage", Map.class, (client, data, ack) -> {
            Map<String, Object> result = server.socketMessage(text(data, "FROM_ID"), text(data, "TO_ID"), text(data, "MESSAGE"));
            if (result.containsKey("code")) {
                client.sendEvent("error", result);
                return;
            }
            client.sendEvent("messageSent", result);
            io.getRoomOperations("room:" + text(data, "ROOM_ID")).sendEvent("updateChat", data);
        });
        // The app listens for no reply to this; the count goes back under the name the status
        // page uses for it.
        io.addEventListener("getOnlineUserCount", Object.class, (client, data, ack) ->
                client.sendEvent("onlineUserCount", Map.of("onlineUsers", onlineCount())));
        io.start();
    }

    private static String text(Map<?, ?> data, String key) {
        Object value = data == null ? null : data.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    void toMember(String memberId, String event, Object data) {
        io.getRoomOperations("user:" + memberId).sendEvent(event, data);
    }

    boolean isOnline(String memberId) {
        return subscribed.containsValue(memberId);
    }

    int onlineCount() {
        return new HashSet<>(subscribed.values()).size();
    }

    void stop() {
        io.stop();
    }
}
