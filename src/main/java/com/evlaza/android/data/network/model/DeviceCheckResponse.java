package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device check: the user name of the account this device already has, in plain
 * text. Error code 0 means the device has no account yet.
 */
public class DeviceCheckResponse {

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
     * Shown as it is, so the server sends it unencrypted.
     */
    public static class Data {

        @SerializedName("userName")
        @Expose
        private String userName;

        public String getUserName() {
            return userName;
        }
    }

}
