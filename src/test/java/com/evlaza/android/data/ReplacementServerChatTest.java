/*
 * Covers paid messaging and its socket notice through the app's own DataManager and SocketManager
 * against ReplacementServer. setUp opens a fresh session per test; each test registers a receiver
 * and then a sender, and because the sender is registered last, the calls that follow act as the
 * sender. The helpers build request bodies with every field passed through enc, and coins() reads
 * the balance back from the purchase history with dec. The socket test must give Robolectric's
 * network internet capability before connecting, then subscribes and waits on latches that the
 * socket's callbacks release.
 */
package com.evlaza.android.data;

import static com.evlaza.android.data.ReplacementServer.dec;
import static com.evlaza.android.data.ReplacementServer.enc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.evlaza.android.MainApplication;
import com.evlaza.android.data.network.model.ChatRoomResponse;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.data.network.model.PublicResponse;
import com.evlaza.android.service.socket.SocketManager;
import com.evlaza.android.utils.Md5Utils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A message paid with coins, through the app's DataManager, and the app's SocketManager
 * told of a new message.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplacementServerChatTest {

    private DataManager data;

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @Before
    public void setUp() {
        data = ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
        // A new session per test, so no member or balance carries over from the previous test.
        ReplacementServer.createSession(data);
    }

    @Test
    public void coinMessageShowsInTheOtherChatRoomAndLowersTheBalance() throws Exception {
        String receiverPhone = ReplacementServer.newPhone();
        String receiver = ReplacementServer.registerPhone(data, receiverPhone, "alici1234");
        // Registered last, so the message and purchase calls below are made as this member.
        String sender = ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "gonderen1234");
        // Coins are bought before sending; without them the send fails with code 17, as the next
        // test shows.
        buyCoins("inapp_coin_1350", "GPA.test-1");
        // Read after the purchase, so the comparison below isolates what the message cost.
        int before = coins();

        PublicResponse sent = data.doSetSendMessageTextUsingCoinsApiCall(message(receiver, "Merhaba, nasılsın?")).blockingFirst();
        assertTrue(sent.getStatus().getIsSuccess());
        // Only a drop is checked, not an exact price.
        assertTrue(coins() < before);

        // Switching to the receiver, so the room below is read from the other side.
        LoginResponse login = data.doLoginWithPhoneNumberApiCall(receiverPhone, Md5Utils.Md5("alici1234"), "").blockingFirst();
        assertTrue(login.getStatus().getIsSuccess());
        List<ChatRoomResponse.Data> room = data.doChatRoomApiCall(sender, 0).blockingFirst().getData();
        // The test expects the message just sent at the end of the returned page.
        ChatRoomResponse.Data last = room.get(room.size() - 1);
        assertEquals(sender, dec(data, last.getMeID()));
        assertEquals("Merhaba, nasılsın?", dec(data, last.getMessage()));
    }

    @Test
    public void messageWithTooFewCoinsGetsCode17() throws Exception {
        String receiver = ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "alici1234");
        ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "gonderen1234");

        PublicResponse sent = data.doSetSendMessageTextUsingCoinsApiCall(message(receiver, "Merhaba")).blockingFirst();
        assertFalse(sent.getStatus().getIsSuccess());
        // ChatRoomPresenter takes the bubble back and opens the coin purchase screen on 17.
        assertEquals(17, sent.getStatus().getError().getCode());
        // No purchase was made and the refused send charged nothing, so the balance stays 0.
        assertEquals(0, coins());
    }

    @Test
    public void socketManagerGetsUpdateMessagesWhenAnotherMemberWrites() throws Exception {
        String receiver = ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "alici1234");
        ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "gonderen1234");
        buyCoins("inapp_coin_1800", "GPA.test-2");

        // Robolectric's default network has no capabilities; SocketManager connects only on one
        // with internet access.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are set on the active network, the one SocketManager inspects.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        SocketManager socket = ((MainApplication) context).getSocketManager();
        // initialize, foreground, then connect, in the order the app calls them.
        socket.initialize(context);
        socket.setAppInForeground(true);
        socket.connect();
        CountDownLatch subscribed = new CountDownLatch(1);
        CountDownLatch updated = new CountDownLatch(1);
        // Listeners are added before subscribing, so neither event can arrive unheard; the latches
        // are released from the socket's own threads.
        socket.addCustomListener("messageListSubscribed", args -> subscribed.countDown());
        socket.addCustomListener("updateMessages", args -> updated.countDown());
        // Polls up to 100 times at 100 ms, about 10 seconds; if still not connected it goes on and
        // the await below fails.
        for (int i = 0; i < 100 && !socket.isConnected(); i++) {
            Thread.sleep(100);
        }
        // Subscribes to the conversation with the receiver, whose other member is the sender
        // acting here.
        socket.subscribeToMessages(receiver);
        assertTrue(subscribed.await(10, TimeUnit.SECONDS));

        // Sent only after the subscription is confirmed, so the update awaited next is for this
        // message.
        assertTrue(data.doSetSendMessageTextUsingCoinsApiCall(message(receiver, "Selam")).blockingFirst().getStatus().getIsSuccess());
        assertTrue(updated.await(10, TimeUnit.SECONDS));
        // Reached only when every assertion passed.
        socket.cleanup();
    }

    /**
     * Builds the send-message body, both fields encoded with the current session through enc.
     */
    private String message(String otherUserId, String text) throws Exception {
        JSONObject body = new JSONObject();
        body.put("otherUserId", enc(data, otherUserId));
        body.put("message", enc(data, text));
        return body.toString();
    }

    /**
     * Records an in-app purchase; the purchase token is derived from the order id, e.g.
     * "GPA.test-1" gives "token-GPA.test-1", and every field is encoded.
     */
    private void buyCoins(String productId, String orderId) throws Exception {
        JSONObject body = new JSONObject();
        body.put("purchaseToken", enc(data, "token-" + orderId));
        body.put("orderId", enc(data, orderId));
        body.put("productId", enc(data, productId));
        body.put("price", enc(data, "199,99 TL"));
        assertTrue(data.doSetInAppPurchasedApiCall(body.toString()).blockingFirst().getStatus().getIsSuccess());
    }

    private int coins() throws Exception {
        // The balance arrives encoded, so it is decoded before parsing; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(dec(data, data.doGetMyPurchaseHistoryApiCall().blockingFirst().getData().getBalance().getCoinsBalance()));
    }
}
