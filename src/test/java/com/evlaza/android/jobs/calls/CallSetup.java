package com.evlaza.android.jobs.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.service.onesignal.NotificationReceivedHandler;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The setup the call tests share: a member with the server's coins and premium, the way to a
 * seed member's profile through the feed, and the push OneSignal hands to the app's handler.
 * The server keeps its state in package-private fields, so they are reached by reflection.
 */
final class CallSetup {

    static final String PASSWORD = "sifre1234";

    private CallSetup() {
    }

    /**
     * Launches the app, registers a new member, gives them coins and premium on the server (as a
     * purchase would) and logs in on the login screen, which reads the premium status. Returns the
     * new member's id.
     */
    static String logIn(AppHost host, int coins, boolean premium) throws Exception {
        host.launch();
        String phone = ReplacementServer.newPhone();
        String id = ReplacementServer.registerPhone(
                ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager(), phone, PASSWORD);
        set(id, "coins", coins);
        set(id, "premium", premium);
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, PASSWORD);
        host.click(R.id.loginButton);
        return id;
    }

    /** Taps the feed card of the member whose name starts the card's title; returns their profile. */
    static Activity openProfileFromFeed(AppHost host, String name) {
        RecyclerView feed = host.current().findViewById(R.id.feed_recyclerview);
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            TextView title = card.findViewById(R.id.userNameTxt);
            if (title != null && title.getText().toString().startsWith(name)) {
                card.findViewById(R.id.userProfileImage).performClick();
                return host.settle();
            }
        }
        throw new IllegalStateException("No feed card for " + name);
    }

    /**
     * Delivers a push as OneSignal's notification worker does: the payload as it comes from FCM
     * (the additional data under custom.a), the notification, its controller and the received
     * event built from it, handed to the handler the manifest names.
     */
    static void deliverPush(Context context, String title, JSONObject additionalData) throws Exception {
        JSONObject custom = new JSONObject();
        custom.put("i", UUID.randomUUID().toString());
        custom.put("a", additionalData);
        JSONObject payload = new JSONObject();
        payload.put("title", title);
        payload.put("alert", "");
        payload.put("custom", custom.toString());

        Constructor<OSNotification> notificationConstructor =
                OSNotification.class.getDeclaredConstructor(List.class, JSONObject.class, int.class);
        notificationConstructor.setAccessible(true);
        OSNotification notification = notificationConstructor.newInstance(null, payload, 1);

        Class<?> controllerClass = Class.forName("com.onesignal.OSNotificationController");
        Constructor<?> controllerConstructor = controllerClass.getDeclaredConstructor(Context.class,
                OSNotification.class, JSONObject.class, boolean.class, boolean.class, Long.class);
        controllerConstructor.setAccessible(true);
        Object controller = controllerConstructor.newInstance(context, notification, payload, false, true,
                System.currentTimeMillis() / 1000);

        Constructor<OSNotificationReceivedEvent> eventConstructor =
                OSNotificationReceivedEvent.class.getDeclaredConstructor(controllerClass, OSNotification.class);
        eventConstructor.setAccessible(true);
        OSNotificationReceivedEvent event = eventConstructor.newInstance(controller, notification);

        new NotificationReceivedHandler().remoteNotificationReceived(context, event);
    }

    /** The additional data the server puts on a call's push, the caller being a seed member. */
    static JSONObject callData(String type, String callerId, String callerName, String calleeId,
                               String callToken) throws Exception {
        JSONObject data = new JSONObject();
        data.put("type", "call-" + type);
        data.put("username", callerName);
        data.put("user-profile-photo", "");
        data.put("channel-id", type + "-" + callerId + "-" + calleeId);
        data.put("call-token", callToken);
        data.put("sender-id", callerId);
        return data;
    }

    /** The user allows notifications when the system asks, as on a first start. */
    static void allowNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The notifications on show. */
    static List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps the notification's action with this title and lets the app settle. */
    static Activity tapAction(AppHost host, Notification notification, String title) throws Exception {
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                action.actionIntent.send();
                return host.settle();
            }
        }
        throw new IllegalStateException("No action " + title);
    }

    /** Time passes on the phone's clock: the main looper runs what falls due meanwhile. */
    static Activity wait(AppHost host, Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return host.settle();
    }

    /** The message of the dialog on show. */
    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses a button of the dialog on show (DialogInterface.BUTTON_*) and lets the app settle. */
    static Activity press(AppHost host, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        return host.settle();
    }

    // ------------------------------------------------------------ the server's state

    static StubServer server() throws Exception {
        return AppHost.startServer(0, 0);
    }

    static Object member(String id) throws Exception {
        return ((Map<?, ?>) field(server(), "members")).get(id);
    }

    static int coins(String id) throws Exception {
        return (Integer) field(member(id), "coins");
    }

    static int giftCoins(String id) throws Exception {
        return (Integer) field(member(id), "giftCoins");
    }

    static int spent(String id) throws Exception {
        return (Integer) field(member(id), "spent");
    }

    @SuppressWarnings("unchecked")
    static List<String> outbox() throws Exception {
        return (List<String>) field(server(), "outbox");
    }

    static void set(String id, String name, Object value) throws Exception {
        Object member = member(id);
        Field field = member.getClass().getDeclaredField(name);
        field.setAccessible(true);
        synchronized (server()) {
            field.set(member, value);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        synchronized (server()) {
            return field.get(owner);
        }
    }
}
