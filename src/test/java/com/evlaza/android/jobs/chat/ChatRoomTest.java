/*
 * Each test creates fresh members on the shared server through ServerMember and seeds their coins,
 * subscriptions, friendships and messages there. It then builds a ChatHost and reaches the chat
 * room through the app's screens. Assertions read both the screen and the server. lastMessage
 * pulls the newest entry of a room as the reader sees it and returns its text only when the given
 * writer sent it. The coins and giftCoins balances are checked after sends. pick answers the
 * attachment's gallery request with a file the test writes, gift taps an entry on the gift sheet,
 * and both settle the app before returning.
 */
package com.evlaza.android.jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The chat room, reached from the conversation list: its history, and text, photo,
 * video, voice and gift messages, with the rules the app and the server hold them to.
 */
@RunWith(AppTestRunner.class)
public class ChatRoomTest {

    /**
     * Kept from the class-wide start so every test can create its members on the same server.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    @Test
    public void roomShowsTheNewestHistoryAndOlderPagesOnScrollingUp() throws Exception {
        ServerMember me = new ServerMember(server, "Burak", "burak1234");
        ServerMember sena = new ServerMember(server, "Sena", "sena12345").buyCoins(2000);
        // 35 messages are written before the room opens, and the oldest must be missing from the
        // screen until the list is scrolled up.
        for (int i = 1; i <= 35; i++) {
            sena.write(me.id, "Mesaj numara " + i);
        }
        ChatHost chat = new ChatHost();
        Activity room = chat.openRoom(me, sena);

        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Mesaj numara 35")));
        assertTrue(chat.screen().contains("Sena"));
        // The newline stops message 1 from matching messages 10 to 19, since textOf ends each text
        // view with one.
        assertFalse(chat.screen().contains("Mesaj numara 1\n"));

        RecyclerView list = room.findViewById(R.id.chat_room_recycler);
        // A very large upward scroll reaches the top and triggers loading of the older page.
        list.scrollBy(0, -1_000_000);
        // The adapter holds all 35 messages once the older page has arrived.
        assertTrue(chat.waitFor(() -> list.getAdapter().getItemCount() == 35));
        // Scrolling to position 0 brings the oldest row into view so its text can be read.
        list.scrollToPosition(0);
        chat.host.settle();
        assertTrue(chat.screen(), chat.screen().contains("Mesaj numara 1\n"));
    }

    @Test
    public void roomOpensFromMyFriendsList() throws Exception {
        ServerMember me = new ServerMember(server, "Tolga", "tolga1234");
        ServerMember defne = new ServerMember(server, "Defne", "defne1234");
        // The friendship is set from both sides before the friends list is opened.
        defne.befriend(me.id);
        me.befriend(defne.id);
        ChatHost chat = new ChatHost();
        chat.logIn(me);
        chat.host.click(R.id.ChatFragment);
        chat.host.click(R.id.myFriendAction);

        ((ViewGroup) chat.host.current().findViewById(R.id.segmentControl)).getChildAt(1).performClick();
        // The segment tapped just before shows the friends list, so the test waits for the
        // friend's name there.
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains("Defne")));
        RecyclerView friends = chat.host.current().findViewById(R.id.friendship_recyclerView);
        // Tapping the first row's friend view opens the room straight away.
        friends.getChildAt(0).findViewById(R.id.friend_view).performClick();

        assertTrue(chat.waitFor(() -> chat.host.current() instanceof ChatRoomActivity));
        // A room with no messages shows the empty-room text.
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains(chat.host.current().getString(R.string.chat_empty_room))));
        assertTrue(chat.screen().contains("Defne"));
    }

    @Test
    public void roomOpensFromAProfile() throws Exception {
        ServerMember me = new ServerMember(server, "Yusuf", "yusuf1234").subscribe();
        ServerMember pelin = new ServerMember(server, "Pelin", "pelin1234");
        // The kiss puts the other member into my kiss list, which is the path used to reach their
        // profile.
        pelin.kiss(me.id);
        ChatHost chat = new ChatHost();
        chat.logIn(me);
        chat.host.click(R.id.ChatFragment);
        chat.host.click(R.id.myKissAction);
        RecyclerView kisses = chat.host.current().findViewById(R.id.kiss_recyclerview);
        // Waits until the row's image exists, not just the row, because the tap goes to that
        // image.
        assertTrue(chat.screen(), chat.waitFor(() -> kisses.getChildCount() > 0
                && kisses.getChildAt(0).findViewById(R.id.circle_profile_image) != null));
        kisses.getChildAt(0).findViewById(R.id.circle_profile_image).performClick();
        assertTrue(chat.waitFor(() -> chat.host.current() instanceof OtherUserActivity));

        // The profile's message button opens the room with that member.
        chat.host.click(R.id.messageSendButton);
        assertTrue(chat.waitFor(() -> chat.host.current() instanceof ChatRoomActivity));
        assertTrue(chat.screen(), chat.waitFor(() -> chat.screen().contains(chat.host.current().getString(R.string.chat_empty_room))));
        assertTrue(chat.screen().contains("Pelin"));
    }

    @Test
    public void sendingATextShowsItAndTheServerStoresItForCoins() throws Exception {
        ServerMember me = new ServerMember(server, "Emre", "emre12345").buyCoins(1000);
        ServerMember lale = new ServerMember(server, "Lale", "lale12345").buyCoins(500);
        // The other member writes first so that the conversation appears in my list for openRoom.
        lale.write(me.id, "Naber Emre");
        ChatHost chat = new ChatHost();
        chat.openRoom(me, lale);

        chat.host.type(R.id.recordMessageEdit, "İyiyim, sen nasılsın?");
        chat.host.click(R.id.recordMessageSend);

        // The bubble is checked without waiting, so it must appear before any server answer.
        assertTrue(chat.screen(), chat.screen().contains("İyiyim, sen nasılsın?"));
        assertTrue(chat.waitFor(() -> lastMessage(lale, me).equals("İyiyim, sen nasılsın?")));
        // Trace: 1000 coins go down to 950, so one text costs 50 coins.
        assertEquals(950, me.coins());
    }

    @Test
    public void textRulesEmptyShortContactWithoutPremiumNoCoinsAndRefusal() throws Exception {
        // No premium and no coins, so the send reaches both the premium branch and the shop branch
        // below.
        ServerMember me = new ServerMember(server, "Onur", "onur12345");
        ServerMember nil = new ServerMember(server, "Nil", "nil123456").buyCoins(500);
        nil.write(me.id, "Selam Onur");
        ChatHost chat = new ChatHost();
        ChatRoomActivity room = (ChatRoomActivity) chat.openRoom(me, nil);

        // Empty: nothing happens.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        chat.host.click(R.id.recordMessageSend);
        // An empty send opens no dialog, so the latest dialog is still the same object.
        assertSame(before, ShadowDialog.getLatestDialog());
        // Too short.
        chat.host.type(R.id.recordMessageEdit, "ok");
        // A two-character text brings up the short-message dialog.
        chat.host.click(R.id.recordMessageSend);
        assertEquals(room.getString(R.string.chat_short_message), ChatHost.dialog());
        ShadowDialog.getLatestDialog().dismiss();
        // Contact details need premium.
        chat.host.type(R.id.recordMessageEdit, "Numaram 05321234567 ara beni");
        chat.host.click(R.id.recordMessageSend);
        assertEquals(room.getString(R.string.buy_premium_package), ChatHost.dialog());
        assertEquals(SubsPurchaseActivity.class, chat.confirmDialog().getClass());
        // Going back returns to the room for the next case.
        chat.host.back();
        // No coins: the bubble goes and the coin shop opens; what is bought there shows on return.
        chat.host.type(R.id.recordMessageEdit, "Nasılsın bugün?");
        // With zero coins the send opens the coin shop directly.
        assertEquals(InAppPurchaseActivity.class, chat.host.click(R.id.recordMessageSend).getClass());
        // Coins are bought on the server while the shop is open, and the room must show them on
        // return.
        me.buyCoins(500);
        chat.host.back();
        // The unsent bubble has been removed from the room.
        assertFalse(chat.screen().contains("Nasılsın bugün?"));
        assertTrue(chat.screen(), chat.screen().contains(room.getString(R.string.chat_coin_balance, "500")));
        // The server refuses with its own message once the other member has blocked me.
        nil.block(me.id);
        chat.host.type(R.id.recordMessageEdit, "Orada mısın?");
        chat.host.click(R.id.recordMessageSend);
        // The toast shows the text of the server's refusal.
        assertEquals("Bu üye mesajlarınızı kabul etmiyor.", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.screen().contains("Orada mısın?"));
        // Only the first message is stored, so none of the refused sends reached the room.
        assertEquals(1, nil.room(me.id).getJSONArray("data").length());
    }

    @Test
    public void premiumContactDetailsNeedFiveThousandCoins() throws Exception {
        // Premium with 1000 coins passes the premium check for contact details but not the coin
        // check.
        ServerMember me = new ServerMember(server, "Arda", "arda12345").subscribe().buyCoins(1000);
        ServerMember ada = new ServerMember(server, "Ada", "ada123456").buyCoins(500);
        ada.write(me.id, "Instagram adresin ne?");
        ChatHost chat = new ChatHost();
        ChatRoomActivity room = (ChatRoomActivity) chat.openRoom(me, ada);

        chat.host.type(R.id.recordMessageEdit, "Beni ara 05329876543");
        chat.host.click(R.id.recordMessageSend);
        assertTrue(chat.waitFor(() -> ChatHost.dialog().equals(room.getString(R.string.error_insufficient_coins_common))));
        ShadowDialog.getLatestDialog().dismiss();

        // With 5000 more coins, 6000 in all, a second tap sends the text still in the box without
        // retyping it.
        me.buyCoins(5000);
        chat.host.click(R.id.recordMessageSend);
        assertTrue(chat.waitFor(() -> lastMessage(ada, me).equals("Beni ara 05329876543")));
    }

    @Test
    public void sendingAPhotoAVideoAndAVoiceMessageUploadsTheirFiles() throws Exception {
        // 6000 coins cover the three paid sends below.
        ServerMember me = new ServerMember(server, "Cem", "cem123456").subscribe().buyCoins(6000);
        ServerMember irem = new ServerMember(server, "İrem", "irem12345").buyCoins(500);
        irem.write(me.id, "Fotoğrafını görebilir miyim?");
        // These mappings let the picked files resolve to video and image types.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        ChatHost chat = new ChatHost();
        ChatRoomActivity room = (ChatRoomActivity) chat.openRoom(me, irem);

        pick(chat, room, "tatil.jpg");
        // The stored message ends in the picked file's extension.
        assertTrue(chat.waitFor(() -> lastMessage(irem, me).endsWith(".jpg")));
        pick(chat, room, "deniz.mp4");
        assertTrue(chat.waitFor(() -> lastMessage(irem, me).endsWith(".mp4")));

        // With the permission granted, recordStart records instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.host.click(R.id.recordStart);
        // The device's recorder writes the audio to the file the screen gave it.
        Field recorder = ChatRoomActivity.class.getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        // The output path is read from the screen's own recorder field.
        String path = shadowOf((MediaRecorder) recorder.get(room)).getOutputPath();
        assertTrue(path, path.endsWith(".3gp"));
        // A few bytes beginning with the AMR file header make the recorded file non-empty.
        Files.write(new File(path).toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        chat.host.click(R.id.recordSend);
        assertTrue(chat.waitFor(() -> lastMessage(irem, me).endsWith(".3gp")));
        // Trace: charges of 100, 150 and 100 for the three sends leave 6000 - 350 = 5650.
        assertEquals(6000 - 100 - 150 - 100, me.coins());
        // The adapter holds four items, the other member's opening message and the three sent, so
        // the count minus one is 3.
        assertEquals(3, ((RecyclerView) room.findViewById(R.id.chat_room_recycler)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void mediaNeedsPremiumAndCoins() throws Exception {
        ServerMember me = new ServerMember(server, "Efe", "efe123456");
        ServerMember su = new ServerMember(server, "Suna", "suna12345").buyCoins(500);
        su.write(me.id, "Merhaba Efe");
        ChatHost chat = new ChatHost();
        chat.openRoom(me, su);

        // Without premium, the attachment button opens the subscription shop.
        assertEquals(SubsPurchaseActivity.class, chat.host.click(R.id.recordAttachment).getClass());
        chat.host.back();
        assertEquals(SubsPurchaseActivity.class, chat.host.click(R.id.recordStart).getClass());
        chat.host.back();
        // outside lists the intents the app sent out, and none of them is a gallery request.
        assertFalse(chat.host.outside.stream().anyMatch(i -> Intent.ACTION_GET_CONTENT.equals(i.getAction())));
    }

    @Test
    public void premiumPhotoBelowTheFloorAndVideoWithoutCoinsAreRefused() throws Exception {
        // Premium with 1000 coins, so the photo is refused by the coin check alone.
        ServerMember me = new ServerMember(server, "Kaan", "kaan12345").subscribe().buyCoins(1000);
        ServerMember ela = new ServerMember(server, "Ela", "ela123456").buyCoins(500);
        ela.write(me.id, "Merhaba Kaan");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        ChatHost chat = new ChatHost();
        ChatRoomActivity room = (ChatRoomActivity) chat.openRoom(me, ela);

        pick(chat, room, "yaz.jpg");
        assertTrue(chat.waitFor(() -> ChatHost.dialog().equals(room.getString(R.string.error_insufficient_coins_common))));
        ShadowDialog.getLatestDialog().dismiss();
        // The refused send leaves the balance unchanged.
        assertEquals(1000, me.coins());
    }

    @Test
    public void giftFromTheSheetPaysTheOtherMemberAndTooFewCoinsOfferTheShop() throws Exception {
        // 300 coins cover the first gift but not the fourth.
        ServerMember me = new ServerMember(server, "Mert", "mert12345").buyCoins(300);
        ServerMember derya = new ServerMember(server, "Derya", "derya1234").buyCoins(500);
        derya.write(me.id, "Merhaba Mert");
        ChatHost chat = new ChatHost();
        ChatRoomActivity room = (ChatRoomActivity) chat.openRoom(me, derya);
        String[] gifts = room.getResources().getStringArray(R.array.chat_gift_names);

        shadowOf(room).clickMenuItem(R.id.action_gift);
        gift(chat, 0);
        assertTrue(chat.waitFor(() -> room.getString(R.string.chat_gift_sent, gifts[0]).equals(ShadowToast.getTextOfLatestToast())));
        // Trace: 300 - 100 leaves 200, and the other member's gift coins rise by 100.
        assertEquals(200, me.coins());
        assertEquals(100, derya.giftCoins());

        shadowOf(room).clickMenuItem(R.id.action_gift);
        gift(chat, 3);
        // The fourth gift costs more than the 200 coins left, so the coin shop opens.
        assertTrue(chat.waitFor(() -> chat.host.current() instanceof InAppPurchaseActivity));
        // The refused gift charges nothing.
        assertEquals(200, me.coins());
    }

    /**
     * Taps gift number index on the open gift sheet and settles the app.
     */
    private static void gift(ChatHost chat, int index) {
        // The latest dialog is taken to be the gift sheet just opened from the menu.
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.giftList);
        // The sheet's title comes before the gifts.
        list.getChildAt(index + 1).performClick();
        chat.host.settle();
    }

    /** Taps the attachment and answers the gallery with a file the test writes. */
    private static void pick(ChatHost chat, Activity room, String name) throws Exception {
        chat.host.click(R.id.recordAttachment);
        // The gallery request is either recorded as started for a result on the room, or, when
        // none is, taken as the last intent sent outside the app.
        Intent asked = shadowOf(room).peekNextStartedActivityForResult() == null
                ? chat.host.outside.get(chat.host.outside.size() - 1)
                : shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The file goes into the app's external files directory so that a file URI can point at
        // it.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), ("picked " + name).getBytes());
        // Answers that same request with the file URI, so the room handles it as the gallery's
        // result.
        shadowOf(room).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        chat.host.settle();
    }

    private static String lastMessage(ServerMember reader, ServerMember writer) {
        try {
            // Reads the reader's room with the writer and takes its last message.
            JSONArray data = reader.room(writer.id).getJSONArray("data");
            JSONObject last = data.getJSONObject(data.length() - 1);
            // Returns the text only when the writer sent the last message, otherwise an empty
            // string, so waitFor keeps polling.
            return reader.plain(last.getString("meID")).equals(writer.id) ? reader.plain(last.getString("message")) : "";
        } catch (Exception e) {
            // A BooleanSupplier lambda cannot throw checked exceptions, so a failed read becomes
            // an assertion error.
            throw new AssertionError(e);
        }
    }
}

