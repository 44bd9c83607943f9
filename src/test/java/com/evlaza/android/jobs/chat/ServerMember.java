package com.evlaza.android.jobs.chat;

import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.data.crypto.AesCipher;
import com.evlaza.android.utils.Md5Utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import stubserver.StubServer;

/**
 * A member on the replacement server with a session of its own, as another device holds it: it
 * registers, buys coins or premium and writes messages over the server's REST API, apart from the
 * app under test. The app's own member is prepared the same way before it logs in.
 */
final class ServerMember {

    final String id;
    final String phone;
    final String password;
    final String name;

    private final OkHttpClient http = new OkHttpClient();
    private final String api;
    private String accessToken;
    private String secretKey;
    private int orders;

    ServerMember(StubServer server, String name, String password) throws Exception {
        this.api = server.getApiUrl();
        this.name = name;
        this.password = password;
        this.phone = ReplacementServer.newPhone();
        JSONObject auth = send("POST", "auth/createAccessToken",
                "{\"deviceId\":\"device-" + phone + "\",\"platformName\":\"Android\"}").getJSONObject("data");
        accessToken = auth.getString("accessToken");
        secretKey = auth.getString("secretKey");
        JSONObject member = call("POST", "mobileAPI/registerPhone", body("countryCode", "90", "phoneNumber", phone,
                "email", "", "password", Md5Utils.Md5(password), "birthday", "11/01/1998", "city", "İzmir",
                "gender", "0", "horoscope", "Kova"));
        id = AesCipher.decrypt(secretKey, member.getJSONObject("data").getString("id")).getData();
        call("PUT", "mobileAPI/profileItemUpdate", body("subview", "userName", "userName", name));
    }

    /** Buys coins from the store, as the coin shop reports a purchase (inapp_coin_N gives N coins). */
    ServerMember buyCoins(int coins) throws Exception {
        String order = "GPA." + phone + "-" + (++orders);
        call("POST", "mobileAPI/inAppPurchase", body("purchaseToken", "token-" + order, "orderId", order,
                "productId", "inapp_coin_" + coins, "price", "99,99 TL"));
        return this;
    }

    /** Subscribes to premium for a month. */
    ServerMember subscribe() throws Exception {
        String order = "GPA." + phone + "-" + (++orders);
        call("POST", "mobileAPI/subscribe", body("purchaseToken", "token-" + order, "orderId", order,
                "subscriptionId", "subs_premium_m1", "price", "199,99 TL"));
        return this;
    }

    /** Writes a text message to the other member, paid with coins. */
    void write(String otherUserId, String text) throws Exception {
        call("POST", "mobileAPI/messageSendUsingCoins", body("otherUserId", otherUserId, "message", text));
    }

    /** Asks for or accepts friendship with the other member. */
    void befriend(String otherUserId) throws Exception {
        call("POST", "mobileAPI/replyToFriendRequest", body("otherUserId", otherUserId, "friendStatus", "1"));
    }

    void kiss(String otherUserId) throws Exception {
        call("POST", "mobileAPI/kissing", body("otherUserId", otherUserId));
    }

    void block(String otherUserId) throws Exception {
        call("POST", "mobileAPI/blockUser", body("otherUserId", otherUserId));
    }

    /** The coin balance the server holds. */
    int coins() throws Exception {
        JSONObject balance = call("GET", "mobileAPI/myPurchaseHistory", null).getJSONObject("data").getJSONObject("balance");
        return Integer.parseInt(plain(balance.getString("COINS_BALANCE")));
    }

    /** The gift coins the server holds. */
    int giftCoins() throws Exception {
        JSONObject balance = call("GET", "mobileAPI/myPurchaseHistory", null).getJSONObject("data").getJSONObject("balance");
        return Integer.parseInt(plain(balance.getString("COINS_GIFT_BALANCE")));
    }

    /** The conversation with the other member as the server stores it, plain, newest page. */
    JSONObject room(String otherUserId) throws Exception {
        return call("GET", "mobileAPI/chatRoom/otherUserId/" + otherUserId + "/page/0", null);
    }

    String plain(String value) throws Exception {
        return AesCipher.decrypt(secretKey, value).getData();
    }

    private String body(String... keysAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put(keysAndValues[i], AesCipher.encrypt(secretKey, keysAndValues[i + 1]).getData());
        }
        return body.toString();
    }

    /** A call that must succeed. */
    private JSONObject call(String method, String path, String json) throws Exception {
        JSONObject reply = send(method, path, json);
        if (!reply.getJSONObject("status").getBoolean("isSuccess")) {
            throw new AssertionError(path + ": " + reply.getJSONObject("status"));
        }
        return reply;
    }

    private JSONObject send(String method, String path, String json) throws IOException, JSONException {
        Request.Builder request = new Request.Builder().url(api + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.parse("application/json")));
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
