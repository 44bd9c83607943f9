package com.evlaza.android.jobs.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.utils.Md5Utils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * What the start, session and account tests share: the replacement server's state (its fields are
 * package private, so they are read, and a session aged, by reflection), the parts that outside
 * parties play here (the device's id, OneSignal's push id, Google's and Facebook's answers), and a
 * few steps on the screens.
 */
final class Auth {

    static final String PASSWORD = "secret123";

    static StubServer server;

    private Auth() {
    }

    static void start() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    static DataManager data() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    // ------------------------------------------------------------------ the server's state

    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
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

    /** A field of the member the server keeps under this id. */
    static Object member(String id, String name) {
        synchronized (server) {
            return field(((Map<?, ?>) field(server, "members")).get(id), name);
        }
    }

    static void setMember(String id, String name, Object value) {
        synchronized (server) {
            set(((Map<?, ?>) field(server, "members")).get(id), name, value);
        }
    }

    /** The id of the member the server stored with this e-mail address, or null. */
    static String memberWithEmail(String email) {
        synchronized (server) {
            for (Object m : ((Map<?, ?>) field(server, "members")).values()) {
                if (email.equalsIgnoreCase((String) field(m, "emailAddress"))) {
                    return (String) field(m, "id");
                }
            }
            return null;
        }
    }

    /** What the server handed on (password mails among them), in order. */
    @SuppressWarnings("unchecked")
    static List<String> outbox() {
        synchronized (server) {
            return new ArrayList<>((List<String>) field(server, "outbox"));
        }
    }

    /** True while the server still accepts this access token. */
    static boolean serverKnowsToken(String accessToken) {
        synchronized (server) {
            return ((Map<?, ?>) field(server, "sessions")).containsKey(accessToken);
        }
    }

    /** An hour goes by: every access token is past its lifetime; the refresh tokens still work. */
    static void accessTokensExpire() {
        synchronized (server) {
            for (Object session : ((Map<?, ?>) field(server, "sessions")).values()) {
                set(session, "issued", 0L);
            }
        }
    }

    /** The server forgets every session, refresh tokens with them, as its restart does. */
    static void sessionsEnd() {
        synchronized (server) {
            ((Map<?, ?>) field(server, "sessions")).clear();
        }
    }

    /**
     * Registers a member with the fields the app's registration sends, over the app's session, and
     * names them. Returns the member's id.
     */
    static String registerPhone(String phone, String name) throws Exception {
        String id = ReplacementServer.registerPhone(data(), phone, PASSWORD);
        setMember(id, "userName", name);
        return id;
    }

    /** Registers a Google or Facebook member with the fields RegisterZeroStepPresenter sends. */
    static String registerSocial(boolean google, String email, String accountId) throws Exception {
        JSONObject body = new JSONObject();
        body.put("countryCode", ReplacementServer.enc(data(), "90"));
        body.put("email", ReplacementServer.enc(data(), email));
        body.put("password", ReplacementServer.enc(data(), Md5Utils.Md5(accountId)));
        body.put("birthday", ReplacementServer.enc(data(), "11/01/2000"));
        body.put("city", ReplacementServer.enc(data(), "Adana"));
        body.put("gender", ReplacementServer.enc(data(), "1"));
        body.put("horoscope", ReplacementServer.enc(data(), "Kova"));
        String json = body.toString();
        return ReplacementServer.dec(data(), (google ? data().doRegisterWithGoogleApiCall(json)
                : data().doRegisterWithFacebookApiCall(json)).blockingFirst().getData().getId());
    }

    // ------------------------------------------------------------------ the outside parties

    /** The device's own id, as the system gives it and MainApplication stores it at its start. */
    static void onDevice(String deviceId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        data().setDeviceId(deviceId);
    }

    /** OneSignal's part: it stores the push id it was given, as its subscription observer does. */
    static void oneSignalGivesId(String id) {
        RuntimeEnvironment.getApplication().getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_ONE_SIGNAL_USER_ID", id).commit();
    }

    /**
     * Google's sign-in screen can't sign in here; this hands the screen that started it the answer
     * it gives for a chosen account (the account under the key GoogleSignIn reads), as the system
     * returns an activity's result.
     */
    static Activity googleAnswers(AppHost host, Activity caller, String accountId, String email, String name)
            throws Exception {
        JSONObject account = new JSONObject();
        account.put("id", accountId);
        account.put("email", email);
        account.put("displayName", name);
        account.put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000));
        account.put("grantedScopes", new org.json.JSONArray());
        account.put("obfuscatedIdentifier", accountId);
        return googleAnswers(host, caller,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString())));
    }

    /** Hands the screen that started Google's sign-in this answer. */
    static Activity googleAnswers(AppHost host, Activity caller, Intent answer) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("Google's sign-in was not started");
        }
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, answer);
        return host.settle();
    }

    /** The presenter a screen was given, to hand it what Facebook's Graph request answers. */
    static Object presenterOf(Object screen) {
        return field(screen, "mPresenter");
    }

    // ------------------------------------------------------------------ the screens

    /** Whether the screen in front shows this text (snackbar messages included). */
    static boolean shows(AppHost host, int text) {
        return AppHost.screenText(host.current()).contains(host.current().getString(text));
    }

    static boolean shows(AppHost host, String text) {
        return AppHost.screenText(host.current()).contains(text);
    }

    /** The fragment of the registration step in front. */
    static Object step(AppHost host) {
        return ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_register).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks a birthday in the date dialog that the birthday field opens. */
    static void pickBirthday(AppHost host, int year, int month, int day) {
        host.click(R.id.birthdayEdit);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Fills in registration step two and finishes it. */
    static Activity finishStepTwo(AppHost host, String name) {
        host.type(R.id.userNameEdit, name);
        pickBirthday(host, 1995, 0, 8);
        host.click(R.id.femaleRadio);
        host.type(R.id.cityEdit, "Adana");
        return host.click(R.id.finishButton);
    }

    /** The alert in front, or null. */
    static AlertDialog alert() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static Activity confirmAlert(AppHost host) {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return host.settle();
    }

    /** Taps the link of the policy text with this text, as a touch on the span does. */
    static Activity tapLink(AppHost host, int text) {
        TextView view = host.current().findViewById(R.id.privacyPolicyCheck);
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(host.current().getString(text));
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(view);
        return host.settle();
    }

    /**
     * AppCompat keeps every screen's delegate in a static list, and a change of the night mode
     * recreates them all; Robolectric never destroys the screens of earlier tests, so they are
     * dropped from that list here, as a new process starts without them.
     */
    static void forgetEarlierScreens() {
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            Object list = delegates.get(null);
            synchronized (AppCompatDelegate.class) {
                ((Collection<?>) list).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new process: no screens, and AppCompat's night mode back to its default. */
    static void newProcess() {
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Leaves the light mode that a start without a dark choice sets, for the next test. */
    static void lightForNextTest() {
        forgetEarlierScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
