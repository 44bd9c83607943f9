/*
 * Drives the friends screen of a logged-in member through AppHost against one stub server shared
 * by the whole class. Each test registers fresh members and sets up requests or friendships on the
 * server, then opens the screen from the chat tab. It acts on the rows and checks two things: what
 * the list shows, and which request and friend edges the server still holds. Premium decides
 * whether a row is shown plainly and can be answered, or is blurred and leads to the subscription
 * offer.
 */
package com.evlaza.android.jobs.lovegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.jobs.lovegame.Steps.Member;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.menu.friend.FriendActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Friends (from the chat tab): requests and my friends; accept, reject and remove; a
 * chat with a friend; paging and pull to refresh. Answering requests takes premium.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FriendsTest {

    /**
     * Kept so that tests can check the edges an answer left on the server, through Steps.stored,
     * after tapping a row.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for all tests, so each test registers its own "me". Edges from earlier
        // tests then belong to other ids, and row() still finds each name once.
        server = AppHost.startServer(0, 0);
    }

    /**
     * Asserting the class here makes a wrong screen fail at this point, instead of at a later
     * lookup of the friendship list.
     */
    private static Activity openFriends(AppHost host, Member me) {
        Steps.logIn(host, me);
        host.click(R.id.ChatFragment);
        Activity screen = host.click(R.id.myFriendAction);
        assertEquals(FriendActivity.class, screen.getClass());
        return screen;
    }

    private static RecyclerView list(AppHost host) {
        return host.current().findViewById(R.id.friendship_recyclerView);
    }

    /** The row of this member, which must be there once. */
    private static View row(AppHost host, String name) {
        List<View> rows = Steps.rows(list(host), name);
        // The screen's text is the failure message, so a missing row or a duplicate one, such as a
        // row left behind after an answer, shows what was on screen.
        assertEquals(AppHost.screenText(host.current()), 1, rows.size());
        return rows.get(0);
    }

    private static boolean shows(AppHost host, String name) {
        return !Steps.rows(list(host), name).isEmpty();
    }

    /**
     * Index 0 is the requests tab and 1 is my friends, as the tests below rely on; settle lets the
     * reloaded list bind before rows are read.
     */
    private static Activity tab(AppHost host, int index) {
        ((ViewGroup) host.current().findViewById(R.id.segmentControl)).getChildAt(index).performClick();
        return host.settle();
    }

    @Test
    public void premiumMemberAcceptsRejectsAndRemoves() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        // Kerem subscribes before the askers register, so he is the premium member whose rows are
        // unblurred.
        Steps.subscribe();
        Member asker = Steps.register("Selin");
        Steps.askFriendship(me);
        Member other = Steps.register("Gizem");
        Steps.askFriendship(me);
        openFriends(host, me);

        View selin = row(host, "Selin");
        assertEquals("Adana", ((TextView) selin.findViewById(R.id.friend_user_city)).getText().toString());
        assertEquals(View.GONE, selin.findViewById(R.id.notification_blur_image).getVisibility());
        // Accepting takes the row off the requests list and leaves a friend edge from Selin to
        // Kerem.
        selin.findViewById(R.id.friendRequestSendButton).performClick();
        host.settle();
        assertFalse(shows(host, "Selin"));
        assertTrue(Steps.stored(server, "friend", asker.id, me.id));

        // Rejecting removes the row, and the request edge from Gizem is gone too.
        row(host, "Gizem").findViewById(R.id.friendCancelSendButton).performClick();
        host.settle();
        assertFalse(shows(host, "Gizem"));
        assertFalse(Steps.stored(server, "request", other.id, me.id));

        tab(host, 1);
        selin = row(host, "Selin");
        // On the friends tab the accept button is hidden, and the cancel button carries the remove
        // label.
        assertEquals(View.GONE, selin.findViewById(R.id.friendRequestSendButton).getVisibility());
        TextView remove = selin.findViewById(R.id.friendCancelSendButton);
        assertEquals(Steps.string(R.string.friend_remove), remove.getText().toString());
        remove.performClick();
        host.settle();
        assertFalse(shows(host, "Selin"));
        // Removing deletes the friend edge that the acceptance above created.
        assertFalse(Steps.stored(server, "friend", asker.id, me.id));
    }

    @Test
    public void aFriendsRowOpensAChatWithThem() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Member friend = Steps.register("Ece");
        // Ece asks Kerem, then Kerem asks Ece; the test expects her under my friends after both
        // requests.
        Steps.askFriendship(me);
        Steps.actAs(me);
        Steps.askFriendship(friend);
        openFriends(host, me);
        tab(host, 1);

        // My friends are open to every member; their photos aren't blurred.
        View ece = row(host, "Ece");
        assertEquals(View.GONE, ece.findViewById(R.id.notification_blur_image).getVisibility());
        ece.findViewById(R.id.friend_view).performClick();
        Activity chat = host.settle();

        // The chat is started with the friend's id and name as intent extras.
        assertEquals(ChatRoomActivity.class, chat.getClass());
        assertEquals(friend.id, chat.getIntent().getStringExtra("userId"));
        assertEquals("Ece", chat.getIntent().getStringExtra("username"));
    }

    @Test
    public void othersAreOfferedTheSubscriptionToAnswerRequests() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Member asker = Steps.register("Selin");
        Steps.askFriendship(me);
        openFriends(host, me);

        View selin = row(host, "Selin");
        // Without premium the city is masked as "******" and the photo is covered.
        assertEquals("******", ((TextView) selin.findViewById(R.id.friend_user_city)).getText().toString());
        assertEquals(View.VISIBLE, selin.findViewById(R.id.notification_blur_image).getVisibility());
        // Each of the row's three tap targets shows the premium alert instead of acting.
        // Dismissing it before the next tap leaves the next alert as the one checked.
        for (int button : new int[] {R.id.friendRequestSendButton, R.id.friendCancelSendButton, R.id.friend_view}) {
            row(host, "Selin").findViewById(button).performClick();
            host.settle();
            assertTrue(Steps.alertShows(R.string.buy_premium_for_blur));
            Steps.alert().dismiss();
            host.settle();
        }
        // None of the taps answered the request.
        assertTrue(Steps.stored(server, "request", asker.id, me.id));
        row(host, "Selin").findViewById(R.id.friendRequestSendButton).performClick();
        host.settle();
        // Confirming the alert opens the purchase screen, and the request is still stored
        // afterwards.
        assertEquals(SubsPurchaseActivity.class, Steps.confirm(host).getClass());
        assertTrue(Steps.stored(server, "request", asker.id, me.id));
    }

    @Test
    public void requestsComeInPagesAndPullToRefreshReloads() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Steps.subscribe();
        // 21 requests make one full page of 20 plus one left over.
        for (int i = 1; i <= 21; i++) {
            Steps.register("Üye " + i);
            Steps.askFriendship(me);
        }
        Member late = Steps.register("Nazlı");
        openFriends(host, me);

        // A page holds 20; the 21st comes when the list is scrolled to its end.
        assertEquals(20, list(host).getAdapter().getItemCount());
        // Scrolling far past the end reaches the bottom, which loads the next page: 20 + 1 = 21.
        list(host).scrollBy(0, 100_000);
        host.settle();
        assertEquals(21, list(host).getAdapter().getItemCount());
        // A second scroll at the end adds nothing, because no further requests exist.
        list(host).scrollBy(0, 100_000);
        host.settle();
        assertEquals(21, list(host).getAdapter().getItemCount());

        // A request that comes in meanwhile shows after a pull from the top.
        Steps.arrive(server, "request", late.id, me.id);
        list(host).scrollToPosition(0);
        host.settle();
        // The pull loads the first page again: 20 rows, starting from the same first asker.
        Steps.pullToRefresh(host, host.current().findViewById(R.id.swipe_container));
        assertEquals(20, list(host).getAdapter().getItemCount());
        assertTrue(AppHost.screenText(host.current()), shows(host, "Üye 1"));
        list(host).scrollBy(0, 100_000);
        host.settle();
        // Paging again now gives 20 + 2 = 22, since Nazlı's request joined the 21 older ones.
        assertEquals(22, list(host).getAdapter().getItemCount());
        list(host).scrollBy(0, 100_000);
        host.settle();
        assertTrue(shows(host, "Nazlı"));
    }
}
