/*
 * Drives the app's login screen end to end against the stub server that Auth starts once for the
 * class, so members made by earlier tests stay on it. Each test builds its own AppHost and takes
 * fresh numbers from ReplacementServer.newPhone, because it cannot count on an empty server. Most
 * tests make the member on the server first, so that only the login path under test runs in the
 * app. They then open the login screen through openLogin and act on its fields. Each test checks
 * the screen on top and the session that data() reports.
 */
package com.evlaza.android.jobs.auth;

import static com.evlaza.android.jobs.auth.Auth.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordActivity;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.auth.login.LoginMvpPresenter;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.Md5Utils;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Logging in from the registration screen's "sign in": with a phone number, an e-mail address,
 * this device, or a Google or Facebook account; resetting a forgotten password; then the login
 * screen's checks and the server's refusal.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test of the class, so every test here shares the same server state.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Auth.start();
    }

    /**
     * Runs after every test, passed or failed, so the next test starts from what
     * Auth.lightForNextTest leaves.
     */
    @After
    public void light() {
        Auth.lightForNextTest();
    }

    /**
     * The policy box has to be ticked first; otherwise sign-in stays on step zero with
     * error_accept_policy, as RegisterTest checks. Returns the login activity the click opens.
     */
    private static Activity openLogin(AppHost host) {
        host.click(R.id.chk_accept_policy);
        return host.click(R.id.signIn);
    }

    @Test
    public void logsInWithPhoneNumber() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String phone = ReplacementServer.newPhone();
        // The member is made on the server, not through the app, so this test covers only the
        // login.
        String id = Auth.registerPhone(phone, "Deniz");
        openLogin(host);
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, Auth.PASSWORD);

        Activity screen = host.click(R.id.loginButton);

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals("Deniz", data().getCurrentUserName());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void logsInWithEmailAddress() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String email = "e" + ReplacementServer.newPhone() + "@example.com";
        // The account is registered under a second, different number, so the login below can only
        // find it by the e-mail address set on the member.
        String id = ReplacementServer.registerPhone(data(), ReplacementServer.newPhone(), Auth.PASSWORD);
        Auth.setMember(id, "emailAddress", email);
        openLogin(host);
        host.type(R.id.emailEdit, email);
        host.type(R.id.passwordEdit, Auth.PASSWORD);

        Activity screen = host.click(R.id.loginButton);

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void logsInAutomaticallyWithThisDeviceAfterLoggingOut() throws Exception {
        String phone = ReplacementServer.newPhone();
        // The device id is fixed before the member is made, so the logout and the device login
        // later in this test run on the same id.
        Auth.onDevice("device-" + phone);
        AppHost host = new AppHost();
        host.logInNewMember(phone, Auth.PASSWORD);
        String id = data().getCurrentUserId();
        // The name is changed on the server only, so the greeting checked below shows the login
        // screen reads it from there.
        Auth.setMember(id, "userName", "Deniz");
        host.click(R.id.profileActivity);
        Activity login = host.click(R.id.logoutLayout);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(AppHost.screenText(login), Auth.shows(host,
                login.getString(R.string.automatically_log_in_to_your_account) + " Deniz"));

        Activity screen = host.click(R.id.signInWithDevice);

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void logsInWithGoogle() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String accountId = "google-" + ReplacementServer.newPhone();
        String email = accountId + "@gmail.example";
        // The true flag picks Google here; the Facebook test below passes false.
        String id = Auth.registerSocial(true, email, accountId);
        Activity login = openLogin(host);
        host.click(R.id.loginWithGoogle);

        // Plays Google's sign-in result into the login activity and returns the screen the app
        // moves to.
        Activity screen = Auth.googleAnswers(host, login, accountId, email, "Gül");

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_GOOGLE.getType(), data().getCurrentUserLoggedInMode());
    }

    /** Facebook's Graph request can't be answered here; its callback's step runs with its answer. */
    @Test
    public void logsInWithFacebook() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String accountId = "fb-" + ReplacementServer.newPhone();
        String email = accountId + "@facebook.example";
        String id = Auth.registerSocial(false, email, accountId);
        Activity login = openLogin(host);

        ((LoginMvpPresenter<?>) Auth.presenterOf(login)).onLoginWithFacebook(login, email, accountId, "");
        // Runs the work the presenter's call queued and returns the activity then on top.
        Activity screen = host.settle();

        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(id, data().getCurrentUserId());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithTheNewOne() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String phone = ReplacementServer.newPhone();
        String id = Auth.registerPhone(phone, "Deniz");
        openLogin(host);
        Activity forgot = host.click(R.id.forgotPassword);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        host.type(R.id.phoneNumberEdit, phone);

        host.click(R.id.sendBtn);

        // The send is only accepted if the app puts up an alert; confirming it leads back to the
        // login screen.
        assertTrue(Auth.alert() != null);
        Activity login = Auth.confirmAlert(host);
        assertEquals(LoginActivity.class, login.getClass());
        List<String> outbox = Auth.outbox();
        // The last mail in the outbox is the reset, addressed to the number with 90 before it.
        String mail = outbox.get(outbox.size() - 1);
        assertTrue(mail, mail.startsWith("password to 90" + phone + ": "));
        // The new password is whatever follows the last space: a mail ending ": Xy7q" gives
        // "Xy7q".
        String newPassword = mail.substring(mail.lastIndexOf(' ') + 1);
        // The server keeps only the MD5 of the password, so the stored hash must match the new
        // one.
        assertEquals(Md5Utils.Md5(newPassword), Auth.member(id, "password"));
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, newPassword);
        assertEquals(MainActivity.class, host.click(R.id.loginButton).getClass());
    }

    @Test
    public void loginChecksTheFieldsAndShowsTheServersRefusal() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        String phone = ReplacementServer.newPhone();
        Auth.registerPhone(phone, "Deniz");
        openLogin(host);

        // The fields are checked in order: empty number, a short "532", then an empty password.
        // Only after those pass is the server asked, and its refusal text is shown.
        host.click(R.id.loginButton);
        assertTrue(Auth.shows(host, R.string.empty_phone));
        host.type(R.id.phoneNumberEdit, "532");
        host.click(R.id.loginButton);
        assertTrue(Auth.shows(host, R.string.empty_phone_two));
        host.type(R.id.phoneNumberEdit, phone);
        host.click(R.id.loginButton);
        assertTrue(Auth.shows(host, R.string.empty_password));
        host.type(R.id.passwordEdit, "wrong-" + Auth.PASSWORD);
        host.click(R.id.loginButton);
        assertTrue(Auth.shows(host, "Telefon numarası veya şifre hatalı."));

        // After the refusal the member is still on the login screen and logged out.
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data().getCurrentUserLoggedInMode());
    }
}
