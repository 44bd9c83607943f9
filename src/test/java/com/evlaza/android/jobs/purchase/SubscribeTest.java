/*
 * Drives the app under Robolectric from login to the premium plans screen and checks what a
 * subscribe tap leaves behind: the screen that follows, the row in the local purchase table, and
 * the premium flag and subscription list the server returns through Purchases. Each test picks the
 * billing store through BillingConnector.setStore. With none set, the tap ends in the refusal
 * message. With a PaidStore, the store records every product id it launches, and its flow field
 * decides whether a purchase completes, is cancelled or stays pending. The server is started once
 * for the class.
 */
package com.evlaza.android.jobs.purchase;

import static com.evlaza.android.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;

import games.moisoni.google_iab.BillingConnector;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscribing to premium (week, month, three months) from the feed's premium button, the
 * subscription-success screen and its cancel link, and the screen's checks.
 */
@RunWith(AppTestRunner.class)
public class SubscribeTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test drives its own AppHost.
     */
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Before
    public void freshTable() throws Exception {
        // Rows left by an earlier test would break the size and isEmpty checks below.
        Purchases.clearLocalTable();
    }

    @After
    public void unpaidStore() {
        // Setting null puts back the refusing store, which the first test relies on.
        BillingConnector.setStore(null);
    }

    @Test
    public void subscribingEndsInTheStoresRefusal() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        // Login leaves a dialog showing; its negative button dismisses it so the feed's buttons
        // can be clicked.
        Purchases.press(Purchases.CLOSE);
        Activity plans = host.click(R.id.btnPremium);
        assertEquals(SubsPurchaseActivity.class, plans.getClass());
        assertTrue(screenText(plans).contains("1 Hafta"));
        assertTrue(screenText(plans).contains("3 Ay"));

        Activity after = host.click(R.id.subscribe);

        // Getting the same activity instance back shows the tap opened nothing.
        assertEquals(plans, after);
        assertTrue(screenText(after).contains("Billing is not available on this device"));
        assertTrue(Purchases.localTable().isEmpty());
        assertFalse(Purchases.server().premium);
    }

    /**
     * A paid three-month plan: kept locally, confirmed by the server, the success screen with its
     * cancel link; later the premium button shows the subscription, whose cancel link opens the
     * store's subscriptions page.
     */
    @Test
    public void aPaidPlanShowsTheSubscriptionAndItsCancelLink() throws Exception {
        PaidStore store = new PaidStore();
        BillingConnector.setStore(store);
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        Purchases.press(Purchases.CLOSE);
        Activity plans = host.click(R.id.btnPremium);
        assertTrue(screenText(plans).contains(PaidStore.THREE_MONTHS_PRICE));
        // Choosing the three-month plan here matters because the screen opens with the month plan
        // chosen, as the last test shows.
        host.click(R.id.pay_three_month_price);

        Activity success = host.click(R.id.subscribe);

        assertEquals(SubsOrderSuccessActivity.class, success.getClass());
        assertEquals(View.VISIBLE, success.findViewById(R.id.cancel_subs).getVisibility());
        // Exactly one launch with the three-month id shows which plan reached the store.
        assertEquals(Arrays.asList("subs_standard_m3_v5"), store.launched);
        List<PurchaseHistory> table = Purchases.localTable();
        assertEquals(1, table.size());
        assertEquals("subs_standard_m3_v5", table.get(0).getProductId());
        assertEquals(PaidStore.THREE_MONTHS_PRICE, table.get(0).getPrice());
        assertEquals("subs", table.get(0).getType());
        Purchases.Server server = Purchases.server();
        assertTrue(server.premium);
        // Purchases.server joins order and product ids with a space, so this checks that the
        // server kept the order id the device stored.
        assertEquals(Arrays.asList(table.get(0).getOrderId() + " subs_standard_m3_v5"), server.subscriptions);

        host.click(R.id.toolbarCloseButton);
        // With an active subscription, the premium button opens the success screen instead of the
        // plans.
        Activity subscription = host.click(R.id.btnPremium);
        assertEquals(SubsOrderSuccessActivity.class, subscription.getClass());
        TextView cancel = subscription.findViewById(R.id.cancel_subs);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        ((Spanned) cancel.getText()).getSpans(0, cancel.length(), ClickableSpan.class)[0].onClick(cancel);
        // The cancel link is a ClickableSpan inside the text, so its onClick is called directly,
        // and settling lets the resulting intent go out.
        host.settle();

        // The last intent that left the app is the store's subscriptions page for this product.
        Intent storePage = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, storePage.getAction());
        assertTrue(storePage.getDataString().contains("subscriptions?sku=subs_standard_m3_v5"));
    }

    /**
     * The month plan is chosen when the screen opens; a cancelled purchase is passed over in
     * silence; a pending payment shows that it is being confirmed and keeps the next purchase from
     * starting.
     */
    @Test
    public void theMonthIsPreselectedCancelIsIgnoredAndAPendingPurchaseBlocksTheNext() throws Exception {
        PaidStore store = new PaidStore();
        store.flow = PaidStore.Flow.CANCEL;
        BillingConnector.setStore(store);
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        Purchases.press(Purchases.CLOSE);
        Activity plans = host.click(R.id.btnPremium);

        host.click(R.id.subscribe);
        // No plan was picked, so a month launch proves that plan is preselected.
        assertEquals(Arrays.asList("subs_standard_m1_v5"), store.launched);
        assertFalse(screenText(plans).contains("User canceled the purchase"));
        // A cancelled purchase leaves the plans screen in front, with no dialog or message.
        assertEquals(plans, host.current());

        store.flow = PaidStore.Flow.PENDING;
        host.click(R.id.pay_one_week_price);
        host.click(R.id.subscribe);
        // A pending purchase shows the confirmation-progress text rather than a success screen.
        assertEquals(plans.getString(R.string.premium_confirmation_progress), Purchases.dialogMessage());
        Purchases.press(Purchases.OK);
        host.click(R.id.subscribe);
        assertEquals("Purchase already in progress", ShadowToast.getTextOfLatestToast());

        // Only two launches were recorded, so the third tap was stopped before it reached the
        // store.
        assertEquals(Arrays.asList("subs_standard_m1_v5", "subs_standard_h1_v5"), store.launched);
        assertEquals(plans, host.current());
        assertFalse(Purchases.server().premium);
    }
}
