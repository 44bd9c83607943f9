/*
 * One test walks the main screen's unread badges from start to finish. It registers a member
 * through the data manager and has a second member visit, like, kiss, befriend and message them.
 * It then logs the first member in through the UI, reads the bottom-navigation badge and the badge
 * views, and opens the visitors and kisses lists. After each list it checks that only that list's
 * badge has gone. The server is started once for the class, before the test runs.
 */
package com.evlaza.android.jobs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evlaza.android.AppHost;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity;
import com.evlaza.android.ui.main.MainActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.evlaza.android.AppTestRunner;

/**
 * The main screen's bottom tabs and the unread badges that come from the server's notification
 * counts.
 */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    /**
     * Runs once before any test in the class, so the server is up before the host launches the
     * app.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        MainJobs.server();
    }

    @Test
    public void tabsShowTheServersUnreadCountsAndTheyClearOnceSeen() throws Exception {
        // The app is launched before registering, because logIn starts from the registration
        // screen it shows.
        AppHost host = new AppHost();
        host.launch();
        String phone = ReplacementServer.newPhone();
        String me = ReplacementServer.registerPhone(MainJobs.data(), phone, MainJobs.PASSWORD);
        // This leaves the app's session belonging to the other member, so the UI login below is
        // what switches the session back to this member.
        MainJobs.otherMemberActsOn(me);

        Activity main = MainJobs.logIn(host, phone);

        assertEquals(MainActivity.class, main.getClass());
        // The badge object is kept and checked again at the end; the other member sent exactly one
        // message, so its number is 1.
        BadgeDrawable messages = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getBadge(R.id.ChatFragment);
        assertTrue(messages.isVisible());
        assertEquals(1, messages.getNumber());
        assertTrue(shown(main, R.id.cart_badge));

        // The visitors' list marks them seen; back on the feed the count is asked again.
        View visitBadge = main.findViewById(R.id.cart_badge);
        // The badge view has no click listener of its own, so the loop climbs its parents until it
        // finds the view that opens the visitors' list; it relies on some ancestor having one.
        View visitAction = visitBadge;
        while (!visitAction.hasOnClickListeners()) {
            visitAction = (View) visitAction.getParent();
        }
        visitAction.performClick();
        assertEquals(VisitActivity.class, host.settle().getClass());
        // back() returns the resumed main screen, whose fresh count request no longer includes the
        // visit.
        assertFalse(shown(host.back(), R.id.cart_badge));

        // The like from the other member shows on the love-game tab's badge.
        host.click(R.id.LoveGameFragment);
        assertTrue(shown(main, R.id.cart_badge_love_game));

        host.click(R.id.ChatFragment);
        assertTrue(shown(main, R.id.cart_badge_kiss));
        assertTrue(shown(main, R.id.cart_badge_friend));
        // Opening the kisses list marks only kisses seen; the friend badge and the message badge
        // must stay up, as the next checks confirm.
        assertEquals(KissActivity.class, host.click(R.id.myKissAction).getClass());
        host.back();
        assertFalse(shown(main, R.id.cart_badge_kiss));
        assertTrue(shown(main, R.id.cart_badge_friend));
        assertTrue(messages.isVisible());
    }

    /**
     * A view missing from the current layout counts as not shown rather than failing the lookup.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
