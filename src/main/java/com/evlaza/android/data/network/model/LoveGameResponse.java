/*
 * Maps the love game reply through Gson into the shared Status block and a list of Data cards,
 * each carrying four strings: id, user name, city and profile image.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the love game list: one card per member.
 */
public class LoveGameResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public Status getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Values may arrive encrypted; the list is decrypted field by field before showing.
     */
    public static class Data {

        /**
         * The member id comes under "id", as in the login reply, not "userId" as in the feed
         * reply.
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * Camel-case "userName"; a missing key leaves the field null.
         */
        @SerializedName("userName")
        @Expose
        private String userName;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("profileImage")
        @Expose
        private String profileImage;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getCity() {
            return city;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }

}
