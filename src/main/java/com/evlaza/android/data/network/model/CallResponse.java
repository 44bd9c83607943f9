package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the video and voice call requests: the channel both sides join and the caller's
 * token for it, in plain text.
 */
public class CallResponse {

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
     * The channel id has the form <prefix>-<callerId>-<calleeId>.
     */
    public static class Data {

        @SerializedName("channelId")
        @Expose
        private String channelId;

        @SerializedName("token")
        @Expose
        private String token;

        public String getChannelId() {
            return channelId;
        }

        public String getToken() {
            return token;
        }
    }

}
