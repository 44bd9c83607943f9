/*
 * Each test logs in with a coin balance and a premium flag, opens a seed member's profile from the
 * feed, taps a call button and answers the dialog that appears. With premium and 6000 coins, the
 * cost confirmation leads to the video or voice call screen. That screen's channel id joins the
 * call kind, the caller's id and the callee's id. The call push to the callee is read as the last
 * outbox entry. Without premium, or with 4999 coins, the dialog offers the subscription or the
 * coin shop, and the outbox size must stay the same, so no call push is sent.
 */
package com.evlaza.android.jobs.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Starting a video or a voice call from another member's profile: the premium and coin checks,
 * the cost confirmation, the server's channel and the call screen.
 */
@RunWith(AppTestRunner.class)
public class StartCallTest {

    /** Seed member Elif (stubs/server/members.json). */
    private static final String ELIF = "1";

    /**
     * Started once for the whole class, so every test shares its members and its outbox.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Test
    public void videoCallFromProfileOpensTheCallScreenOnTheServersChannel() throws Exception {
        AppHost host = new AppHost();
        // 6000 coins and premium pass both checks that the last two tests exercise.
        String me = CallSetup.logIn(host, 6000, true);
        CallSetup.openProfileFromFeed(host, "Elif");

        host.click(R.id.videoCallButton);
        // The dialog quotes the call's cost of 90 coins, and its positive button accepts it.
        assertEquals("Bu arama 90 coin tutarındadır. Devam etmek istiyor musunuz?", CallSetup.dialogMessage());
        Activity call = CallSetup.press(host, DialogInterface.BUTTON_POSITIVE);

        assertEquals(AcceptCallVideoActivity.class, call.getClass());
        // Trace: my id and the callee id 1 give video-<me>-1, with the caller first, the reverse
        // of the order on the receiving side.
        assertEquals("video-" + me + "-" + ELIF, call.getIntent().getStringExtra("channelId"));
        // The timer reads zero right after the screen opens.
        assertTrue(AppHost.screenText(call).contains("00:00:00"));
        // The newest outbox entry is this call's push, since entries from earlier tests stay in
        // the shared outbox.
        String push = CallSetup.outbox().get(CallSetup.outbox().size() - 1);
        // The push must hold call-video, the channel and the same token the call screen received,
        // so both sides join with one token. The push text doubles as the failure message.
        assertTrue(push, push.contains(": call-video video-" + me + "-" + ELIF + " " + call.getIntent().getStringExtra("callToken")));
    }

    @Test
    public void voiceCallFromProfileOpensTheVoiceCallScreen() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 6000, true);
        CallSetup.openProfileFromFeed(host, "Elif");

        host.click(R.id.voiceCallButton);
        Activity call = CallSetup.press(host, DialogInterface.BUTTON_POSITIVE);

        assertEquals(AcceptCallVoiceActivity.class, call.getClass());
        assertEquals("voice-" + me + "-" + ELIF, call.getIntent().getStringExtra("channelId"));
        // Only the kind and the channel are checked here, while the token is covered by the video
        // test.
        assertTrue(CallSetup.outbox().get(CallSetup.outbox().size() - 1).contains(": call-voice voice-" + me + "-" + ELIF));
    }

    @Test
    public void withoutPremiumTheCallButtonOffersTheSubscription() throws Exception {
        AppHost host = new AppHost();
        CallSetup.logIn(host, 6000, false);
        CallSetup.openProfileFromFeed(host, "Elif");
        // Counted before the tap so the last check can show that the refused call sent no push.
        int pushes = CallSetup.outbox().size();

        host.click(R.id.videoCallButton);
        assertEquals("Görüntülü ve sesli arama için Premium üye olmalısınız. Premium paketleri incelemek ister misiniz?",
                CallSetup.dialogMessage());
        // The positive button opens the subscription shop instead of a call.
        assertEquals(SubsPurchaseActivity.class, CallSetup.press(host, DialogInterface.BUTTON_POSITIVE).getClass());
        assertEquals(pushes, CallSetup.outbox().size());
    }

    @Test
    public void underFiveThousandCoinsTheCallButtonOffersCoins() throws Exception {
        AppHost host = new AppHost();
        // 4999 is one coin below 5000, so the start check fails even though the member has
        // premium.
        CallSetup.logIn(host, 4999, true);
        CallSetup.openProfileFromFeed(host, "Elif");
        int pushes = CallSetup.outbox().size();

        host.click(R.id.voiceCallButton);
        // The coin check gives its own message, different from the cost confirmation.
        assertEquals("Bu işlem için yeterli coininiz yok.", CallSetup.dialogMessage());
        assertEquals(InAppPurchaseActivity.class, CallSetup.press(host, DialogInterface.BUTTON_POSITIVE).getClass());
        // No call push was sent for the refused call.
        assertEquals(pushes, CallSetup.outbox().size());
    }
}
