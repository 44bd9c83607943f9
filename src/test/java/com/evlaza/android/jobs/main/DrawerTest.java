/*
 * Drives the drawer's screens in Robolectric against the stub server that MainJobs starts, mostly
 * as a freshly logged-in member. Tests start DrawerActivity or SettingsActivity straight from
 * their start intents, click through with AppHost, then check toasts, screen text, shared
 * preferences, outgoing intents and the server's outbox. The outbox is shared by every test in the
 * run, so each test either reads only its last entry or compares its size before and after.
 * allowNotifications answers the main screen's permission request by hand before the push test
 * uses the drawer.
 */
package com.evlaza.android.jobs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.drawer.help.HelpActivity;
import com.evlaza.android.ui.activity.drawer.main.DrawerActivity;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's screens: notification settings and the test push, a suggestion or complaint (also
 * from a story), the help page and sharing the app. Nothing in this version opens the drawer, so
 * the tests start it as the system would.
 */
@RunWith(AppTestRunner.class)
public class DrawerTest {

    /**
     * Runs once for the class, so all tests here share one server and its accumulated outbox.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        MainJobs.server();
    }

    @Test
    public void notificationSettingsAreKeptHereAndTheTestPushReachesThisDevice() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        String me = MainJobs.data().getCurrentUserId();
        // The push id is built from the member id, so the outbox line checked below can only
        // belong to this member's device.
        MainJobs.oneSignalGivesId("push-" + me);
        // Granted before opening the drawer, so the settings screen starts from a device that
        // allows notifications.
        allowNotifications(host, main);
        host.start(DrawerActivity.getStartIntent(main));

        Activity settings = host.click(R.id.notificationView);
        assertEquals(SettingsActivity.class, settings.getClass());
        // A new member starts with all seven switches on; the loop checks each one.
        int[] switches = {R.id.settingVoice, R.id.settingVibration, R.id.settingVisitors, R.id.settingKisses,
                R.id.settingFriendship, R.id.settingMessages, R.id.settingLoveGame};
        for (int id : switches) {
            assertTrue(((SwitchCompat) settings.findViewById(id)).isChecked());
        }
        // Each click flips one switch and stores it right away, which is why the toast and the
        // preferences can be checked without any save step.
        host.click(R.id.settingVibration);
        host.click(R.id.settingKisses);

        assertEquals("Güncelleme başarılı.", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = settings.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
        // Each default passed to getInt is the opposite of the expected value, so a key that was
        // never written fails the assertion instead of passing on its default.
        assertEquals(0, prefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION", 1));
        assertEquals(0, prefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_KISSES", 1));
        assertEquals(1, prefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_SOUND", 0));
        assertEquals(1, prefs.getInt("PREF_KEY_NOTIFICATION_SETTINGS_LOVE_GAME", 0));

        host.click(R.id.test_notification);
        assertEquals("Test bildirimi gönderildi.", ShadowToast.getTextOfLatestToast());
        List<String> outbox = MainJobs.outbox();
        // Only the last outbox entry is read because earlier tests may have left their own lines
        // there.
        assertEquals("push push-" + me + ": Test bildirimi", outbox.get(outbox.size() - 1));

        // Opened again, the screen shows what was kept.
        host.back();
        // Reopened through notificationLayout, a second entry to the same screen; the new activity
        // has to read the switches back from what was stored.
        settings = host.click(R.id.notificationLayout);
        assertFalse(((SwitchCompat) settings.findViewById(R.id.settingVibration)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.settingVoice)).isChecked());
    }

    @Test
    public void theTestPushWithoutAPushTokenShowsTheServersRefusal() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        // This member never gets a push id, so the count taken here lets the test prove that the
        // refused push added nothing.
        int pushes = MainJobs.outbox().size();
        host.start(SettingsActivity.getStartIntent(main));

        Activity settings = host.click(R.id.test_notification);

        assertTrue(AppHost.screenText(settings).contains("Bu cihaz için bildirim izni bulunamadı."));
        assertEquals(pushes, MainJobs.outbox().size());
    }

    @Test
    public void aSuggestionIsCheckedAndSentToTheServer() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        String me = MainJobs.data().getCurrentUserId();
        host.start(DrawerActivity.getStartIntent(main));
        Activity report = host.click(R.id.reportLayout);
        assertEquals(ReportActivity.class, report.getClass());
        // Counted now so the three refused attempts below can be shown to send nothing.
        int sent = MainJobs.outbox().size();

        // The checks run in order: a missing title, then a missing message, then a message that is
        // too short, each shown on screen.
        host.click(R.id.messageSendButton);
        assertTrue(AppHost.screenText(report).contains("Lütfen bir konu seçin."));

        host.type(R.id.reportTitle, "Öneri");
        host.click(R.id.messageSendButton);
        assertTrue(AppHost.screenText(report).contains("Lütfen mesajınızı yazın."));

        // "Çok kısa mesaj" has 14 characters, under the 20 the screen asks for.
        host.type(R.id.reportMessage, "Çok kısa mesaj");
        host.click(R.id.messageSendButton);
        assertTrue(AppHost.screenText(report).contains("Mesajınız en az 20 karakter olmalıdır."));
        assertEquals(sent, MainJobs.outbox().size());

        // This message has 32 characters, enough to pass the length check.
        host.type(R.id.reportMessage, "Karanlık tema daha koyu olabilir");
        host.click(R.id.messageSendButton);

        assertEquals("Talebiniz alındı. Teşekkür ederiz.", ShadowToast.getTextOfLatestToast());
        // A sent report empties both fields.
        assertEquals("", ((TextView) report.findViewById(R.id.reportTitle)).getText().toString());
        assertEquals("", ((TextView) report.findViewById(R.id.reportMessage)).getText().toString());
        List<String> outbox = MainJobs.outbox();
        // Sent as "suggestion <member id>: <title>: <message>".
        assertEquals("suggestion " + me + ": Öneri: Karanlık tema daha koyu olabilir", outbox.get(outbox.size() - 1));
    }

    @Test
    public void aStorysReportNamesItsMember() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        String me = MainJobs.data().getCurrentUserId();
        // A watched circle moves to the end of the strip; the first seed member's story is used.
        View viewer = null;
        // Tries at most 20 times: each pass opens the circle at position 1 and keeps the dialog
        // only if it shows a seed member's name; otherwise it dismisses it and tries again, since
        // the watched circle has moved to the end of the strip.
        for (int tries = 0; tries < 20 && viewer == null; tries++) {
            RecyclerView strip = main.findViewById(R.id.story_recyclerview);
            // Scrolling first lays out position 1; findViewHolderForAdapterPosition returns null
            // for a position that is not laid out.
            strip.scrollToPosition(1);
            host.settle();
            strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.circle_profile_image).performClick();
            host.settle();
            Dialog shown = ShadowDialog.getLatestDialog();
            View root = shown.getWindow().getDecorView();
            if (findText(root, "Elif") != null || findText(root, "Ayşe") != null || findText(root, "Can") != null) {
                viewer = root;
            } else {
                shown.dismiss();
            }
        }

        findText(viewer, "Şikayet Et").performClick();
        // The report button first asks for confirmation; its positive button opens ReportActivity
        // with the story member's id and username as extras.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity report = host.settle();
        assertEquals(ReportActivity.class, report.getClass());
        String member = report.getIntent().getStringExtra("Id");
        String name = report.getIntent().getStringExtra("username");

        host.type(R.id.reportTitle, "Uygunsuz içerik");
        host.type(R.id.reportMessage, "Hikâyede uygunsuz bir fotoğraf var");
        host.click(R.id.messageSendButton);

        List<String> outbox = MainJobs.outbox();
        // A report made from a story appends the reported member as "#ID# <id> #username# <name>"
        // after the usual suggestion text.
        assertEquals("suggestion " + me + ": Uygunsuz içerik: Hikâyede uygunsuz bir fotoğraf var #ID# " + member
                + " #username# " + name, outbox.get(outbox.size() - 1));
        // Guards against the format above passing with an empty name.
        assertFalse(name.isEmpty());
    }

    @Test
    public void theHelpPageOpens() {
        AppHost host = new AppHost();
        // No login is needed; the drawer is started from the application context, as the system
        // would start it.
        host.start(DrawerActivity.getStartIntent(RuntimeEnvironment.getApplication()));

        Activity help = host.click(R.id.helpView);

        assertEquals(HelpActivity.class, help.getClass());
        // The shadow WebView records the last URL it was told to load, which is how the page is
        // checked without rendering it.
        assertEquals("https://app.example/doc/help.html",
                shadowOf((WebView) help.findViewById(R.id.helpWebView)).getLastLoadedUrl());
    }

    @Test
    public void sharingTheAppOffersItsStorePage() {
        AppHost host = new AppHost();
        Activity drawer = host.start(DrawerActivity.getStartIntent(RuntimeEnvironment.getApplication()));

        host.click(R.id.shareLayout);

        // host.outside holds the intents sent out of the app; sharing wraps the send intent in a
        // chooser, which is the last one.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Bu uygulamayı sen de dene: https://play.google.com/store/apps/details?id=com.evlaza.android",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The drawer stays in front, since the share only hands an intent out.
        assertEquals(drawer, host.current());
    }

    /**
     * Reads the permission request the main screen made, grants the permission to the shadow
     * application, then delivers the result to the activity with one granted entry, as the
     * system's dialog would.
     */
    private static void allowNotifications(AppHost host, Activity main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        host.settle();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; null
     * when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
