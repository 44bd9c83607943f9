package com.evlaza.android.data;

import com.evlaza.android.AppHost;
import com.evlaza.android.data.crypto.AesCipher;
import com.evlaza.android.data.network.model.AuthResponse;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.utils.Md5Utils;

import org.json.JSONObject;

import stubserver.StubServer;

/**
 * The replacement server (stubs/server) for the tests, started once per class loader: SocketManager
 * reads the evlaza.socket.url setting once, when its class is loaded, so every test must see the
 * same server. Also the few steps every test takes through the app's DataManager.
 */
public final class ReplacementServer {

    private static int phones;

    private ReplacementServer() {
    }

    public static StubServer start() throws Exception {
        return AppHost.startServer(0, 0);
    }

    /** Takes a session as BasePresenter's createAccessToken does and stores it the same way. */
    public static void createSession(DataManager data) {
        AuthResponse.Data auth = data.doCreateAccessTokenApiCall(
                "{\"deviceId\":\"test-device\",\"systemVersion\":\"35\",\"platformName\":\"Android\"}")
                .blockingFirst().getData();
        data.updateAuthToken(auth.getAccessToken(), auth.getIat(), auth.getIat(), auth.getRefreshToken(),
                auth.getSecretKey(), auth.getAnonymousUserID());
    }

    /** A new phone number for each registration, as members stay on the server between tests. */
    public static synchronized String newPhone() {
        return "532" + String.format("%07d", ++phones);
    }

    /** Registers with the fields RegisterOneStepPresenter sends and returns the new member's id. */
    public static String registerPhone(DataManager data, String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("countryCode", enc(data, "90"));
        body.put("phoneNumber", enc(data, phone));
        body.put("email", enc(data, ""));
        body.put("password", enc(data, Md5Utils.Md5(password)));
        body.put("birthday", enc(data, "11/01/2000"));
        body.put("city", enc(data, "Adana"));
        body.put("gender", enc(data, "1"));
        body.put("horoscope", enc(data, "Kova"));
        LoginResponse response = data.doRegisterWithPhoneNumberApiCall(body.toString()).blockingFirst();
        if (!response.getStatus().getIsSuccess()) {
            throw new AssertionError(response.getStatus().getError().getMessage());
        }
        return dec(data, response.getData().getId());
    }

    public static String enc(DataManager data, String value) throws Exception {
        return AesCipher.encrypt(data.getCurrentSecretKey(), value).getData();
    }

    public static String dec(DataManager data, String value) throws Exception {
        return AesCipher.decrypt(data.getCurrentSecretKey(), value).getData();
    }
}
