/*
 * Builds pushes in the JSON shape OneSignal's SDK reads and wraps them in the SDK's own
 * notification, controller and event objects, built through their non-public constructors. Each
 * push goes straight to the app's NotificationReceivedHandler. The main looper is then run until
 * the event is complete and, for pushes carrying a profile photo, until a notification appears.
 * The newest non-summary notification is returned, or null when none was posted. The first test
 * checks the channel, title, text and tap target for each push type. The second toggles switches
 * on the settings screen, the post permission and the login, and checks what still shows.
 */
package com.evlaza.android.jobs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.service.onesignal.NotificationReceivedHandler;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity;
import com.evlaza.android.ui.main.MainActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationController;
import com.onesignal.OSNotificationReceivedEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Pushes as OneSignal hands them to the app's NotificationReceivedHandler, with each type the code
 * knows: the local notification it builds, as the notification settings allow, and where a tap
 * on it leads.
 */
@RunWith(AppTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server once for the class so the logins below have something to talk to.
        MainJobs.server();
    }

    @Test
    public void eachPushTypeShowsItsNotificationAndOpensItsScreen() throws Exception {
        AppHost host = new AppHost();
        host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        // Granted after login so every push in this test may post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // A push without a type, carrying a username and photo, is posted on the general push
        // channel; starting its content intent lands on the main screen.
        Notification message = receive(push("Yeni mesaj", "Elif: Merhaba", new JSONObject()
                .put("username", "Elif").put("user-profile-photo", "elif_1.jpg")));
        assertEquals("push_notification", message.getChannelId());
        assertEquals("Yeni mesaj", message.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Elif: Merhaba", message.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class, host.start(shadowOf(message.contentIntent).getSavedIntent()).getClass());

        // The type field selects call handling: the call channel, a title naming a video call, the
        // caller's username as text, and a full-screen intent.
        Notification video = receive(push("Arama", "", call("call-video")));
        assertEquals("call_channel", video.getChannelId());
        assertEquals("Gelen Görüntülü Arama", video.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Can", video.extras.getString(Notification.EXTRA_TEXT));
        Intent videoIntent = shadowOf(video.fullScreenIntent).getSavedIntent();
        assertEquals(AcceptCallVideoActivity.class, host.start(videoIntent).getClass());
        // The started screen carries the payload's channel-id as its channelId extra.
        assertEquals("channel-1", host.current().getIntent().getStringExtra("channelId"));

        // Same payload with the voice type; only the title and target screen differ.
        Notification voice = receive(push("Arama", "", call("call-voice")));
        assertEquals("Gelen Sesli Arama", voice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(AcceptCallVoiceActivity.class,
                host.start(shadowOf(voice.fullScreenIntent).getSavedIntent()).getClass());
    }

    @Test
    public void theSettingsTheScreenKeepsDecideWhatAPushShows() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The switches below belong to this screen, and the handler reads the values it keeps.
        host.start(SettingsActivity.getStartIntent(main));

        // Sound and vibration off: the notification still shows, without either, and so does a
        // call; from Android 8 their channels decide this.
        host.click(R.id.settingVoice);
        host.click(R.id.settingVibration);
        // No photo in this payload, so receive() stops waiting as soon as the event completes.
        Notification quiet = receive(push("Yeni ziyaretçi", "Profiline bakıldı", new JSONObject()));
        assertEquals("Yeni ziyaretçi", quiet.extras.getString(Notification.EXTRA_TITLE));
        assertNull(quiet.sound);
        assertNull(quiet.vibrate);
        assertQuiet(quiet);
        // A call push is posted even with sound and vibration off, and its channel is silent too.
        assertQuiet(receive(push("Arama", "", call("call-voice"))));

        // Messages off: nothing shows.
        host.click(R.id.settingMessages);
        // With messages off the handler posts nothing, so the notification count does not grow and
        // null comes back.
        assertNull(receive(push("Yeni mesaj", "Merhaba", new JSONObject())));

        // Messages on, but no permission to post: nothing shows.
        host.click(R.id.settingMessages);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(receive(push("Yeni mesaj", "Merhaba", new JSONObject())));

        // Logged out: nothing shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Permission is granted again first, so being logged out is the only reason left for
        // nothing to show.
        MainJobs.data().setUserAsLoggedOut();
        assertNull(receive(push("Yeni mesaj", "Merhaba", new JSONObject())));
    }

    /**
     * Looks up the channel by the notification's own channel id; from Android 8 the channel
     * decides sound and vibration.
     */
    private static void assertQuiet(Notification notification) {
        NotificationChannel channel = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId());
        assertNull(channel.getSound());
        assertFalse(channel.shouldVibrate());
    }

    /**
     * Call payload: type picks video or voice; the username becomes the text, and the channel-id
     * and call-token go into the call screen's intent.
     */
    private static JSONObject call(String type) throws Exception {
        return new JSONObject().put("type", type).put("username", "Can").put("user-profile-photo", "can_1.jpg")
                .put("channel-id", "channel-1").put("call-token", "token-1").put("sender-id", "5");
    }

    /** A push as OneSignal's SDK reads it from the message the server sent. */
    private static JSONObject push(String title, String body, JSONObject data) throws Exception {
        // The custom field is a JSON string, not a nested object, holding a fresh random id under
        // i and the extra data under a, so no two pushes in a run share an id.
        return new JSONObject().put("title", title).put("alert", body)
                .put("custom", new JSONObject().put("i", UUID.randomUUID().toString()).put("a", data).toString());
    }

    /**
     * Hands the push to the handler as OneSignal does, with the SDK's own event objects, and
     * returns the notification it posted, or null when it posted none.
     */
    private static Notification receive(JSONObject payload) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The count before handling lets a newly posted notification be told apart from earlier
        // ones.
        int before = manager.getAllNotifications().size();

        Constructor<OSNotification> notification = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        notification.setAccessible(true);
        // The SDK reads the payload through its own class; its declared constructors are made
        // accessible and called directly.
        OSNotification received = notification.newInstance(payload);
        Constructor<OSNotificationController> controller = OSNotificationController.class.getDeclaredConstructor(
                Context.class, OSNotification.class, JSONObject.class, boolean.class, boolean.class, Long.class);
        controller.setAccessible(true);
        Constructor<OSNotificationReceivedEvent> event = OSNotificationReceivedEvent.class.getDeclaredConstructor(
                OSNotificationController.class, OSNotification.class);
        event.setAccessible(true);
        // The timestamp is in seconds, so the current milliseconds are divided by 1000.
        OSNotificationReceivedEvent receivedEvent = event.newInstance(
                controller.newInstance(app, received, payload, false, true, System.currentTimeMillis() / 1000), received);

        // Called directly with the built event, as the SDK would call it on receipt.
        new NotificationReceivedHandler().remoteNotificationReceived(app, receivedEvent);

        Field complete = OSNotificationReceivedEvent.class.getDeclaredField("isComplete");
        complete.setAccessible(true);
        // Waits until the event is complete, and also until a notification appears when the
        // payload has a photo. For example, the message push carries user-profile-photo, so
        // waiting continues past completion until its notification is posted. The quiet visitor
        // push has none and stops at completion. MainJobs.idleUntil gives up after 15 seconds
        // either way.
        MainJobs.idleUntil(() -> {
            try {
                return complete.getBoolean(receivedEvent) && manager.getAllNotifications().size() > before
                        || complete.getBoolean(receivedEvent) && !hasImage(payload);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        List<Notification> all = manager.getAllNotifications();
        // Null when the count did not grow, which is how a suppressed push is reported.
        return all.size() > before ? latest(all) : null;
    }

    private static boolean hasImage(JSONObject payload) {
        // Checks the whole payload text, so the key counts wherever it appears.
        return payload.toString().contains("user-profile-photo");
    }

    /**
     * Only called with a non-empty list, since the caller saw the count grow. The list's first
     * entry is returned if it is a summary and no other entry qualifies.
     */
    private static Notification latest(List<Notification> all) {
        Notification latest = all.get(0);
        for (Notification n : all) {
            // Group summaries are skipped, and with >= a later entry wins a tie on when. For
            // example, with whens 100 (summary), 100 and 90, the second entry is returned.
            if (n.when >= latest.when && (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                latest = n;
            }
        }
        return latest;
    }
}
