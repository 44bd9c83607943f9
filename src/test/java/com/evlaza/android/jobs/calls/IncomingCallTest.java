/*
 * Tests how the app handles an incoming call push from start to finish. Each test logs a member in
 * through CallSetup, allows notifications, hands a call payload to the push entry point, and
 * settles the app before reading the notifications it posted. The accept action must reach the
 * video or voice call screen with the payload's channel and token, and finishing that screen must
 * leave the main screen behind it. The reject action must end on the main screen, and both actions
 * clear the notification. The server starts once for the class, and each test builds its own
 * AppHost.
 */
package com.evlaza.android.jobs.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * An incoming call as its push arrives: the call notification, its accept action through the
 * splash and the main screen to the call screen, and its reject action.
 */
@RunWith(AppTestRunner.class)
public class IncomingCallTest {

    /**
     * Runs once before any test, so all four tests share the server started here.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer(0, 0);
    }

    @Test
    public void acceptingTheCallNotificationOpensTheCallScreen() throws Exception {
        AppHost host = new AppHost();
        // Logs in with no coins and no premium, which shows that receiving a call needs neither.
        String me = CallSetup.logIn(host, 0, false);
        // Granted before the push so the app may post the call notification.
        CallSetup.allowNotifications();

        // The arguments are the call kind, the caller's id and name, the receiving member's id and
        // the call token. The channel checked below is built from the kind, the caller id and the
        // receiver id.
        CallSetup.deliverPush(RuntimeEnvironment.getApplication(), "Elif",
                CallSetup.callData("video", "1", "Elif", me, "token-1"));
        // Lets the push handling run on the main looper before the notification list is read.
        host.settle();
        // Only the first notification is read, so the push is expected to post exactly one.
        Notification ringing = CallSetup.notifications().get(0);
        // A video call's notification carries the video-call title, with the caller's name as its
        // text.
        assertEquals("Gelen Görüntülü Arama", ringing.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Elif", ringing.extras.getString(Notification.EXTRA_TEXT));

        // Taps the notification action labelled Cevapla and returns the activity in front once the
        // app settles.
        Activity call = CallSetup.tapAction(host, ringing, "Cevapla");

        assertEquals(AcceptCallVideoActivity.class, call.getClass());
        // Trace: the kind video, the caller id 1 and the logged-in id give video-1-<me>, the
        // channel named in the push.
        assertEquals("video-1-" + me, call.getIntent().getStringExtra("channelId"));
        assertEquals("token-1", call.getIntent().getStringExtra("callToken"));
        // Answering must also remove the ringing notification.
        assertTrue(CallSetup.notifications().isEmpty());
    }

    @Test
    public void acceptingAVoiceCallGoesThroughSplashAndMain() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 0, false);
        CallSetup.allowNotifications();
        CallSetup.deliverPush(RuntimeEnvironment.getApplication(), "Elif",
                CallSetup.callData("voice", "1", "Elif", me, "token-2"));
        host.settle();
        Notification ringing = CallSetup.notifications().get(0);
        // A voice call's notification gets a title of its own, different from the video one.
        assertEquals("Gelen Sesli Arama", ringing.extras.getString(Notification.EXTRA_TITLE));

        Activity call = CallSetup.tapAction(host, ringing, "Cevapla");

        assertEquals(AcceptCallVoiceActivity.class, call.getClass());
        // Once the call screen is finished, the main screen must be in front, so the accept path
        // passed through it.
        call.finish();
        assertEquals(MainActivity.class, host.settle().getClass());
    }

    @Test
    public void rejectingClearsTheCallNotification() throws Exception {
        AppHost host = new AppHost();
        String me = CallSetup.logIn(host, 0, false);
        CallSetup.allowNotifications();
        CallSetup.deliverPush(RuntimeEnvironment.getApplication(), "Elif",
                CallSetup.callData("voice", "1", "Elif", me, "token-3"));
        host.settle();

        // Reddet is the reject action, and tapping it must land on the main screen.
        Activity screen = CallSetup.tapAction(host, CallSetup.notifications().get(0), "Reddet");

        assertTrue(CallSetup.notifications().isEmpty());
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void aCallPushWhileLoggedOutShowsNothing() throws Exception {
        AppHost host = new AppHost();
        // Starts the app without logging in, so no member is signed in when the push arrives.
        host.launch();
        CallSetup.allowNotifications();

        CallSetup.deliverPush(RuntimeEnvironment.getApplication(), "Elif",
                CallSetup.callData("video", "1", "Elif", "100", "token-4"));
        host.settle();

        assertTrue(CallSetup.notifications().isEmpty());
    }
}
