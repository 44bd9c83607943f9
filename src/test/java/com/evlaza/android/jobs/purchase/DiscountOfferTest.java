/*
 * Checks when the main screen offers the one-time discount and what buying it does, against one
 * replacement server shared by the class. The offer is read in two ways: as the dialog titled
 * OFFER_TITLE on reaching the main screen, and as the flag from the server's notifications call,
 * decoded by offerReported. A new member who logs in straight away sees the dialog and can buy the
 * 1350-coin pack on the offer's screen, either paid by PaidStore or refused when no store is set.
 * A member who has just registered through the sign-up screens, or who has already bought coins,
 * reaches the main screen with no dialog.
 */
package com.evlaza.android.jobs.purchase;

import static com.evlaza.android.AppHost.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferActivity;
import com.evlaza.android.ui.main.MainActivity;

import games.moisoni.google_iab.BillingConnector;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The one-time discounted offer: the main screen's dialog when the server reports the offer (a
 * member who has bought no coins yet), not right after registration, and the offer's screen.
 */
@RunWith(AppTestRunner.class)
public class DiscountOfferTest {

    /**
     * The offer dialog's title; finding it is the sign that the offer was shown.
     */
    private static final String OFFER_TITLE = "Sana Özel İndirim";

    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Before
    public void freshTable() throws Exception {
        // Emptied before each test, so the table's size counts only this test's purchase.
        Purchases.clearLocalTable();
    }

    @After
    public void unpaidStore() {
        // Clears the store after each test, so theOfferEndsInTheStoresRefusal, which sets none,
        // runs with no store.
        BillingConnector.setStore(null);
    }

    @Test
    public void theOfferAfterLoginIsBoughtOnItsScreen() throws Exception {
        PaidStore store = new PaidStore();
        BillingConnector.setStore(store);
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        // After login the offer dialog is the one showing, and its OK opens the offer's screen.
        assertEquals(OFFER_TITLE, Purchases.dialogTitle());
        Purchases.press(Purchases.OK);
        Activity offer = host.settle();
        assertEquals(InAppPurchaseSpecialOneOfferActivity.class, offer.getClass());

        // The buy button launches inapp_coin_1350, which PaidStore pays and consumes at once, so
        // the server credits 1350 coins.
        Activity success = host.click(R.id.in_app_buy);

        assertEquals(InAppOrderSuccessActivity.class, success.getClass());
        assertTrue(screenText(success).contains("Satın aldığınız paket hesabınıza yüklendi."));
        assertEquals(Arrays.asList("inapp_coin_1350"), store.launched);
        List<PurchaseHistory> table = Purchases.localTable();
        assertEquals(1, table.size());
        assertEquals("inapp_coin_1350", table.get(0).getProductId());
        assertEquals("inApp", table.get(0).getType());
        Purchases.Server server = Purchases.server();
        assertEquals(1350, server.coins);
        // The server's single order carries the local row's order id, tying the two records
        // together.
        assertEquals(Arrays.asList(table.get(0).getOrderId() + " inapp_coin_1350"), server.inAppOrders);
    }

    @Test
    public void theOfferEndsInTheStoresRefusal() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), "secret12");
        // With no store set, the same path reaches the offer screen, but its buy button leaves
        // that screen current, showing the unavailable message, with nothing stored.
        Purchases.press(Purchases.OK);
        Activity offer = host.settle();

        Activity after = host.click(R.id.in_app_buy);

        assertEquals(offer, after);
        assertTrue(screenText(after).contains("Billing is not available on this device"));
        assertTrue(Purchases.localTable().isEmpty());
        assertEquals(0, Purchases.server().coins);
    }

    @Test
    public void noOfferRightAfterRegistration() throws Exception {
        // Registers entirely through the screens: policy, phone and password, the age box, then
        // name, birthday, gender and city.
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithPhoneNumber);
        host.type(R.id.phoneNumberEdit, ReplacementServer.newPhone());
        host.type(R.id.passwordEdit, "secret123");
        host.type(R.id.passwordAgainEdit, "secret123");
        host.click(R.id.chkAge);
        host.click(R.id.nextStepButton);
        host.type(R.id.userNameEdit, "Deniz");
        host.click(R.id.birthdayEdit);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A birthday that passes the age check; month 0 is January.
        birthday.updateDate(1995, 0, 8);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        host.click(R.id.femaleRadio);
        host.type(R.id.cityEdit, "Adana");

        Activity main = host.click(R.id.finishButton);

        assertEquals(MainActivity.class, main.getClass());
        // The server still reports the offer for this new member, so the missing dialog shows that
        // the app does not show the offer right after registration.
        assertEquals("1", offerReported());
        assertNull(Purchases.dialogTitle());
    }

    @Test
    public void noOfferForAMemberWhoHasBoughtCoins() throws Exception {
        String phone = ReplacementServer.newPhone();
        host.launch();
        // Registers and records a purchase straight on the server before signing in, so the member
        // already owns coins when the main screen first loads.
        ReplacementServer.registerPhone(Purchases.data(), phone, "secret12");
        JSONObject bought = new JSONObject();
        bought.put("purchaseToken", ReplacementServer.enc(Purchases.data(), "token-earlier"));
        // Adding the phone number makes the order id unique to this member.
        bought.put("orderId", ReplacementServer.enc(Purchases.data(), "GPA.earlier-" + phone));
        bought.put("productId", ReplacementServer.enc(Purchases.data(), "inapp_coin_1800"));
        bought.put("price", ReplacementServer.enc(Purchases.data(), PaidStore.COIN_PRICE));
        assertTrue(Purchases.data().doSetInAppPurchasedApiCall(bought.toString()).blockingFirst().getStatus().getIsSuccess());
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, "secret12");

        Activity main = host.click(R.id.loginButton);

        assertEquals(MainActivity.class, main.getClass());
        // The server reports no offer for a member who has bought coins, and no dialog follows.
        assertEquals("0", offerReported());
        assertNull(Purchases.dialogTitle());
    }

    private static String offerReported() throws Exception {
        // The server sends the flag encoded; dec turns it back into text, which the tests above
        // read as "1" when the offer stands and "0" when it does not.
        return ReplacementServer.dec(Purchases.data(),
                Purchases.data().doGetNotificationsApiCall().blockingFirst().getData().getIsDiscountedProduct());
    }
}
