package com.evlaza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.evlaza.android.data.ReplacementServer;

import stubserver.StubServer;

/**
 * Does the host's part that a device does for the app under Robolectric: the replacement server
 * for the app's servers, the launcher's start, the activities the app starts and finishes, and a
 * look at the screen. Nothing of the app itself is done here.
 */
public final class AppHost {

    private static StubServer server;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Intents for other apps (browser, share sheet, settings): a device would leave the app. */
    public final List<Intent> outside = new ArrayList<>();

    private static final String SNACKBAR_MANAGER = "com.google.android.material.snackbar.SnackbarManager";

    /**
     * SnackbarManager is one for the process and outlives a test: a Snackbar still up when the
     * last test ended would stay its current one, as Robolectric drops the timeout it had posted.
     * A new one is made for this test.
     */
    public AppHost() {
        try {
            snackbarManagerField("snackbarManager").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field snackbarManagerField(String name) throws ReflectiveOperationException {
        Field field = Class.forName(SNACKBAR_MANAGER).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Starts the replacement server once per class loader and points the app at it: SocketManager
     * reads its setting once, when its class loads, so every test sees the same server.
     */
    public static synchronized StubServer startServer(int restPort, int socketPort) throws Exception {
        if (server == null) {
            server = StubServer.start(restPort, socketPort);
            System.setProperty("evlaza.api.url", server.getApiUrl());
            System.setProperty("evlaza.socket.url", server.getSocketUrl());
        }
        return server;
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does, and lets it settle. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * Launches the app, registers a new member with this password on the replacement server (the
     * fields registration step one sends) and logs in with the phone number on the login screen,
     * as a user does. Returns the main screen.
     */
    public Activity logInNewMember(String phone, String password) throws Exception {
        launch();
        ReplacementServer.registerPhone(((MainApplication) RuntimeEnvironment.getApplication()).getDataManager(),
                phone, password);
        click(R.id.chk_accept_policy);
        click(R.id.signIn);
        type(R.id.phoneNumberEdit, phone);
        type(R.id.passwordEdit, password);
        return click(R.id.loginButton);
    }

    /** Clicks the view with this id on the screen in front and lets the app settle. */
    public Activity click(int id) {
        View view = current().findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + id + " on " + current());
        }
        letSnackbarLeave();
        view.performClick();
        return settle();
    }

    /**
     * A Snackbar shown while another is still up, on any screen, waits in SnackbarManager's queue,
     * which holds it only weakly, so a garbage collection can drop it before it shows. The one up
     * is let time out first, so that the next one shows at once.
     */
    public void letSnackbarLeave() {
        try {
            // No manager yet means no Snackbar has been shown in this test.
            Object manager = snackbarManagerField("snackbarManager").get(null);
            if (manager != null && snackbarManagerField("currentSnackbar").get(manager) != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types into the field with this id on the screen in front. */
    public void type(int id, String text) {
        ((EditText) current().findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the given activity, as the system does for an intent, and lets the app settle. */
    public Activity start(Intent intent) {
        push(intent);
        return settle();
    }

    /**
     * Runs the main looper, waiting for the app's background calls, and starts every activity the
     * app asks for, until nothing has changed for a while. Returns the activity in front.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 1_500) {
            shadowOf(Looper.getMainLooper()).idle();
            if (followApp()) {
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Presses the back key on the activity in front and lets the app settle. */
    public Activity back() {
        current().onBackPressed();
        return settle();
    }

    private boolean followApp() {
        boolean changed = false;
        Intent next = nextStartedActivity();
        while (next != null) {
            push(next);
            changed = true;
            next = nextStartedActivity();
        }
        // Finished activities leave; the one below comes back to the front.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().start().resume();
            }
            changed = true;
        }
        return changed;
    }

    private Intent nextStartedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (ActivityController<? extends Activity> controller : stack) {
            if (next == null) {
                next = shadowOf(controller.get()).getNextStartedActivity();
            }
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        controller.setup();
    }

    /** The texts the screen in front shows, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            } else if (((TextView) view).getHint() != null) {
                text.append('[').append(((TextView) view).getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** Draws the screen in front into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
