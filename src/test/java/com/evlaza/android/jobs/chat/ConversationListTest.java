/*
 * Checks the chat tab's conversation list against a stub server started once for the class. Each
 * test prepares members as ServerMember objects, which talk to the server's REST API apart from
 * the app, and then logs one of them into the app through ChatHost. Messages written over the API
 * must reach the open list through the app's socket, and the test waits for them to show on the
 * screen. The first test also drops every socket client on the server side and checks that the
 * unread badge still counts a new message exactly once after the reconnect.
 */
package com.evlaza.android.jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.service.socket.SocketManager;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The conversation list on the chat tab, live while the app is in front. */
@RunWith(AppTestRunner.class)
public class ConversationListTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    @Test
    public void listShowsLastMessageUnreadAndUpdatesLiveWhenAnotherMemberWrites() throws Exception {
        ServerMember me = new ServerMember(server, "Deniz", "deniz1234");
        // Selin needs coins because write sends through the coin-paid message endpoint.
        ServerMember selin = new ServerMember(server, "Selin", "selin1234").buyCoins(500);
        selin.write(me.id, "Merhaba Deniz");
        ChatHost chat = new ChatHost();
        chat.logIn(me);

        chat.host.click(R.id.ChatFragment);
        // The screen text is passed as the failure message, so a timed-out wait reports what the
        // list showed at that moment.
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Merhaba Deniz")));
        assertTrue(chat.screen().contains("Selin"));
        RecyclerView list = chat.host.current().findViewById(R.id.chatRecyclerView);
        // Deniz has a single conversation, so child 0 is Selin's row, and her message is still
        // unread.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.chat_message_unread_count).getVisibility());
        // The live updates checked next arrive over this socket, so it must already be connected.
        assertTrue(((MainApplication) RuntimeEnvironment.getApplication()).getSocketManager().isConnected());

        BottomNavigationView nav = chat.host.current().findViewById(R.id.nav_view);
        // A badge exists only once something is unread, so a missing badge counts as zero.
        int before = nav.getBadge(R.id.ChatFragment) == null ? 0 : nav.getBadge(R.id.ChatFragment).getNumber();
        selin.write(me.id, "Bu akşam müsait misin?");
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Bu akşam müsait misin?")));
        assertTrue(nav.getBadge(R.id.ChatFragment).getNumber() > before);

        // The server drops the connection and the app connects the same socket again: the next
        // message still counts once.
        SocketManager socket = ((MainApplication) RuntimeEnvironment.getApplication()).getSocketManager();
        // The stub server keeps its Socket.IO server in a private field, reached here to
        // disconnect every client from the server side.
        Field chatSocket = StubServer.class.getDeclaredField("socket");
        chatSocket.setAccessible(true);
        Field io = chatSocket.getType().getDeclaredField("io");
        io.setAccessible(true);
        ((SocketIOServer) io.get(chatSocket.get(server))).getAllClients().forEach(SocketIOClient::disconnect);
        assertTrue(chat.waitFor(() -> !socket.isConnected()));
        // Advances the main looper's clock by four seconds, so work the app posted there with a
        // delay of up to that long runs before the wait for the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(chat.waitFor(socket::isConnected));
        // Lets the work triggered by the reconnect finish before the badge is read, so that only
        // the next message's effect is compared.
        chat.host.settle();
        int reconnected = nav.getBadge(R.id.ChatFragment).getNumber();
        selin.write(me.id, "Yarın görüşelim");
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Yarın görüşelim")));
        // Equality rather than greater-than catches a message counted twice; for example, a
        // reconnected count of 2 must become exactly 3.
        assertEquals(reconnected + 1, nav.getBadge(R.id.ChatFragment).getNumber());
    }

    @Test
    public void swipingAConversationDeletesItForMeOnly() throws Exception {
        ServerMember me = new ServerMember(server, "Kerem", "kerem1234");
        ServerMember ece = new ServerMember(server, "Ece", "ece12345").buyCoins(500);
        ece.write(me.id, "Selam Kerem");
        ChatHost chat = new ChatHost();
        chat.logIn(me);
        chat.host.click(R.id.ChatFragment);
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Selam Kerem")));

        RecyclerView list = chat.host.current().findViewById(R.id.chatRecyclerView);
        chat.swipeLeft(list, list.getChildAt(0));

        assertFalse(chat.screen(), chat.screen().contains("Selam Kerem"));
        assertTrue(chat.waitFor(() -> {
            try {
                return me.room(ece.id).isNull("data");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // The other member keeps the conversation.
        assertEquals(1, ece.room(me.id).getJSONArray("data").length());
    }
}

