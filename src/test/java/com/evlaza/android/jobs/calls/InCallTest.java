package com.evlaza.android.jobs.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * During a call: the balance check, the call time and its charge when the call ends, the stop
 * once the balance falls under 30 coins, and a gift sent in the call.
 */
@RunWith(AppTestRunner.class)
public class InCallTest {

    /** Seed member Elif (stubs/server/members.json). */
    private static final String ELIF = "1";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    private static Activity callElif(AppHost host) {
        CallSetup.openProfileFromFeed(host, "Elif");
        host.click(R.id.videoCallButton);
        return CallSetup.press(host, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void theCallIsChargedForItsMinutesAndTakesAGift() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 6000, true);
        Activity call = callElif(host);
        int elifsGifts = CallSetup.giftCoins(ELIF);

        CallSetup.wait(host, Duration.ofSeconds(65));
        assertTrue(AppHost.screenText(call).contains("00:01:0"));

        host.click(R.id.sendGiftButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Under the sheet's title, the first gift.
        TextView rose = (TextView) ((ViewGroup) sheet.findViewById(R.id.giftList)).getChildAt(1);
        assertEquals("Gül (100 coin)", rose.getText().toString());
        rose.performClick();
        host.settle();
        assertEquals("Gül gönderildi.", ShadowToast.getTextOfLatestToast());
        assertEquals(elifsGifts + 100, CallSetup.giftCoins(ELIF));

        // Two started minutes at the unit fee of 90 coins, after the gift's 100.
        assertEquals(OtherUserActivity.class, host.click(R.id.endCallButton).getClass());
        assertEquals(6000 - 100 - 180, CallSetup.coins(me));
    }

    @Test
    public void aBalanceLeftUnderThirtyCoinsStopsTheCallWithTheCoinOffer() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 5000, true);
        callElif(host);

        // Some 57 started minutes cost over 5100 coins; the server takes the 5000 there are.
        CallSetup.wait(host, Duration.ofMinutes(58));
        Activity call = host.click(R.id.endCallButton);

        assertEquals(AcceptCallVideoActivity.class, call.getClass());
        assertEquals("Arama yapmak için yeterli coininiz yok. Coin paketi satın almak ister misiniz?",
                CallSetup.dialogMessage());
        assertEquals(0, CallSetup.coins(me));
        assertEquals(InAppPurchaseActivity.class, CallSetup.press(host, DialogInterface.BUTTON_POSITIVE).getClass());
    }

    /**
     * A premium member is charged for a call they answer, so its time starts only once their
     * balance covers more than one minute; an answer without it ends in the coin offer.
     */
    @Test
    public void answeringWithoutTheCallsCostOffersCoinsAndStartsNoTime() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 90, true);
        CallSetup.allowNotifications();
        CallSetup.deliverPush(RuntimeEnvironment.getApplication(), "Elif",
                CallSetup.callData("voice", ELIF, "Elif", me, "token-5"));
        host.settle();
        Activity call = CallSetup.tapAction(host, CallSetup.notifications().get(0), "Cevapla");

        assertEquals("Arama yapmak için yeterli coininiz yok. Coin paketi satın almak ister misiniz?",
                CallSetup.dialogMessage());
        CallSetup.wait(host, Duration.ofSeconds(5));
        assertTrue(AppHost.screenText(call).contains("00:00:00"));
        CallSetup.press(host, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(call.isFinishing() || call.isDestroyed());
        assertEquals(90, CallSetup.coins(me));
    }
}
