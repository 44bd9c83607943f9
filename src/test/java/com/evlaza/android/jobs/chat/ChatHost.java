package com.evlaza.android.jobs.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.R;
import com.evlaza.android.service.socket.SocketManager;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The steps the chat tests share: a device on a network with internet access (the socket connects
 * only on one), the login of a member prepared on the server, and waiting for what the server
 * pushes or answers to show.
 */
final class ChatHost {

    final AppHost host = new AppHost();

    ChatHost() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        newProcess(context);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * Each test starts the app as a new process does on a device, but two singletons outlive
     * Robolectric's application between tests: the socket's manager, still set up for the last
     * application, and the process lifecycle, still counting the last test's activities as started
     * (so it would never report the app in front). Both start over here.
     */
    private static void newProcess(Context context) throws ReflectiveOperationException {
        SocketManager socket = SocketManager.getInstance();
        // What the last socket has posted runs first, while its listener is still set.
        shadowOf(Looper.getMainLooper()).idle();
        socket.cleanup();
        ((AtomicBoolean) field(SocketManager.class, "isInitialized").get(socket)).set(false);
        socket.initialize(context);
        Object process = ProcessLifecycleOwner.get();
        field(ProcessLifecycleOwner.class, "mStartedCounter").setInt(process, 0);
        field(ProcessLifecycleOwner.class, "mResumedCounter").setInt(process, 0);
        field(ProcessLifecycleOwner.class, "mPauseSent").setBoolean(process, true);
        field(ProcessLifecycleOwner.class, "mStopSent").setBoolean(process, true);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts the app and logs the member in with phone and password on the login screen. */
    Activity logIn(ServerMember member) {
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, member.phone);
        host.type(R.id.passwordEdit, member.password);
        return host.click(R.id.loginButton);
    }

    /** Settles the app until the condition holds, for at most ten seconds. */
    boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            host.settle();
        }
        return true;
    }

    /** Logs in, opens the chat tab and the conversation with the other member from the list. */
    Activity openRoom(ServerMember me, ServerMember other) {
        logIn(me);
        host.click(R.id.ChatFragment);
        if (!waitFor(() -> screen().contains(other.name))) {
            throw new AssertionError("No conversation with " + other.name + " in\n" + screen());
        }
        clickRow(R.id.chatRecyclerView, other.name);
        if (!waitFor(() -> host.current() instanceof ChatRoomActivity)) {
            throw new AssertionError("No chat room: " + host.current());
        }
        return host.current();
    }

    /** The message of the alert dialog in front, or "" when none shows. */
    static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Taps the positive button of the alert dialog in front. */
    Activity confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return host.settle();
    }

    /** Drags the row to the left across the list, as a finger swipes it, and lets it animate. */
    void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE,
                    x - i * list.getWidth() * 0.085f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP,
                x - list.getWidth() * 0.85f, y, 0));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        host.settle();
    }

    String screen() {
        return AppHost.screenText(host.current());
    }

    /** Taps the list row whose text contains the given text. */
    Activity clickRow(int listId, String text) {
        RecyclerView list = host.current().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textOf(row).contains(text)) {
                row.performClick();
                return host.settle();
            }
        }
        throw new AssertionError("No row with " + text + " in\n" + screen());
    }

    static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
