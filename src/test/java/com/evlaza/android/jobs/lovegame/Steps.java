package com.evlaza.android.jobs.lovegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.utils.Md5Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The steps the love-game, interaction and friend tests share: other members acting through the
 * app's own API calls before the member under test logs in on the login screen, and a look at
 * what the screens and the replacement server hold.
 */
final class Steps {

    static final String PASSWORD = "gizli1234";

    private static int orders;

    private Steps() {
    }

    static DataManager data() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /**
     * Registers a member with a new phone number on the app's session, the session being theirs
     * then, and gives the name as registration step two does.
     */
    static Member register(String name) throws Exception {
        String phone = ReplacementServer.newPhone();
        Member member = new Member(phone, ReplacementServer.registerPhone(data(), phone, PASSWORD));
        ok(data().doRegisterSecondStepApiCall(new JSONObject().put("userName", enc(name)).toString()).blockingFirst().getStatus());
        return member;
    }

    /** Takes the app's session over for this member, as the login screen's call does. */
    static void actAs(Member member) {
        ok(data().doLoginWithPhoneNumberApiCall(member.phone, Md5Utils.Md5(PASSWORD), "").blockingFirst().getStatus());
    }

    /** Subscribes the member on the app's session to a week of premium, through the subscribe call. */
    static void subscribe() throws Exception {
        JSONObject body = new JSONObject();
        body.put("purchaseToken", enc("token-" + ++orders + "-" + System.nanoTime()));
        body.put("orderId", enc("GPA.test-" + orders + "-" + System.nanoTime()));
        body.put("subscriptionId", enc("subs_standard_h1_v5"));
        body.put("price", enc("₺99,99"));
        ok(data().doSetPremiumApiCall(body.toString()).blockingFirst().getStatus());
    }

    static void visit(Member other) {
        ok(data().doGalleryApiCall(other.id).blockingFirst().getStatus());
    }

    static void kiss(Member other) throws Exception {
        ok(data().doSetKissingApiCall(new JSONObject().put("otherUserId", enc(other.id)).toString()).blockingFirst().getStatus());
    }

    static void like(Member other) throws Exception {
        ok(data().doSetLoveGameApiCall(new JSONObject().put("otherUserId", enc(other.id))
                .put("likeStatus", enc("1")).toString()).blockingFirst().getStatus());
    }

    static void askFriendship(Member other) throws Exception {
        ok(data().doSetFriendShipApiCall(new JSONObject().put("otherUserId", enc(other.id))
                .put("friendStatus", enc("1")).toString()).blockingFirst().getStatus());
    }

    /** Logs in on the login screen, from the registration's step zero, as AppHost does. */
    static Activity logIn(AppHost host, Member member) {
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, member.phone);
        host.type(R.id.passwordEdit, PASSWORD);
        return host.click(R.id.loginButton);
    }

    /** Lets the clock run past the cards' and dialogs' animations, then lets the app settle. */
    static Activity animate(AppHost host) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return host.settle();
    }

    /** Drags the view sideways by this share of its width with a finger, and lets go. */
    static void drag(View view, float share) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + view.getWidth() * share * step / 10f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + view.getWidth() * share, y, 0));
    }

    /**
     * Pulls the list down from its top with a finger and lets go, as for a refresh, and lets the
     * spinner run to its place. Robolectric runs a view's animation without telling the view when
     * it ends, which a device's drawing does; the spinner waits for that to start the refresh, so
     * it is told here.
     */
    static Activity pullToRefresh(AppHost host, ViewGroup layout) throws Exception {
        float x = layout.getWidth() / 2f;
        float y = 10f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + 30f * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x, y + 600f, 0));
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            if (spinner.getAnimation() != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(spinner);
            }
        }
        return host.settle();
    }

    /** The alert in front, or null. */
    static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** True when an alert with this message is in front. */
    static boolean alertShows(int message) {
        return alert() != null && string(message).contentEquals(alertMessage());
    }

    static CharSequence alertMessage() {
        return shadowOf(alert()).getMessage();
    }

    static Activity confirm(AppHost host) {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return host.settle();
    }

    /** Taps the line with this text on the sheet or dialog in front. */
    static Activity tapOnSheet(AppHost host, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View line = find(dialog.getWindow().getDecorView(), text);
        if (line == null) {
            throw new IllegalStateException("No line '" + text + "' on the sheet");
        }
        line.performClick();
        return host.settle();
    }

    /** The texts the sheet or dialog in front shows. */
    static String sheetText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a list on screen that show this text, each row a child of the list. */
    static List<View> rows(ViewGroup list, String text) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** True when the server holds a relation of this kind (like, dislike, visit, kiss, request, friend, block). */
    static boolean stored(StubServer server, String kind, String from, String to) throws Exception {
        synchronized (server) {
            for (Object edge : (List<?>) field(server, "edges")) {
                if (kind.equals(field(edge, "kind")) && from.equals(field(edge, "from")) && to.equals(field(edge, "to"))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Puts a relation into the server's state, as another member's call would while the member
     * under test has the app's session.
     */
    @SuppressWarnings("unchecked")
    static void arrive(StubServer server, String kind, String from, String to) throws Exception {
        Constructor<?> edge = server.getClass().getClassLoader().loadClass("stubserver.StubServer$Edge")
                .getDeclaredConstructor(String.class, String.class, String.class);
        edge.setAccessible(true);
        synchronized (server) {
            ((List<Object>) field(server, "edges")).add(edge.newInstance(kind, from, to));
        }
    }

    /** What the server handed on (reports, pushes), oldest first. */
    @SuppressWarnings("unchecked")
    static List<String> outbox(StubServer server) throws Exception {
        synchronized (server) {
            return new ArrayList<>((List<String>) field(server, "outbox"));
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String enc(String value) throws Exception {
        return ReplacementServer.enc(data(), value);
    }

    private static void ok(com.evlaza.android.data.network.model.Status status) {
        if (!status.getIsSuccess()) {
            throw new AssertionError(status.getError().getCode() + " " + status.getError().getMessage());
        }
    }

    static final class Member {
        final String phone;
        final String id;

        Member(String phone, String id) {
            this.phone = phone;
            this.id = id;
        }
    }
}
