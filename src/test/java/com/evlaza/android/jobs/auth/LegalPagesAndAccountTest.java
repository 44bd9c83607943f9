/*
 * Walks the screens through AppHost against the server Auth starts: the policy links on the
 * registration screen, each opening its page in a WebView and closing back, the offline case, and
 * on the profile screen logging out and turning dark mode on. For the last two it simulates a new
 * process with Auth.newProcess and launches again to check what the stored state leads to. Screens
 * of earlier tests are dropped before each test, and light mode is set after each so AppCompat's
 * night mode does not leak into the next test.
 */
package com.evlaza.android.jobs.auth;

import static com.evlaza.android.jobs.auth.Auth.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The terms, privacy and KVKK pages from the registration screen's links, and logging out and the
 * dark mode on the profile screen, each with what the next start does with it.
 */
@RunWith(AppTestRunner.class)
public class LegalPagesAndAccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class.
        Auth.start();
    }

    @Before
    public void onlyThisTestsScreens() {
        // Robolectric keeps earlier tests' screens, and a night-mode change would recreate them
        // too.
        Auth.forgetEarlierScreens();
    }

    @After
    public void light() {
        // Resets the night mode this class may have turned on.
        Auth.lightForNextTest();
    }

    @Test
    public void linksOpenTheTermsPrivacyAndKvkkPages() {
        AppHost host = new AppHost();
        host.launch();
        // The three arrays are read with one index, so their orders must match link by link.
        int[] links = {R.string.policy_clickable_part_1, R.string.policy_clickable_part_2, R.string.policy_clickable_part_3};
        Class<?>[] pages = {UserPolicyActivity.class, PrivacyActivity.class, KVKKTextActivity.class};
        String[] addresses = {"https://app.example/doc/user-policy.html", "https://privacy.example/doc/privacy-policy.html",
                "https://privacy.example/doc/kvkk-text.html"};

        for (int i = 0; i < links.length; i++) {
            // Tapped on the registration screen, where a first launch lands, as the close at the
            // end of the loop confirms.
            Activity page = Auth.tapLink(host, links[i]);

            assertEquals(pages[i], page.getClass());
            // The page shows the wording of the link that opened it.
            assertTrue(Auth.shows(host, links[i]));
            // The address can't be reached from here; the page asks for it all the same.
            assertEquals(addresses[i], shadowOf((WebView) page.findViewById(R.id.privacyWebView)).getLastLoadedUrl());
            // Closing returns to registration, so the next iteration finds the links again.
            assertEquals(RegisterActivity.class, host.click(R.id.toolbarCloseButton).getClass());
        }
    }

    @Test
    public void pageOfflineShowsTheErrorAndCloses() {
        AppHost host = new AppHost();
        host.launch();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the page sees itself offline.
        shadowOf(network).setActiveNetworkInfo(null);

        Activity page = Auth.tapLink(host, R.string.policy_clickable_part_3);

        assertEquals(KVKKTextActivity.class, page.getClass());
        assertNotNull(Auth.alert());
        // Offline, the page loads nothing.
        assertEquals(null, shadowOf((WebView) page.findViewById(R.id.privacyWebView)).getLastLoadedUrl());
        // Confirming the error alert closes the page back to registration.
        assertEquals(RegisterActivity.class, Auth.confirmAlert(host).getClass());
    }

    @Test
    public void logOutLeadsToLoginAndTheNextStartToRegistration() throws Exception {
        AppHost host = new AppHost();
        // Logs in a freshly registered member, landing on the main screen.
        host.logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        String id = data().getCurrentUserId();
        host.click(R.id.profileActivity);

        Activity screen = host.click(R.id.logoutLayout);

        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data().getCurrentUserLoggedInMode());
        // Logging out also turns the stored dark mode off.
        assertFalse(data().isDarkMode());
        // The member's id and the session stay for the device login.
        assertEquals(id, data().getCurrentUserId());
        // Clears screens and resets night mode, so the next launch depends only on stored state.
        Auth.newProcess();
        // After a logout a new start goes to registration, not to login.
        assertEquals(RegisterActivity.class, new AppHost().launch().getClass());
    }

    @Test
    public void darkModeIsStoredAndAppliedAtTheNextStart() throws Exception {
        AppHost host = new AppHost();
        host.logInNewMember(ReplacementServer.newPhone(), Auth.PASSWORD);
        host.click(R.id.profileActivity);

        // Tapping the switch turns dark mode on, since it started off for a new member.
        host.click(R.id.darkMode);

        assertTrue(data().isDarkMode());
        // Applied at once, not only at the next start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Auth.newProcess();
        Activity screen = new AppHost().launch();
        // Still logged in, so the start opens the main screen.
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The stored choice reaches the screen's configuration, not only AppCompat's default.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
