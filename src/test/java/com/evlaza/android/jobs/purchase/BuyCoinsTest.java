/*
 * Drives the coin purchase screen with and without a store that pays, against a replacement server
 * started once for the class. With no store set, the screen shows billing as unavailable and
 * nothing is bought. With PaidStore set, each pack tap launches a purchase flow. Its result is
 * checked in the local purchase table, in the server's coin count and orders, and on the screen
 * that follows. The local table is emptied before each test and the store is cleared after it, so
 * every test starts unpaid and with no rows.
 */
package com.evlaza.android.jobs.purchase;

import static com.evlaza.android.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;

import games.moisoni.google_iab.BillingConnector;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying coins on InAppPurchaseActivity, from the feed's and the chat's coin buttons and the
 * feed's not-enough-coins dialog: the store's answer, the local purchase table, the server's
 * confirmation and the order-success screen; then the screen's checks.
 */
@RunWith(AppTestRunner.class)
public class BuyCoinsTest {

    /**
     * The message the purchase screen shows when no store has been set.
     */
    private static final String UNAVAILABLE = "Billing is not available on this device";

    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Before
    public void freshTable() throws Exception {
        // Runs before each test so that row counts start at zero.
        Purchases.clearLocalTable();
    }

    @After
    public void unpaidStore() {
        // Resets to no store after each test, so a PaidStore set by one test cannot pay in the
        // next; a test that sets none sees billing refused.
        BillingConnector.setStore(null);
    }

    @Test
    public void buyingCoinsFromTheChatEndsInTheStoresRefusal() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        // Closes the dialog left open after login, so the next taps reach the main screen.
        Purchases.press(Purchases.CLOSE);
        host.click(R.id.ChatFragment);
        Activity coins = host.click(R.id.btnCoin);
        assertEquals(InAppPurchaseActivity.class, coins.getClass());
        // The first row shows the 1350-coin pack; tapping row 0 launches inapp_coin_1350, as the
        // pending test's launched list shows.
        assertTrue(screenText(coins).contains("1350 Coins\n199,99₺"));

        Activity after = tapPack(coins, 0);

