/*
 * Checks the visitors, likes and kisses screens, each reached from its own menu, with a stub
 * server started once for the class. Every test registers its members and sets up visits, likes or
 * kisses between them, then logs in as "me". It opens the screen and finds each member's cell by
 * name. It reads the cell's city and blur, then taps the photo to check which profile opens, or
 * whether the premium alert leads to the purchase screen.
 */
package com.evlaza.android.jobs.lovegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.jobs.lovegame.Steps.Member;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.menu.like.LikeActivity;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Who visited me (from the feed's menu), likes and matches (from the love game's menu)
 * and kisses received and given (from the chat tab): a premium member sees each list and opens
 * profiles from it; others see it blurred and are offered the subscription.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InteractionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is not kept: these tests check only what the screens show.
        AppHost.startServer(0, 0);
    }

    /** The grid's cell for this member, which must be there once. */
    private static View cell(Activity screen, int list, String name) {
        List<View> rows = Steps.rows(screen.findViewById(list), name);
        // Exactly one cell per name; the screen's text is the failure message.
        assertEquals(AppHost.screenText(screen), 1, rows.size());
        return rows.get(0);
    }

    private static String city(View cell) {
        // Holds "******" for a member without premium.
        return ((TextView) cell.findViewById(R.id.circle_city)).getText().toString();
    }

    private static boolean blurred(View cell) {
        return cell.findViewById(R.id.notification_blur_image).getVisibility() == View.VISIBLE;
    }

    private static Activity tab(AppHost host, int index) {
        ((ViewGroup) host.current().findViewById(R.id.segmentControl)).getChildAt(index).performClick();
        return host.settle();
    }

    private static Activity openVisitors(AppHost host) {
        // The visitors entry is reached as the parent of the menu's badge view, and clicking that
        // parent opens the visitors screen.
        View visitors = (View) host.current().findViewById(R.id.cart_badge).getParent();
        visitors.performClick();
        return host.settle();
    }

    private static String shownMember(Activity profile) {
        assertEquals(OtherUserActivity.class, profile.getClass());
        // The profile screen is started with the member's feed entry as the "data" extra, and its
        // user id names the member shown.
        return ((FeedResponse.Feed) profile.getIntent().getExtras().get("data")).getUserId();
    }

    @Test
    public void premiumMemberSeesVisitorsAndOpensAProfile() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Steps.subscribe();
        Member visitor = Steps.register("Selin");
        // Selin visits Kerem, who subscribed before she registered.
        Steps.visit(me);
        Steps.logIn(host, me);

        Activity screen = openVisitors(host);

        assertEquals(VisitActivity.class, screen.getClass());
        View cell = cell(screen, R.id.visit_recyclerview, "Selin");
        assertEquals("Adana", city(cell));
        assertTrue(!blurred(cell));
        cell.findViewById(R.id.circle_profile_image).performClick();
        assertEquals(visitor.id, shownMember(host.settle()));
    }

    @Test
    public void premiumMemberSeesMatchesAndLikesAndOpensAProfile() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Steps.subscribe();
        Member match = Steps.register("Derya");
        Steps.subscribe();
        Steps.like(me);
        Steps.register("Ece");
        Steps.subscribe();
        Steps.like(me);
        Steps.actAs(me);
        // Derya and Ece both like Kerem, but he likes only Derya back, so Derya alone is a match.
        Steps.like(match);
        Steps.logIn(host, me);
        host.click(R.id.LoveGameFragment);

        Activity screen = host.click(R.id.action_like);

        // The first tab holds the matches, the second everyone who liked me.
        assertEquals(LikeActivity.class, screen.getClass());
        assertTrue(AppHost.screenText(screen).startsWith(Steps.string(R.string.match_text) + "\n"
                + Steps.string(R.string.likes_text) + "\n"));
        // Ece liked Kerem without a like back, so she is absent from the matches tab.
        assertEquals(0, Steps.rows(screen.findViewById(R.id.like_recyclerview), "Ece").size());
        View cell = cell(screen, R.id.like_recyclerview, "Derya");
        assertEquals("Adana", city(cell));

        screen = tab(host, 1);
        // The likes tab lists both women.
        cell(screen, R.id.like_recyclerview, "Ece");
        cell = cell(screen, R.id.like_recyclerview, "Derya");
        assertTrue(!blurred(cell));
        cell.findViewById(R.id.circle_profile_image).performClick();
        assertEquals(match.id, shownMember(host.settle()));
    }

    @Test
    public void premiumMemberSeesKissesReceivedAndGiven() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Steps.subscribe();
        Member kissed = Steps.register("Gizem");
        Steps.register("Selin");
        // Selin kisses Kerem, and Kerem kisses Gizem.
        Steps.kiss(me);
        Steps.actAs(me);
        Steps.kiss(kissed);
        Steps.logIn(host, me);
        host.click(R.id.ChatFragment);

        Activity screen = host.click(R.id.myKissAction);

        assertEquals(KissActivity.class, screen.getClass());
        // Received kisses come first, so Gizem, whom Kerem kissed, is not on this tab.
        assertEquals(0, Steps.rows(screen.findViewById(R.id.kiss_recyclerview), "Gizem").size());
        View cell = cell(screen, R.id.kiss_recyclerview, "Selin");
        assertEquals("Adana", city(cell));
        screen = tab(host, 1);
        // The given tab holds only Gizem.
        assertEquals(0, Steps.rows(screen.findViewById(R.id.kiss_recyclerview), "Selin").size());
        cell = cell(screen, R.id.kiss_recyclerview, "Gizem");
        cell.findViewById(R.id.circle_profile_image).performClick();
        assertEquals(kissed.id, shownMember(host.settle()));
    }

    @Test
    public void othersSeeTheListsBlurredAndAreOfferedTheSubscription() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        Member me = Steps.register("Kerem");
        Steps.register("Selin");
        // Selin subscribes; Kerem does not, so all his lists are blurred.
        Steps.subscribe();
        Steps.visit(me);
        Steps.kiss(me);
        Steps.like(me);
        Steps.logIn(host, me);

        Activity screen = openVisitors(host);
        View cell = cell(screen, R.id.visit_recyclerview, "Selin");
        assertEquals("******", city(cell));
        assertTrue(blurred(cell));
        cell.findViewById(R.id.circle_profile_image).performClick();
        host.settle();
        assertTrue(Steps.alertShows(R.string.buy_premium_for_blur));
        // Confirming the alert opens the purchase screen.
        assertEquals(SubsPurchaseActivity.class, Steps.confirm(host).getClass());
        // Two backs leave the purchase screen, then the visitors screen, to reach the main screen
        // with its tabs.
        host.back();
        host.back();

        host.click(R.id.LoveGameFragment);
        host.click(R.id.action_like);
        // The blur is checked on the likes tab, where Selin's like appears.
        screen = tab(host, 1);
        cell = cell(screen, R.id.like_recyclerview, "Selin");
        assertEquals("******", city(cell));
        assertTrue(blurred(cell));
        // Back leaves the likes screen so the chat tab can be clicked.
        host.back();

        host.click(R.id.ChatFragment);
        screen = host.click(R.id.myKissAction);
        cell = cell(screen, R.id.kiss_recyclerview, "Selin");
        assertEquals("******", city(cell));
        assertTrue(blurred(cell));
        cell.findViewById(R.id.circle_profile_image).performClick();
        host.settle();
        // The kisses screen answers a tap on a blurred photo with the same premium alert and
        // purchase offer.
        assertTrue(Steps.alertShows(R.string.buy_premium_for_blur));
        assertEquals(SubsPurchaseActivity.class, Steps.confirm(host).getClass());
    }
}
