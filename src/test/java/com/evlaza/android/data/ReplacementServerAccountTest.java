/*
 * Drives the app's DataManager against ReplacementServer, which the class hook starts once for all
 * tests. Each test takes the DataManager from MainApplication, opens a session with createSession,
 * registers a phone number through ReplacementServer.registerPhone, and then calls the API with
 * that same DataManager, so tokens a call stores are the ones the next call sends. Encoded reply
 * fields are read back with ReplacementServer.dec over that same DataManager.
 */
package com.evlaza.android.data;

import static com.evlaza.android.data.ReplacementServer.dec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evlaza.android.MainApplication;
import com.evlaza.android.data.network.model.AuthResponse;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.data.network.model.ProfileInfoResponse;
import com.evlaza.android.data.network.model.Status;
import com.evlaza.android.utils.Md5Utils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * The app's DataManager against the replacement server: the token bootstrap, register and
 * log in with phone, the profile read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplacementServerAccountTest {

    private DataManager data;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class, so every test here talks to the same running server.
        ReplacementServer.start();
    }

    @Before
    public void setUp() {
        // Taken from the application rather than built here, so calls go through the app's own
        // wiring.
        data = ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    @Test
    public void bootstrapsSessionRegistersLogsInAndReadsProfile() throws Exception {
        // Without a token the call is answered with status 401, and a refresh without a refresh
        // token fails at HTTP level, which sends the client to createAccessToken.
        assertEquals(401, data.doGetProfileInfoApiCall().blockingFirst().getStatus().getError().getCode());
        // fail throws AssertionError, not HttpException, so the catch below can't swallow it.
        try {
            data.doNewAccessTokenApiCall().blockingFirst();
            fail("refresh without a refresh token must fail");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // Only now, after both unauthenticated checks, is a session opened; earlier it would hide
        // the 401 answers.
        ReplacementServer.createSession(data);

        String phone = ReplacementServer.newPhone();
        String id = ReplacementServer.registerPhone(data, phone, "gizli1234");
        // The number is sent with a leading 0 and the password as its MD5 hash, yet the profile
        // below reports it without the 0, so the login accepts that prefixed form.
        LoginResponse login = data.doLoginWithPhoneNumberApiCall("0" + phone, Md5Utils.Md5("gizli1234"), "").blockingFirst();
        assertTrue(login.getStatus().getIsSuccess());
        assertEquals(id, dec(data, login.getData().getId()));
        // Checked as the decoded string "3", not as a number.
        assertEquals("3", dec(data, login.getData().getRefererType()));

        // Read over the same DataManager right after login, with no token handed over by the test.
        ProfileInfoResponse.Data profile = data.doGetProfileInfoApiCall().blockingFirst().getData();
        assertEquals("Adana", dec(data, profile.getCity()));
        assertEquals("MALE", dec(data, profile.getGender()));
        assertEquals("11/01/2000", dec(data, profile.getBirthday()));
        assertEquals(phone, dec(data, profile.getPhoneNumber()));
    }

    @Test
    public void wrongPasswordGetsAStatusTheClientShows() throws Exception {
        // Each test opens its own session rather than reusing another test's.
        ReplacementServer.createSession(data);
        String phone = ReplacementServer.newPhone();
        ReplacementServer.registerPhone(data, phone, "gizli1234");

        // The number goes without the leading 0 here, and the hash is of a different password than
        // the one registered.
        Status status = data.doLoginWithPhoneNumberApiCall(phone, Md5Utils.Md5("yanlis99"), "").blockingFirst().getStatus();
        assertFalse(status.getIsSuccess());
        // Neither 401 nor 402: BasePresenter shows the message.
        assertEquals(3, status.getError().getCode());
        assertEquals("Telefon numarası veya şifre hatalı.", status.getError().getMessage());
    }

    @Test
    public void refreshTokenRenewsTheSession() throws Exception {
        ReplacementServer.createSession(data);
        // Kept to compare with the renewed token below.
        String oldToken = data.getCurrentAccessToken();
        // Registering first means the refresh below concerns a logged-in member, not an anonymous
        // session.
        ReplacementServer.registerPhone(data, ReplacementServer.newPhone(), "gizli1234");

        AuthResponse.Data renewed = data.doNewAccessTokenApiCall().blockingFirst().getData();
        // The renewed values are stored before the profile call so that call sends them; the
        // anonymous user id is carried over unchanged.
        data.updateAuthToken(renewed.getAccessToken(), renewed.getIat(), renewed.getIat(), renewed.getRefreshToken(),
                renewed.getSecretKey(), data.getCurrentAnonymousUserId());

        assertFalse(oldToken.equals(renewed.getAccessToken()));
        // The renewed token still carries the logged-in member.
        assertTrue(data.doGetProfileInfoApiCall().blockingFirst().getStatus().getIsSuccess());
    }
}
