package com.evlaza.android.jobs.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * What the main-screen tests share: another member's part (done with the app's own calls, as that
 * member's app would make them), logging in an existing member through the login screen, and a
 * look at what the replacement server stored.
 */
final class MainJobs {

    static final String PASSWORD = "secret123";

    private MainJobs() {
    }

    static DataManager data() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    static StubServer server() throws Exception {
        return AppHost.startServer(0, 0);
    }

    /** Logs a registered member in through the registration screen's "sign in" and the login screen. */
    static Activity logIn(AppHost host, String phone) {
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, PASSWORD);
        return host.click(R.id.loginButton);
    }

    /**
     * Another member, registered now, buys coins and a week of premium and then visits, likes,
     * kisses, asks for friendship and writes a message to the member with this id: one of each
     * unseen thing the main screen counts. The app's session is theirs afterwards.
     */
    static String otherMemberActsOn(String memberId) throws Exception {
        DataManager data = data();
        String other = ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), PASSWORD);
        String order = "order-" + other;
        ok(data.doSetInAppPurchasedApiCall(body(data, "orderId", order + "-c", "productId", "inapp_coin_1000",
                "purchaseToken", order + "-c", "price", "1")).blockingFirst().getStatus().getIsSuccess());
        ok(data.doSetPremiumApiCall(body(data, "orderId", order + "-s", "subscriptionId", "subs_premium_h1",
                "purchaseToken", order + "-s", "price", "1")).blockingFirst().getStatus().getIsSuccess());
        data.doGalleryApiCall(memberId).blockingFirst();
        ok(data.doSetLoveGameApiCall(body(data, "otherUserId", memberId, "likeStatus", "1"))
                .blockingFirst().getStatus().getIsSuccess());
        ok(data.doSetKissingApiCall(body(data, "otherUserId", memberId)).blockingFirst().getStatus().getIsSuccess());
        ok(data.doSetFriendShipApiCall(body(data, "otherUserId", memberId, "friendStatus", "1"))
                .blockingFirst().getStatus().getIsSuccess());
        ok(data.doSetSendMessageTextUsingCoinsApiCall(body(data, "otherUserId", memberId, "message", "Merhaba"))
                .blockingFirst().getStatus().getIsSuccess());
        return other;
    }

    private static void ok(boolean success) {
        if (!success) {
            throw new AssertionError("the other member's call was refused");
        }
    }

    private static String body(DataManager data, String... pairs) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put(pairs[i], ReplacementServer.enc(data, pairs[i + 1]));
        }
        return body.toString();
    }

    /** Lets the OneSignal SDK's part happen: it stores the push id it was given, as its observer does. */
    static void oneSignalGivesId(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_ONE_SIGNAL_USER_ID", id).commit();
    }

    /** What the server handed on (pushes, complaints), in order. */
    @SuppressWarnings("unchecked")
    static List<String> outbox() throws Exception {
        synchronized (server()) {
            return new ArrayList<>((List<String>) field(server(), "outbox"));
        }
    }

    /** A field of the member the server keeps under this id. */
    @SuppressWarnings("unchecked")
    static Object member(String id, String name) throws Exception {
        Object member = ((Map<String, Object>) field(server(), "members")).get(id);
        return field(member, name);
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** Runs the main looper until the condition holds, for background work the host can't see. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
