package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of auth/createAccessToken and auth/newAccessToken. These values are used as they come
 * (not encrypted): the secret key in here is the key every other reply is encrypted with.
 */
public class AuthResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * newAccessToken may leave anonymousUserID out; BasePresenter then keeps the stored one.
     */
    public static class Data {

        @SerializedName("accessToken")
        @Expose
        private String accessToken;

        @SerializedName("iat")
        @Expose
        private int iat;

        @SerializedName("exp")
        @Expose
        private int exp;

        @SerializedName("refreshToken")
        @Expose
        private String refreshToken;

        @SerializedName("secretKey")
        @Expose
        private String secretKey;

        @SerializedName("anonymousUserID")
        @Expose
        private String anonymousUserID;

        public String getAccessToken() {
            return accessToken;
        }

        public int getIat() {
            return iat;
        }

        public int getExp() {
            return exp;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getAnonymousUserID() {
            return anonymousUserID;
        }
    }

}
