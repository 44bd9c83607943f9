/*
 * Exercises the actions on another member's profile against the shared World server, which is
 * started once for the class. Members added by a test are removed after it, so the following tests
 * see only the seed members. Each test logs the host in with a starting coin balance and a flag,
 * opens a profile by member name and clicks its buttons. It then checks three things: the toast or
 * dialog the app shows, the relation or balance the server now holds through World, and the screen
 * the app moved to.
 */
package com.evlaza.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * What can be done on another member's profile: friend request, kiss, her contact details for
 * coins, block and unblock, report.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileActionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        World.start();
    }

    @After
    public void removeAddedMembers() {
        World.removeAdded();
    }

    /**
     * Returns the text of the newest toast shown in the test, whichever test step produced it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void sendAndWithdrawAFriendRequest() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 0, false);
        Activity profile = World.open(host, "Zeynep");

        host.click(R.id.friendRequestSendButton);
        // The toast alone could come from the app before any reply, so the server-side edge is
        // also checked.
        assertEquals(profile.getString(R.string.friend_send), toast());
        assertTrue(World.edge("request", me, "2"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.friendRequestCancelButton).getVisibility());

        host.click(R.id.friendRequestCancelButton);
        assertEquals(profile.getString(R.string.friend_remove_message), toast());
        assertFalse(World.edge("request", me, "2"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.friendRequestSendButton).getVisibility());
    }

    @Test
    public void sendKissesUntilTheDailyLimitOffersPremium() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 0, false);
        Activity profile = World.open(host, "Merve");

        host.click(R.id.userKissing);
        assertEquals(profile.getString(R.string.kiss_sent), toast());
        assertTrue(World.edge("kiss", me, "4"));

        // Three a day without premium; the fourth offers it.
        host.click(R.id.userKissing);
        // With the first click these make four kisses in the day, so the last click is the one
        // expected to reach the limit.
        host.click(R.id.userKissing);
        host.click(R.id.userKissing);
        assertTrue(World.dialogText().contains(profile.getString(R.string.buy_premium_love_game)));
        // Confirming the premium offer moves the app to the subscription screen.
        World.confirm(host);
        assertEquals(SubsPurchaseActivity.class, host.current().getClass());
    }

    @Test
    public void contactDetailsNeedPremium() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 500, false);
        Activity profile = World.open(host, "Zeynep");

        host.click(R.id.whatsappButton);
        assertTrue(World.dialogText().contains(profile.getString(R.string.buy_premium_package)));
        World.confirm(host);

        assertEquals(SubsPurchaseActivity.class, host.current().getClass());
        // Turning to the premium offer charges nothing, so the balance stays at the 500 given at
        // login.
        assertEquals(500, World.coins(me));
    }

    @Test
    public void contactDetailsForCoins() throws Exception {
        // The new member's record is changed directly on the server: a visible number with its
        // country code, two social accounts joined by '&', and a last-seen time of now.
        String shared = World.addWoman("Sosyal", "Mersin");
        World.set(World.member(shared), "countryCode", "90");
        World.set(World.member(shared), "phoneNumber", "5551112233");
        World.set(World.member(shared), "phoneVisibility", "1");
        World.set(World.member(shared), "socialAccounts", "sosyal.fb&sosyal.ig");
        World.set(World.member(shared), "lastSeen", System.currentTimeMillis());
        AppHost host = new AppHost();
        String me = World.logIn(host, 400, true);

        // Her number shared: WhatsApp opens on it, for the cost confirmed.
        Activity profile = World.open(host, "Sosyal");
        host.click(R.id.whatsappButton);
        assertTrue(World.dialogText().contains(
                profile.getString(R.string.buy_info_for_social_accounts).replace("#coins#", "100")));
        World.confirm(host);
        // One paid contact detail costs 100, taking the balance from 400 to 300.
        assertEquals(300, World.coins(me));
        // Intents that leave the app are recorded in host.outside, and the newest one is the
        // WhatsApp link.
        Intent whatsapp = host.outside.get(host.outside.size() - 1);
        // The phone parameter is the country code followed by the number: "90" + "5551112233".
        assertEquals("https://api.whatsapp.com/send?phone=905551112233", whatsapp.getDataString());

        host.click(R.id.instagramButton);
        World.confirm(host);
        // A second paid detail takes the balance from 300 to 200, and the Instagram link uses the
        // second part of "sosyal.fb&sosyal.ig".
        assertEquals(200, World.coins(me));
        assertEquals("http://instagram.com/_u/sosyal.ig", host.outside.get(host.outside.size() - 1).getDataString());
        // Goes back to the feed so that the next profile can be opened from its card.
        host.back();

        // A hidden number and a missing account are told, after the charge.
        profile = World.open(host, "Zeynep");
        host.click(R.id.whatsappButton);
        // The first confirm pays, and the notice about the hidden number follows it; the second
        // confirm only closes that notice.
        World.confirm(host);
        assertTrue(World.dialogText().contains(profile.getString(R.string.user_phone_number_secret)));
        World.confirm(host);
        host.click(R.id.facebookButton);
        World.confirm(host);
        assertTrue(World.dialogText().contains(profile.getString(R.string.not_found_account)));
        // Both details on Zeynep were charged even though neither could be shown: 200 − 100 − 100
        // = 0.
        assertEquals(0, World.coins(me));
    }

    @Test
    public void tooFewCoinsForContactDetailsOffersTheCoinShop() throws Exception {
        AppHost host = new AppHost();
        // Fifty coins is below the cost of 100 seen in the test above.
        String me = World.logIn(host, 50, true);
        Activity profile = World.open(host, "Zeynep");

        host.click(R.id.instagramButton);
        World.confirm(host);
        assertTrue(World.dialogText().contains(profile.getString(R.string.buy_communication_package)));
        World.confirm(host);

        assertEquals(InAppPurchaseActivity.class, host.current().getClass());
        // The shop offer comes instead of a charge, so the 50 coins stay.
        assertEquals(50, World.coins(me));
    }

    @Test
    public void blockThenUnblockHer() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 0, false);
        Activity profile = World.open(host, "Elif");

        host.click(R.id.block_user);
        // Picks the blocking option by its text among the dialog's choices.
        World.tapInDialog(host, profile.getString(R.string.block_user_text));
        assertEquals(profile.getString(R.string.user_block_successful), toast());
        assertTrue(World.edge("block", me, "1"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.blocked_view).getVisibility());
        assertEquals(profile.getString(R.string.profile_blocked), World.text(profile, R.id.blocked_text));

        // Back on the feed her card shows her as blocked.
        assertEquals(MainActivity.class, World.backWithResult(host).getClass());
        assertEquals(View.VISIBLE, World.card(host, "Elif").findViewById(R.id.sensitive_view).getVisibility());

        profile = World.open(host, "Elif");
        assertEquals(View.VISIBLE, profile.findViewById(R.id.blocked_view).getVisibility());
        // On a blocked profile the same button unblocks at once, with no dialog to choose from.
        host.click(R.id.block_user);
        assertEquals(profile.getString(R.string.delete_user_block_successful), toast());
        assertFalse(World.edge("block", me, "1"));
        assertEquals(View.GONE, profile.findViewById(R.id.blocked_view).getVisibility());
    }

    @Test
    public void reportHerWithAReason() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 0, false);
        Activity profile = World.open(host, "Ayşe");

        host.click(R.id.report_user);
        World.tapInDialog(host, profile.getString(R.string.complaint_fraud));

        // The report is checked as a line in the record World.outbox keeps, with the reporter's id
        // returned by logIn.
        assertTrue(World.outbox().contains("report " + me + " -> 3 type 3"));
        assertTrue(World.dialogText().contains(profile.getString(R.string.thank_you_for_reporting_this_to_us)));
    }
}
