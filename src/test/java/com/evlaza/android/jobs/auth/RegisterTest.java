/*
 * Drives registration from the first screen of a fresh install against the stub server that Auth
 * starts once for the class. The phone and e-mail routes fill step one and move to step two, and
 * Auth.finishStepTwo then completes it. The Google route plays Google's answer in, and the
 * Facebook route calls the presenter directly. After each route the tests read the new member's
 * fields back from the server and the login mode from data(). The remaining tests tap through the
 * checks of steps zero and one and verify that no member is logged in.
 */
package com.evlaza.android.jobs.auth;

import static com.evlaza.android.jobs.auth.Auth.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepFragment;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepFragment;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepFragment;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpPresenter;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.Md5Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Registration from the fresh install's first screen: with a phone number or an e-mail address
 * and a password (steps zero, one and two), and with a Google or Facebook account; then the checks
 * of steps zero and one.
 */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    /**
     * Once for the class, so members registered by earlier tests remain on the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Auth.start();
    }

    @After
    public void light() {
        // After every test, so the next one starts from what Auth.lightForNextTest leaves.
        Auth.lightForNextTest();
    }

    @Test
    public void registersWithPhoneNumberThroughTheThreeSteps() {
        AppHost host = new AppHost();
        host.launch();
        // Without this box, every sign-up button only shows error_accept_policy, as
        // stepZeroAsksForThePolicyBox checks.
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithPhoneNumber);
        String phone = ReplacementServer.newPhone();
        host.type(R.id.phoneNumberEdit, phone);
        host.type(R.id.passwordEdit, Auth.PASSWORD);
        host.type(R.id.passwordAgainEdit, Auth.PASSWORD);
        // The age box is the last check of step one; leaving it empty stops at
        // check_the_box_to_continue.
        host.click(R.id.chkAge);
        host.click(R.id.nextStepButton);
        // Step two is reached only after the registration call succeeded, since step one shows an
        // error and stays otherwise.
        assertTrue(Auth.step(host) instanceof RegisterTwoStepFragment);

        Activity screen = Auth.finishStepTwo(host, "Deniz");

        assertEquals(MainActivity.class, screen.getClass());
        // MainActivity is told by this extra that it was reached through registration rather than
        // login.
        assertEquals("true", screen.getIntent().getStringExtra("withRegistration"));
        String id = data().getCurrentUserId();
        assertEquals(phone, Auth.member(id, "phoneNumber"));
        // The server stores the MD5 of the password, not the password typed.
        assertEquals(Md5Utils.Md5(Auth.PASSWORD), Auth.member(id, "password"));
        assertEquals("Deniz", Auth.member(id, "userName"));
        // Birthday, gender and city are the values step two leaves, since only the name is passed
        // to finishStepTwo.
        assertEquals("08/01/1995", Auth.member(id, "birthday"));
        assertEquals("FEMALE", Auth.member(id, "gender"));
        assertEquals("Adana", Auth.member(id, "city"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER.getType(), data().getCurrentUserLoggedInMode());
        assertEquals("Deniz", data().getCurrentUserName());
    }

    @Test
    public void registersWithEmailAddress() {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithEmailAddress);
        // Built from a new phone number so the address is new on the shared server.
        String email = "e" + ReplacementServer.newPhone() + "@example.com";
        host.type(R.id.emailEdit, email);
        host.type(R.id.passwordEdit, Auth.PASSWORD);
        host.type(R.id.passwordAgainEdit, Auth.PASSWORD);
        host.click(R.id.chkAge);
        host.click(R.id.nextStepButton);

        Activity screen = Auth.finishStepTwo(host, "Derya");

        assertEquals(MainActivity.class, screen.getClass());
        String id = data().getCurrentUserId();
        // Looking the member up by address proves the account was made with the e-mail typed in
        // step one.
        assertEquals(id, Auth.memberWithEmail(email));
        // Each route records its own refererType: "4" for e-mail here, "2" for Google and "1" for
        // Facebook below.
        assertEquals("4", Auth.member(id, "refererType"));
        assertEquals("Derya", Auth.member(id, "userName"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void signsUpWithGoogle() throws Exception {
        AppHost host = new AppHost();
        // The launched activity is kept because Google's answer is delivered to it.
        Activity register = host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithGoogle);
        String accountId = "google-" + ReplacementServer.newPhone();
        String email = accountId + "@gmail.example";

        // The Google result alone registers the member and opens step two; no password is typed.
        Auth.googleAnswers(host, register, accountId, email, "Gül");

        assertTrue(Auth.step(host) instanceof RegisterTwoStepFragment);
        String id = Auth.memberWithEmail(email);
        assertNotNull(id);
        assertEquals("2", Auth.member(id, "refererType"));
        // A Google account's password on the server is the MD5 of its account id.
        assertEquals(Md5Utils.Md5(accountId), Auth.member(id, "password"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_GOOGLE.getType(), data().getCurrentUserLoggedInMode());
        // Step two still has to be finished before the main screen opens.
        assertEquals(MainActivity.class, Auth.finishStepTwo(host, "Gül").getClass());
    }

    /**
     * Facebook's Graph request can't be answered here; the step after it runs with what its
     * callback hands on (the account's name, e-mail and id).
     */
    @Test
    public void signsUpWithFacebook() {
        AppHost host = new AppHost();
        Activity register = host.launch();
        host.click(R.id.chk_accept_policy);
        String accountId = "fb-" + ReplacementServer.newPhone();
        String email = accountId + "@facebook.example";

        ((RegisterZeroStepMvpPresenter<?>) Auth.presenterOf(Auth.step(host))).onOpenRegisterWithFacebook(register,
                DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK, "Fatih", email, accountId, "", true);
        // Runs what the presenter's call queued, including the registration call.
        host.settle();

        assertTrue(Auth.step(host) instanceof RegisterTwoStepFragment);
        String id = Auth.memberWithEmail(email);
        assertNotNull(id);
        assertEquals("1", Auth.member(id, "refererType"));
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void googleAnswerWithoutAccountOrEmailRegistersNothing() throws Exception {
        AppHost host = new AppHost();
        Activity register = host.launch();
        host.click(R.id.chk_accept_policy);

        host.click(R.id.signUpWithGoogle);
        // An answer with no account in it is refused with error_message.
        Auth.googleAnswers(host, register, new Intent());
        assertTrue(Auth.shows(host, R.string.error_message));

        host.click(R.id.signUpWithGoogle);
        // An account with an empty e-mail is refused with error_facebook_contact, on the same
        // screen as the first attempt.
        Auth.googleAnswers(host, register, "google-" + ReplacementServer.newPhone(), "", "Gül");
        assertTrue(Auth.shows(host, R.string.error_facebook_contact));

        // Neither refused answer registered anyone: the member is still on step zero and logged
        // out.
        assertTrue(Auth.step(host) instanceof RegisterZeroStepFragment);
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data().getCurrentUserLoggedInMode());
    }

    @Test
    public void stepZeroAsksForThePolicyBox() {
        AppHost host = new AppHost();
        host.launch();
        // Sign-in is gated by the policy box too, not only the sign-up buttons.
        int[] buttons = {R.id.signUpWithPhoneNumber, R.id.signUpWithEmailAddress, R.id.signUpWithGoogle,
                R.id.signUpWithFacebook, R.id.signIn};
        // Nothing is ticked between clicks, so each button meets the same refusal.
        for (int button : buttons) {
            host.click(button);
            assertTrue(Auth.shows(host, R.string.error_accept_policy));
            assertTrue(Auth.step(host) instanceof RegisterZeroStepFragment);
        }
    }

    @Test
    public void stepOneChecksPhoneAndPasswords() {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithPhoneNumber);

        // The country code counts as typed, so an empty number is reported as an incomplete one.
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.empty_phone_two));
        // Three digits are still an incomplete number.
        host.type(R.id.phoneNumberEdit, "532");
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.empty_phone_two));
        host.type(R.id.phoneNumberEdit, ReplacementServer.newPhone());
        checkPasswordsAndAge(host);
    }

    @Test
    public void stepOneChecksEmailAndPasswords() {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.chk_accept_policy);
        host.click(R.id.signUpWithEmailAddress);

        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.empty_email));
        // An address without "@" is refused as malformed, not as empty.
        host.type(R.id.emailEdit, "deniz.example.com");
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.check_email));
        host.type(R.id.emailEdit, "e" + ReplacementServer.newPhone() + "@example.com");
        checkPasswordsAndAge(host);
    }

    /**
     * Expects a valid phone number or address already typed, so each click below stops at the next
     * check, in order: password, its length, the repeat, the match, then the age box.
     */
    private static void checkPasswordsAndAge(AppHost host) {
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.empty_password));
        // Five letters are too short.
        host.type(R.id.passwordEdit, "short");
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.short_password));
        host.type(R.id.passwordEdit, Auth.PASSWORD);
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.empty_again_password));
        // A repeat differing by one trailing letter is a mismatch.
        host.type(R.id.passwordAgainEdit, Auth.PASSWORD + "x");
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.no_match_password));
        host.type(R.id.passwordAgainEdit, Auth.PASSWORD);
        host.click(R.id.nextStepButton);
        assertTrue(Auth.shows(host, R.string.check_the_box_to_continue));
        // Nothing was sent: the member is still on step one, logged out.
        assertTrue(Auth.step(host) instanceof RegisterOneStepFragment);
        // Login mode shows no session was set up by any of the refused attempts.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data().getCurrentUserLoggedInMode());
    }
}
