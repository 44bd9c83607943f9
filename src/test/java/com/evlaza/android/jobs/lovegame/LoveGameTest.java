package com.evlaza.android.jobs.lovegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.jobs.lovegame.Steps.Member;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.main.MainActivity;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The love game: the cards come from the server; a like (button or drag right) and a
 * dislike (skip or drag left) are stored there; rewind brings a card back; a like without premium
 * is refused with code 7, which rewinds the card and offers the subscription; block and report
 * from a card.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoveGameTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    /** Logs a new member in, premium or not, and opens the love-game tab. */
    private static Member openLoveGame(AppHost host, boolean premium) throws Exception {
        host.launch();
        Member me = Steps.register("Oyuncu");
        if (premium) {
            Steps.subscribe();
        }
        assertEquals(MainActivity.class, Steps.logIn(host, me).getClass());
        host.click(R.id.LoveGameFragment);
        return me;
    }

    private static CardStackView cards(AppHost host) {
        return host.current().findViewById(R.id.card_stack_view);
    }

    /** The name on the card on top of the stack, the one drawn last. */
    private static String topCard(AppHost host) {
        CardStackView stack = cards(host);
        View top = stack.getChildAt(stack.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void premiumMemberLikesSkipsAndRewinds() throws Exception {
        AppHost host = new AppHost();
        Member me = openLoveGame(host, true);

        // The server's cards: the seed members of the other gender, in id order.
        assertEquals("Elif", topCard(host));
        assertTrue(AppHost.screenText(host.current()).contains("Zeynep\nAnkara"));

        host.click(R.id.like_button);
        Steps.animate(host);
        assertTrue(Steps.stored(server, "like", me.id, "1"));
        assertEquals("Zeynep", topCard(host));

        host.click(R.id.skip_button);
        Steps.animate(host);
        assertTrue(Steps.stored(server, "dislike", me.id, "2"));
        assertEquals("Ayşe", topCard(host));

        // Rewind only brings the card back on the screen; the server keeps the dislike.
        host.click(R.id.rewind_button);
        Steps.animate(host);
        assertEquals("Zeynep", topCard(host));
        assertTrue(Steps.stored(server, "dislike", me.id, "2"));
        assertFalse(Steps.alertShows(R.string.buy_premium_love_game));
    }

    @Test
    public void dragRightLikesAndDragLeftDislikes() throws Exception {
        AppHost host = new AppHost();
        Member me = openLoveGame(host, true);

        Steps.drag(cards(host), 0.6f);
        Steps.animate(host);
        assertTrue(Steps.stored(server, "like", me.id, "1"));

        Steps.drag(cards(host), -0.6f);
        Steps.animate(host);
        assertTrue(Steps.stored(server, "dislike", me.id, "2"));

        // A short drag puts the card back and sends nothing.
        Steps.drag(cards(host), 0.1f);
        Steps.animate(host);
        assertEquals("Ayşe", topCard(host));
        assertFalse(Steps.stored(server, "like", me.id, "3") || Steps.stored(server, "dislike", me.id, "3"));
    }

    @Test
    public void likeWithoutPremiumRewindsTheCardAndOffersTheSubscription() throws Exception {
        AppHost host = new AppHost();
        Member me = openLoveGame(host, false);

        host.click(R.id.like_button);
        Steps.animate(host);

        assertFalse(Steps.stored(server, "like", me.id, "1"));
        assertEquals("Elif", topCard(host));
        assertEquals(Steps.string(R.string.buy_premium_love_game), Steps.alertMessage().toString());

        Activity screen = Steps.confirm(host);
        assertEquals(SubsPurchaseActivity.class, screen.getClass());

        // A dislike needs no premium.
        host.back();
        host.click(R.id.skip_button);
        Steps.animate(host);
        assertTrue(Steps.stored(server, "dislike", me.id, "1"));
    }

    @Test
    public void blockFromACardStoresTheBlockAndTakesTheCardAway() throws Exception {
        AppHost host = new AppHost();
        Member me = openLoveGame(host, false);

        View top = cards(host).getChildAt(cards(host).getChildCount() - 1);
        top.findViewById(R.id.reportUser).performClick();
        host.settle();
        assertTrue(Steps.sheetText().startsWith("Elif\n"));
        Steps.tapOnSheet(host, Steps.string(R.string.block_user_text));
        Steps.animate(host);

        assertTrue(Steps.stored(server, "block", me.id, "1"));
        assertEquals(Steps.string(R.string.user_block_successful), ShadowToast.getTextOfLatestToast());
        // The blocked card leaves to the left, which also sends a dislike.
        assertEquals("Zeynep", topCard(host));
        assertTrue(Steps.stored(server, "dislike", me.id, "1"));
    }

    @Test
    public void reportFromACardHandsTheComplaintOnAndOffersABlock() throws Exception {
        AppHost host = new AppHost();
        Member me = openLoveGame(host, false);

        View top = cards(host).getChildAt(cards(host).getChildCount() - 1);
        top.findViewById(R.id.reportUser).performClick();
        host.settle();
        Steps.tapOnSheet(host, Steps.string(R.string.report_user_text));
        Steps.tapOnSheet(host, Steps.string(R.string.complaint_spam));

        assertTrue(Steps.outbox(server).contains("report " + me.id + " -> 1 type 1"));
        assertTrue(Steps.sheetText().contains(Steps.string(R.string.thank_you_for_reporting_this_to_us)));
        assertFalse(Steps.stored(server, "block", me.id, "1"));
    }
}
