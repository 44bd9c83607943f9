package com.evlaza.android.jobs.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evlaza.android.MainApplication;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.db.PurchaseHistoryDatabase;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the purchase tests look at: the device's local purchase table (read off the main thread,
 * as Room requires), what the replacement server stored for the logged-in member (asked through
 * the app's own myPurchaseHistory call and decrypted), and the dialog in front.
 */
final class Purchases {

    private static final ExecutorService DISK = Executors.newSingleThreadExecutor();

    private Purchases() {
    }

    static DataManager data() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    static List<PurchaseHistory> localTable() throws Exception {
        return onDisk(() -> dao().getPurchaseHistoryList());
    }

    /** A fresh install's table is empty; the table outlives a test in this process. */
    static void clearLocalTable() throws Exception {
        onDisk(() -> {
            for (PurchaseHistory row : dao().getPurchaseHistoryList()) {
                dao().deletePurchase(row);
            }
            return null;
        });
    }

    /** A purchase the device kept but the server never confirmed. */
    static void keptLocally(String orderId, String productId) throws Exception {
        onDisk(() -> {
            dao().InsertPurchase(new PurchaseHistory(orderId, productId, "token-" + orderId, "349,99 ₺", 0, "inApp"));
            return null;
        });
    }

    private static com.evlaza.android.data.db.PurchaseHistoryDao dao() {
        return PurchaseHistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).purchaseHistoryDao();
    }

    private static <T> T onDisk(Callable<T> work) throws Exception {
        return DISK.submit(work).get();
    }

    /** The member's purchases and balances as the server holds them, decrypted. */
    static final class Server {
        int coins;
        int giftCoins;
        boolean premium;
        final List<String> inAppOrders = new ArrayList<>();
        final List<String> subscriptions = new ArrayList<>();
    }

    static Server server() throws Exception {
        MyPurchaseHistoryResponse.Data history = data().doGetMyPurchaseHistoryApiCall().blockingFirst().getData();
        Server server = new Server();
        server.coins = Integer.parseInt(dec(history.getBalance().getCoinsBalance()));
        server.giftCoins = Integer.parseInt(dec(history.getBalance().getCoinsGiftBalance()));
        server.premium = "1".equals(dec(history.getBalance().getPremiumStatus()));
        for (MyPurchaseHistoryResponse.Product p : history.getInAppPurchase()) {
            server.inAppOrders.add(dec(p.getOrderId()) + " " + dec(p.getProductId()));
        }
        for (MyPurchaseHistoryResponse.Product p : history.getSubs()) {
            server.subscriptions.add(dec(p.getOrderId()) + " " + dec(p.getProductId()));
        }
        return server;
    }

    private static String dec(String value) throws Exception {
        return ReplacementServer.dec(data(), value);
    }

    /** The message of the alert dialog showing now, or null when none shows. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
    }

    static String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getTitle()) : null;
    }

    /** Presses a button of the alert dialog showing now. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
    }

    static final int OK = DialogInterface.BUTTON_POSITIVE;
    static final int CLOSE = DialogInterface.BUTTON_NEGATIVE;
}