        assertEquals(coins, after);
        assertTrue(screenText(after).contains(UNAVAILABLE));
        assertTrue(Purchases.localTable().isEmpty());
        assertEquals(0, Purchases.server().coins);
    }

    @Test
    public void paidCoinsAreKeptLocallyConfirmedByTheServerAndShowTheOrderSuccess() throws Exception {
        PaidStore store = new PaidStore();
        BillingConnector.setStore(store);
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        Purchases.press(Purchases.CLOSE);
        Activity coins = host.click(R.id.btnCoin);

        // Row 1 is the 1800-coin pack. PaidStore pays, acknowledges and consumes it at once, so
        // the whole flow finishes within the settle.
        Activity success = tapPack(coins, 1);

        assertEquals(InAppOrderSuccessActivity.class, success.getClass());
        assertTrue(screenText(success).contains("Satın aldığınız paket hesabınıza yüklendi."));
        // The purchase screen finishes itself when it moves on to the success screen.
        assertTrue(coins.isFinishing());
        assertEquals(Arrays.asList("inapp_coin_1800"), store.launched);
        List<PurchaseHistory> table = Purchases.localTable();
        assertEquals(1, table.size());
        PurchaseHistory row = table.get(0);
        assertEquals("inapp_coin_1800", row.getProductId());
        // PaidStore prices every one-time product the same, so the row keeps that price whichever
        // pack was bought.
        assertEquals(PaidStore.COIN_PRICE, row.getPrice());
        assertEquals("inApp", row.getType());
        assertEquals(0, row.getRequestStatus());
        Purchases.Server server = Purchases.server();
        assertEquals(1800, server.coins);
        // The server records each order as its order id and product id, and the order id matches
        // the local row's, tying the two records together.
        assertEquals(Arrays.asList(row.getOrderId() + " inapp_coin_1800"), server.inAppOrders);
    }

    /**
     * From the not-enough-coins dialog of a story: a cancelled purchase is passed over in silence,
     * a payment still pending shows that it is being confirmed and keeps the next purchase from
     * starting.
     */
    @Test
    public void cancelIsIgnoredAndAPendingPurchaseBlocksTheNext() throws Exception {
        PaidStore store = new PaidStore();
        BillingConnector.setStore(store);
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        Purchases.press(Purchases.CLOSE);
        // The story menu item leads, after one confirmation, to the not-enough-coins dialog, whose
        // OK opens the purchase screen.
        shadowOf(main).clickMenuItem(R.id.action_add_story);
        host.settle();
        Purchases.press(Purchases.OK);
        host.settle();
        assertEquals(main.getString(R.string.buy_token_package_for_story), Purchases.dialogMessage());
        Purchases.press(Purchases.OK);
        Activity coins = host.settle();
        assertEquals(InAppPurchaseActivity.class, coins.getClass());

        // PaidStore reads flow at each launch, so switching it between taps changes only the next
        // purchase.
        store.flow = PaidStore.Flow.CANCEL;
        tapPack(coins, 0);
        // A cancel leaves no message on the screen, keeps the screen open and writes no row.
        assertFalse(screenText(coins).contains("User canceled the purchase"));
        assertEquals(coins, host.current());
        assertTrue(Purchases.localTable().isEmpty());

        store.flow = PaidStore.Flow.PENDING;
        // With flow set to PENDING, the store completes with an empty purchase token and no
        // acknowledgement, so the app shows the confirmation-in-progress dialog instead of
        // crediting coins.
        tapPack(coins, 1);
        assertEquals(coins.getString(R.string.premium_confirmation_progress), Purchases.dialogMessage());
        Purchases.press(Purchases.OK);
        // Row 2 is tapped while the pending purchase stands. The launched list below holds only
        // the first two products, so this tap never reached the store.
        tapPack(coins, 2);
        assertEquals("Purchase already in progress", ShadowToast.getTextOfLatestToast());

        assertEquals(Arrays.asList("inapp_coin_1350", "inapp_coin_1800"), store.launched);
        assertEquals(coins, host.current());
        // The pending purchase was never acknowledged, so no coins reached the server.
        assertEquals(0, Purchases.server().coins);

        // Restoring sends the pending row too, without a purchase token: nothing is credited.
        host.back();
        host.click(R.id.profileActivity);
        host.click(R.id.purchaseHistoryLayout);
        host.click(R.id.in_app_restore_all);
        assertEquals(0, Purchases.server().coins);
    }

    /**
     * A pack tapped before the store has answered the connection is not bought; once it has, the
     * tap reaches the store.
     */
    @Test
    public void aPackTappedBeforeTheStoreAnswersIsNotBought() {
        PaidStore store = new PaidStore();
        BillingConnector.setStore(store);
        // Built outside AppHost so the screen can be tapped before it is made visible.
        ActivityController<InAppPurchaseActivity> screen =
                Robolectric.buildActivity(InAppPurchaseActivity.class).create().start().postCreate(null).resume();
        View content = screen.get().getWindow().getDecorView();
        // Measured and laid out by hand at 720 by 1280 so the RecyclerView has child rows to tap;
        // without a layout, getChildAt(0) would return null.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);

        ((RecyclerView) screen.get().findViewById(R.id.inAppTokenRecyclerView)).getChildAt(0).performClick();
        // The store has not yet answered the connection, so the tap is turned away before any flow
        // is launched.
        assertEquals("Billing not ready, please try again", ShadowToast.getTextOfLatestToast());

        // Once visible() has run, the same tap reaches the store and launches the first pack.
        screen.visible();
        tapPack(screen.get(), 0);
        assertEquals(Arrays.asList("inapp_coin_1350"), store.launched);
        // This screen was not opened through AppHost, so the test takes it through its own
        // teardown.
        screen.pause().stop().destroy();
    }

    /**
     * Taps the row at this index among the RecyclerView's laid-out children, not its adapter
     * position, and returns whichever activity is current after settling.
     */
    private Activity tapPack(Activity coins, int index) {
        ((RecyclerView) coins.findViewById(R.id.inAppTokenRecyclerView)).getChildAt(index).performClick();
        return host.settle();
    }
}
