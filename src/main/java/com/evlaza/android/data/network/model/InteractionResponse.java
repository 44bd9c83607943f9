/*
 * Maps the interaction-list reply through Gson into the shared Status block and a list of Data
 * entries, one per interaction. Each entry carries the other member's profile fields plus the
 * interaction's own creation date and seen state, all as strings with no setters. Its key names
 * differ from the feed and friendship replies in several places, so fields cannot be mapped across
 * by key.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the interaction lists (visitors, likes, matches, kisses).
 */
public class InteractionResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Each element of the JSON "data" array becomes one Data entry; an empty array gives an empty
     * list, a missing key gives null.
     */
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
     * status is "1" once the interaction has been seen. Values may arrive encrypted; the list is
     * decrypted field by field before showing.
     */
    public static class Data {

        /**
         * Every field is written only by Gson, since none has a setter.
         */
        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The key is "userName" in camel case here, unlike "username" in the feed and friendship
         * replies; changing it would silently leave this field null.
         */
        @SerializedName("userName")
        @Expose
        private String userName;

        @SerializedName("about")
        @Expose
        private String about;

        @SerializedName("profileImage")
        @Expose
        private String profileImage;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("birthday")
        @Expose
        private String birthday;

        /**
         * The phone number comes under "phone" and its state under "phoneVerifyStatus", not
         * "phoneNumber" as in the friendship reply.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("phoneVerifyStatus")
        @Expose
        private String phoneVerifyStatus;

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("horoscope")
        @Expose
        private String horoscope;

        @SerializedName("relationType")
        @Expose
        private String relationType;

        /**
         * The social accounts come under "accounts", not "socialAccounts".
         */
        @SerializedName("accounts")
        @Expose
        private String accounts;

        @SerializedName("safeSearchType")
        @Expose
        private String safeSearchType;

        @SerializedName("isBlocked")
        @Expose
        private String isBlocked;

        /**
         * The date stays a raw string; nothing here parses it, so its format is whatever the
         * server sends.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;

        /**
         * This "status" sits inside each data entry, so it does not clash with the outer Status
         * object, which maps the "status" key at the top level of the reply.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAbout() {
            return about;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getCity() {
            return city;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneVerifyStatus() {
            return phoneVerifyStatus;
        }

        public String getGender() {
            return gender;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getAccounts() {
            return accounts;
        }

        public String getSafeSearchType() {
            return safeSearchType;
        }

        public String getIsBlocked() {
            return isBlocked;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getStatus() {
            return status;
        }
    }

}
