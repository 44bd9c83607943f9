/*
 * Checks the transaction history screen opened from the profile, and the restore button that sends
 * the local purchase table to the server. The first test buys a coin pack and the preselected
 * month plan through a PaidStore, then reads the balances and both tabs. The second test writes
 * rows straight into the table with Purchases.keptLocally and reads the dialog, each row's request
 * status and the server's balances after each restore. The table is emptied before each test, and
 * the store is reset to null afterwards.
 */
package com.evlaza.android.jobs.purchase;

import static com.evlaza.android.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryActivity;

import games.moisoni.google_iab.BillingConnector;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The transaction history from the profile (coin and gift balances, the subscription and coin
 * purchase lists) and restoring the purchases of the local purchase table.
 */
@RunWith(AppTestRunner.class)
public class TransactionHistoryTest {

    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Before
    public void freshTable() throws Exception {
        Purchases.clearLocalTable();
    }

    @After
    public void unpaidStore() {
        BillingConnector.setStore(null);
    }

    @Test
    public void historyShowsBalancesSubscriptionsAndCoinPurchases() throws Exception {
        BillingConnector.setStore(new PaidStore());
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        Purchases.press(Purchases.CLOSE);
        Activity coins = host.click(R.id.btnCoin);
        ((RecyclerView) coins.findViewById(R.id.inAppTokenRecyclerView)).getChildAt(1).performClick();
        host.settle();
        host.back();
        host.click(R.id.btnPremium);
        // No plan is picked, so the preselected month plan is bought.
        host.click(R.id.subscribe);
        host.back();
        // The table is read here so the order ids the app stored can be looked for on the history
        // screen.
        List<PurchaseHistory> table = Purchases.localTable();
        host.click(R.id.profileActivity);

        Activity history = host.click(R.id.purchaseHistoryLayout);

        assertEquals(TransactionHistoryActivity.class, history.getClass());
        assertEquals("1800", ((TextView) history.findViewById(R.id.balance)).getText().toString());
        assertEquals("0", ((TextView) history.findViewById(R.id.giftCoins)).getText().toString());
        // Nothing was gifted or spent in this test, so both counters stay at zero.
        assertEquals("0", ((TextView) history.findViewById(R.id.spentCoins)).getText().toString());
        String subscriptions = screenText(history);
        assertTrue(subscriptions.contains("subs_standard_m1_v5"));
        assertTrue(subscriptions.contains(orderOf(table, "subs_standard_m1_v5")));
        // The first tab lists subscriptions only, so the coin product must not appear yet.
        assertFalse(subscriptions.contains("inapp_coin_1800"));

        host.click(R.id.button2);
        // The tab's list comes with the server's answer, which may come after the click has settled.
        for (int i = 0; i < 10 && !screenText(history).contains("inapp_coin_1800"); i++) {
            host.settle();
        }
        // If the list still has not come after ten rounds of settling, the assertions below fail
        // instead of the test waiting forever.
        String coinPurchases = screenText(history);
        // The product id and its price appear on consecutive lines of the row.
        assertTrue(coinPurchases.contains("inapp_coin_1800\n" + PaidStore.COIN_PRICE));
        assertTrue(coinPurchases.contains(orderOf(table, "inapp_coin_1800")));
        assertFalse(coinPurchases.contains("subs_standard_m1_v5"));
    }

    /**
     * Restore with an empty table says there is nothing to restore; a purchase the server cannot
     * take is refused with an error; a coin purchase the server never heard of is credited, and
     * the table's rows are marked as sent.
     */
    @Test
    public void restoreSendsTheLocalTableAndSaysWhatCameOfIt() throws Exception {
        String phone = ReplacementServer.newPhone();
        host.logInNewMember(phone, "secret12");
        Purchases.press(Purchases.CLOSE);
        host.click(R.id.profileActivity);

        host.click(R.id.purchaseHistoryLayout);
        host.click(R.id.in_app_restore_all);
        // With an empty table, restore reports that there is nothing to restore.
        assertEquals("Geri yüklenecek satın alma geçmişi bulunamadı.", Purchases.dialogMessage());
        Purchases.press(Purchases.CLOSE);
        host.back();

        // Adding the new member's phone to the order id keeps it unique across tests that share
        // the server.
        Purchases.keptLocally("GPA.gift-" + phone, "inapp_gift_pack");
        host.click(R.id.purchaseHistoryLayout);
        host.click(R.id.in_app_restore_all);
        assertEquals("Bir hata oluştu. Lütfen tekrar deneyin.", Purchases.dialogMessage());
        // A refused row keeps request status 0, so it counts as not sent.
        assertEquals(0, Purchases.localTable().get(0).getRequestStatus());
        Purchases.press(Purchases.CLOSE);
        host.back();

        // The table now holds the refused gift row and this coin row.
        Purchases.keptLocally("GPA.kept-" + phone, "inapp_coin_3000");
        host.click(R.id.purchaseHistoryLayout);
        host.click(R.id.in_app_restore_all);
        assertEquals("Tüm satın alma işlemleriniz kontrol edildi.\n"
                + "İşlem sonucunda aktif olmayan premium üyeliğiniz bulunmamaktadır.\n"
                + "Aktif edilen paket sayınız: 1", Purchases.dialogMessage());
        host.settle();
        // Every row, including the gift row refused before, ends with status 1 after this restore.
        for (PurchaseHistory row : Purchases.localTable()) {
            assertEquals(1, row.getRequestStatus());
        }
        Purchases.Server server = Purchases.server();
        assertEquals(3000, server.coins);
        // Only the coin order was credited; the gift row did not become a server order.
        assertEquals(java.util.Arrays.asList("GPA.kept-" + phone + " inapp_coin_3000"), server.inAppOrders);
    }

    /**
     * Returns the order id of the first row with the product; an AssertionError makes a missing
     * product fail the test with its id.
     */
    private static String orderOf(List<PurchaseHistory> table, String productId) {
        for (PurchaseHistory row : table) {
            if (row.getProductId().equals(productId)) {
                return row.getOrderId();
            }
        }
        throw new AssertionError("No " + productId + " in the local table");
    }
}
