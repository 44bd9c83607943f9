/*
 * Checks what a logged-in member's next start syncs, and how the session survives expired or lost
 * tokens. Each test logs a member in, changes the server's state through Auth, then either starts
 * the app again with a new AppHost or taps into the profile so an API call meets the change. The
 * server is started once for the class and its state persists between tests, so a test that
 * replaces a server field restores it afterwards.
 */
package com.evlaza.android.jobs.auth;

import static com.evlaza.android.jobs.auth.Auth.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.user.profile.ProfileActivity;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepFragment;
import com.evlaza.android.ui.main.MainActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start of a member who is logged in (the splash's push-token or premium sync, then the main
 * screen) and the API session BasePresenter keeps: a refresh on status 401 with the named call
 * repeated, the error shown when no token can be had, and the forced logout on 402. The fresh
 * install's route is StartTest's.
 */
@RunWith(AppTestRunner.class)
public class StartAndSessionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Auth.start();
    }

    @After
    public void light() {
        Auth.lightForNextTest();
    }

    @Test
    public void loggedInMemberStartsOnMainScreenWithPremiumSynced() throws Exception {
        // The first host logs the member in; the second AppHost below starts the app again with
        // that stored session.
        new AppHost().logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        String id = data().getCurrentUserId();
        // The member subscribes on another device; the server has them premium now.
        JSONObject body = new JSONObject();
        // The purchase fields are sent encoded with ReplacementServer.enc.
        body.put("orderId", ReplacementServer.enc(data(), "GPA.start-" + id));
        body.put("purchaseToken", ReplacementServer.enc(data(), "token-start-" + id));
        body.put("subscriptionId", ReplacementServer.enc(data(), "subs_standard_m1_v5"));
        body.put("price", ReplacementServer.enc(data(), "199,99 TL"));
        // The call goes straight through the data manager, as if from another device; the app's
        // screens never see it.
        assertTrue(data().doSetPremiumApiCall(body.toString()).blockingFirst().getStatus().getIsSuccess());
        // Locally the member is still passive, so only the start can turn the status active.
        assertEquals(DataManager.ActiveStatus.STATUS_PASSIVE.getType(), data().getCurrentPremiumStatus());

        Activity screen = new AppHost().launch();

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(DataManager.ActiveStatus.STATUS_ACTIVE.getType(), data().getCurrentPremiumStatus());
    }

    @Test
    public void startSendsANewPushIdToTheServer() throws Exception {
        new AppHost().logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        String id = data().getCurrentUserId();
        String pushId = "onesignal-" + id;
        // OneSignal now hands out a new id; the start below has to notice it differs.
        Auth.oneSignalGivesId(pushId);

        Activity screen = new AppHost().launch();

        assertEquals(MainActivity.class, screen.getClass());
        // The new id reaches both the server's member and the app's stored token.
        assertEquals(pushId, Auth.member(id, "notificationToken"));
        assertEquals(pushId, data().getCurrentNotificationToken());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        AppHost host = new AppHost();
        host.logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        String id = data().getCurrentUserId();
        String oldToken = data().getCurrentAccessToken();
        // The balance lives only on the server, so seeing 1350 proves the profile's call got
        // through.
        Auth.setMember(id, "coins", 1350);
        // Every access token the app holds is now refused with status 401.
        Auth.accessTokensExpire();

        // The profile's own call meets status 401; only the repeated call brings the balance.
        Activity profile = host.click(R.id.profileActivity);

        assertEquals(ProfileActivity.class, profile.getClass());
        assertTrue(AppHost.screenText(profile), Auth.shows(host, "1350"));
        // The refresh put in a new token, which the server knows, and the old one is no longer
        // accepted.
        assertNotEquals(oldToken, data().getCurrentAccessToken());
        assertTrue(Auth.serverKnowsToken(data().getCurrentAccessToken()));
        assertFalse(Auth.serverKnowsToken(oldToken));
    }

    @Test
    public void loginIsRepeatedByNameAfterARefresh() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String phone = ReplacementServer.newPhone();
        String id = Auth.registerPhone(phone, "Deniz");
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signIn);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, Auth.PASSWORD);
        // Tokens expire after the fields are filled, so the login call itself meets 401 and must
        // be repeated after the refresh.
        Auth.accessTokensExpire();

        Activity screen = host.click(R.id.loginButton);

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void registrationIsRepeatedByNameAfterARefresh() {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithPhoneNumber);
        String phone = ReplacementServer.newPhone();
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, Auth.PASSWORD);
        host.type(R.id.passwordAgainEdit, Auth.PASSWORD);
        host.click(R.id.chkAge);
        // The registration call on next step is the first to meet the expired token.
        Auth.accessTokensExpire();

        host.click(R.id.nextStepButton);

        assertTrue(Auth.step(host) instanceof RegisterTwoStepFragment);
        // The repeated call made the member with the typed number.
        assertEquals(phone, Auth.member(data().getCurrentUserId(), "phoneNumber"));
    }

    @Test
    public void sessionThatCannotBeIssuedIsReported() throws Exception {
        AppHost host = new AppHost();
        host.logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        // Kept so the finally block can put the real map back; the server is shared by the later
        // tests.
        Object sessions = Auth.field(Auth.server, "sessions");
        Auth.sessionsEnd();
        // The server can store no new session, so the refresh and the new guest token both fail.
        Auth.set(Auth.server, "sessions", new LinkedHashMap<Object, Object>() {
            @Override
            public Object put(Object key, Object value) {
                throw new IllegalStateException("Oturum kaydedilemedi.");
            }
        });
        try {
            host.click(R.id.profileActivity);

            // The failure is reported on screen as the HTTP status rather than as a logout.
            assertTrue(AppHost.screenText(host.current()), Auth.shows(host, "HTTP 500"));
        } finally {
            Auth.set(Auth.server, "sessions", sessions);
        }
    }

    @Test
    public void sessionThatCannotBeRenewedLogsTheMemberOut() throws Exception {
        AppHost host = new AppHost();
        host.logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        // All sessions end, so the refresh fails and the guest token has no member behind it.
        Auth.sessionsEnd();

        // The refresh fails, a new guest token is taken, and the repeated call is answered 402.
        Activity screen = host.click(R.id.profileActivity);

        // The 402 on the repeated call sends the member to the login screen, logged out.
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data().getCurrentUserLoggedInMode());
    }
}
