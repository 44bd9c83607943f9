/*
 * Covers what the main screen does with the notification permission, and the update check it runs
 * on resume. A push id is put into preferences as OneSignal would store it. The system prompt is
 * then answered by calling the activity's onRequestPermissionsResult with the request it last
 * made, after a grant has been recorded on the shadow application. Results are read from the app's
 * dialogs, from the intents the host saw leaving the app, and from the server's stored member via
 * MainJobs.member. Allowing, an earlier grant, a denial with rationale, a permanent denial, and
 * the resume-time update check are each covered.
 */
package com.evlaza.android.jobs.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The notification permission the main screen asks for, and the push token it then registers
 * with the server; the in-app update check the main screen makes on the way.
 */
@RunWith(AppTestRunner.class)
public class NotificationPermissionTest {

    /**
     * One-element array, because the shadow grant/deny calls take arrays, while the rationale
     * setting uses its single entry.
     */
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};

    @BeforeClass
    public static void startServer() throws Exception {
        MainJobs.server();
    }

    @Test
    public void allowingNotificationsRegistersThePushTokenWithTheServer() throws Exception {
        AppHost host = new AppHost();
        // Logging in a new member lands on the main screen, which has made its permission request
        // by then; answer() reads that request.
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        String me = MainJobs.data().getCurrentUserId();
        // The push id is stored after login but before the prompt is answered, so it is the token
        // the app sends once the permission is granted.
        MainJobs.oneSignalGivesId("push-" + me);

        answer(host, main, true);

        // The token reaches both the server's member record and the data manager's local copy, and
        // a confirmation dialog is the latest dialog.
        assertEquals("push-" + me, MainJobs.member(me, "notificationToken"));
        assertEquals("push-" + me, MainJobs.data().getCurrentNotificationToken());
        assertEquals("Bildirimler Aktif! 🎉", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void alreadyAllowedSendsTheTokenWithoutAsking() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // Granted before login, so the main screen finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        String phone = ReplacementServer.newPhone();
        String me = ReplacementServer.registerPhone(MainJobs.data(), phone, MainJobs.PASSWORD);
        MainJobs.oneSignalGivesId("push-" + me);

        Activity main = MainJobs.logIn(host, phone);

        assertEquals(MainActivity.class, main.getClass());
        // No request was recorded, which shows the user was never prompted, yet the token was
        // still sent.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("push-" + me, MainJobs.member(me, "notificationToken"));
    }

    @Test
    public void aDenialExplainsAndAsksAgainAndAPermanentOneLeadsToTheSettings() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        String me = MainJobs.data().getCurrentUserId();
        MainJobs.oneSignalGivesId("push-" + me);
        // With the rationale flag set, a denial leads to the explanation dialog instead of the
        // settings dialog.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS[0], true);
        // Kept so the later check can tell by reference that a new request was made after the user
        // agreed to try again.
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();

        answer(host, main, false);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Önemli güncellemeler ve bildirimler almak için izin gereklidir. Tekrar deneyelim mi?",
                shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(shadowOf(main).getLastRequestedPermission() != first);

        // Clearing the rationale flag after a denial is how a permanent denial looks, so the next
        // refusal offers the settings screen.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS[0], false);
        answer(host, main, false);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ayarlara Git", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        // host.outside holds the intents sent outside the app; the last one is the settings screen
        // just opened.
        Intent opened = host.outside.get(host.outside.size() - 1);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(main.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // The permission was never granted, so the server still holds an empty token for this
        // member.
        assertEquals("", MainJobs.member(me, "notificationToken"));
    }

    @Test
    public void theUpdateCheckFindsNoUpdateAndTheAppRunsOn() throws Exception {
        AppHost host = new AppHost();
        Activity main = host.logInNewMember(ReplacementServer.newPhone(), MainJobs.PASSWORD);
        // Taken after login, so only intents sent after this point are counted.
        int outside = host.outside.size();

        // Back from another screen the check runs again on resume.
        host.click(com.evlaza.android.R.id.ChatFragment);
        // Opens another screen so that returning to the main screen triggers a resume; back() must
        // return the same main instance.
        host.click(com.evlaza.android.R.id.myFriendAction);
        assertEquals(main, host.back());

        assertEquals(MainActivity.class, host.current().getClass());
        // An unchanged count shows no intent left the app when the check ran again, so no update
        // flow was started.
        assertEquals(outside, host.outside.size());
    }

    /** The system's permission prompt answered, as the user taps it. */
    private static void answer(AppHost host, Activity main, boolean allow) {
        // Throws if the main screen has made no request, so callers must reach the main screen
        // first.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (allow) {
            // The grant is recorded on the shadow application before the callback, so the app's
            // own permission check inside it agrees with the result passed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // settle() lets the dialogs and server calls the callback starts finish before the caller
        // asserts.
        host.settle();
    }
}
