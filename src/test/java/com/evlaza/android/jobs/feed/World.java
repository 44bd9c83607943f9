package com.evlaza.android.jobs.feed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the feed tests share: the replacement server's state (its fields are its own and package
 * private, so they are read and, for a test's starting point, set by reflection), a member logged
 * in with coins or premium as the server gives them, and finding things on the screen.
 */
final class World {

    static StubServer server;

    private World() {
    }

    static void start() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    // ------------------------------------------------------------------ the server's state

    static Object get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static Object member(String id) {
        synchronized (server) {
            return ((Map<String, Object>) get(server, "members")).get(id);
        }
    }

    static int coins(String id) {
        return (Integer) get(member(id), "coins");
    }

    /** True when the server holds an edge of this kind (request, friend, kiss, block, visit). */
    static boolean edge(String kind, String from, String to) {
        synchronized (server) {
            for (Object edge : (Collection<?>) get(server, "edges")) {
                if (kind.equals(get(edge, "kind")) && from.equals(get(edge, "from")) && to.equals(get(edge, "to"))) {
                    return true;
                }
            }
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    static List<String> outbox() {
        synchronized (server) {
            return new ArrayList<>((List<String>) get(server, "outbox"));
        }
    }

    /** The image names of the stories the server keeps for this member. */
    static List<String> stories(String ownerId) {
        List<String> names = new ArrayList<>();
        synchronized (server) {
            for (Object story : (Collection<?>) get(server, "stories")) {
                if (ownerId.equals(get(story, "owner"))) {
                    names.add((String) get(story, "imageName"));
                }
            }
        }
        return names;
    }

    /** True when the server has recorded that this member has seen every story of the owner. */
    static boolean readAll(String viewerId, String ownerId) {
        synchronized (server) {
            Collection<?> reads = (Collection<?>) get(server, "storyReads");
            boolean any = false;
            for (Object story : (Collection<?>) get(server, "stories")) {
                if (ownerId.equals(get(story, "owner"))) {
                    any = true;
                    if (!reads.contains(viewerId + ">" + get(story, "id"))) {
                        return false;
                    }
                }
            }
            return any;
        }
    }

    private static final List<String> added = new ArrayList<>();

    /**
     * Adds a woman to the server's members, as the seed file does, so that she shows in a man's
     * feed; returns her id. removeAdded takes her away again.
     */
    @SuppressWarnings("unchecked")
    static String addWoman(String name, String city) {
        synchronized (server) {
            try {
                Class<?> type = Class.forName("stubserver.Member", true, server.getClass().getClassLoader());
                Constructor<?> make = type.getDeclaredConstructor();
                make.setAccessible(true);
                Object woman = make.newInstance();
                int next = (Integer) get(server, "nextMemberId");
                set(server, "nextMemberId", next + 1);
                String id = String.valueOf(next);
                set(woman, "id", id);
                set(woman, "userName", name);
                set(woman, "gender", "FEMALE");
                set(woman, "birthday", "01/01/1998");
                set(woman, "city", city);
                set(woman, "profileImage", name.toLowerCase() + "_1.jpg");
                ((List<String>) get(woman, "gallery")).add(name.toLowerCase() + "_1.jpg");
                ((Map<String, Object>) get(server, "members")).put(id, woman);
                added.add(id);
                return id;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Takes the women added by the test off the server, so that other tests see the seed alone. */
    static void removeAdded() {
        synchronized (server) {
            ((Map<?, ?>) get(server, "members")).keySet().removeAll(added);
            ((Collection<?>) get(server, "edges")).removeIf(e -> added.contains(get(e, "from")) || added.contains(get(e, "to")));
            added.clear();
        }
    }

    // ------------------------------------------------------------------ the member

    /**
     * Registers a new man on the server, gives him the coins and premium the server would after a
     * purchase, and logs him in on the login screen as AppHost.logInNewMember does. Returns his id;
     * the host shows the main screen with the feed.
     */
    static String logIn(AppHost host, int coins, boolean premium) throws Exception {
        host.launch();
        String phone = ReplacementServer.newPhone();
        String id = ReplacementServer.registerPhone(
                ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager(), phone, "sifre1234");
        synchronized (server) {
            set(member(id), "coins", coins);
            set(member(id), "premium", premium);
        }
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, "sifre1234");
        host.click(R.id.loginButton);
        return id;
    }

    // ------------------------------------------------------------------ the screen

    /** The text of the view with this id on the screen. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text on the screen in front and lets the app settle. */
    static Activity tap(AppHost host, String text) {
        View view = find(host.current().getWindow().getDecorView(), text);
        assertNotNull("No \"" + text + "\" on " + host.current(), view);
        view.performClick();
        return host.settle();
    }

    /** The dialog in front (alert, sheet or story viewer), or null. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts the dialog in front shows. */
    static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? "" : textOf(dialog.getWindow().getDecorView());
    }

    static String textOf(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the item showing this text in the dialog in front and lets the app settle. */
    static Activity tapInDialog(AppHost host, String text) {
        Dialog dialog = dialog();
        assertNotNull("No dialog open for \"" + text + "\"", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("No \"" + text + "\" in the dialog: " + dialogText(), view);
        view.performClick();
        return host.settle();
    }

    /** Presses the alert's confirming button ("Tamam") and lets the app settle. */
    static Activity confirm(AppHost host) {
        Dialog dialog = dialog();
        assertNotNull("No alert open", dialog);
        ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        return host.settle();
    }

    /**
     * The feed card of the member whose name shows on it ("Name,age"), scrolled into view; null
     * when the grid has none.
     */
    static View card(AppHost host, String name) {
        RecyclerView grid = host.current().findViewById(R.id.feed_recyclerview);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            // The card's name is written from a background thread, posted to the main looper.
            for (int wait = 0; wait < 80; wait++) {
                idle();
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                TextView title = holder == null ? null : holder.itemView.findViewById(R.id.userNameTxt);
                if (title != null && title.getText().length() > 0) {
                    if (title.getText().toString().startsWith(name + ",")) {
                        return holder.itemView;
                    }
                    break;
                }
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return null;
    }

    /** Taps the photo of her feed card, which opens her profile. */
    static Activity open(AppHost host, String name) {
        View card = card(host, name);
        assertNotNull("No card of " + name, card);
        card.findViewById(R.id.userProfileImage).performClick();
        return host.settle();
    }

    /** The photo on show in the profile's gallery. */
    static View photo(Activity profile) {
        View photo = clickable(profile.findViewById(R.id.imageGallery));
        assertNotNull("No photo in the gallery", photo);
        return photo;
    }

    private static View clickable(View root) {
        if (root instanceof android.widget.ImageView && root.hasOnClickListeners() && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses back on the screen in front and hands its result to the screen below, as the system
     * does for a screen started for a result (AppHost only finishes it).
     */
    static Activity backWithResult(AppHost host) {
        Activity leaving = host.current();
        Intent started = leaving.getIntent();
        host.back();
        Activity below = host.current();
        shadowOf(below).receiveResult(started, shadowOf(leaving).getResultCode(), shadowOf(leaving).getResultIntent());
        return host.settle();
    }

    /**
     * Pulls the feed down: what the swipe layout does at the end of the gesture, telling its
     * listener (the layout keeps it in a private field).
     */
    static Activity pullToRefresh(AppHost host) {
        SwipeRefreshLayout layout = host.current().findViewById(R.id.swipe_container);
        ((SwipeRefreshLayout.OnRefreshListener) get(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
        return host.settle();
    }

    /** Runs the main looper once, for what only posts to it. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
