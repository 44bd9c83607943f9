/*
 * Maps the login and registration reply through Gson into the shared Status block and one Data
 * object describing the signed-in member. Data holds sixteen string fields, each filled only by
 * Gson and read through a getter, with no setters. The outer Status has to be checked before data
 * is used, since a failed call may leave data null.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of every login and registration call: the signed-in member's profile.
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * A single object, not a list; Gson leaves it null if the "data" key is missing or JSON null.
     */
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
     * Every value arrives encrypted and the presenters decrypt each one before storing it.
     */
    public static class Data {

        /**
         * The member's id arrives under "id", not "userId" as in the feed and friendship replies.
         */
        @SerializedName("id")
        @Expose
        private String id;

        /**
         * "userName" in camel case, as in the interaction and love game replies.
         */
        @SerializedName("userName")
        @Expose
        private String userName;

        @SerializedName("birthday")
        @Expose
        private String birthday;

        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        @SerializedName("emailAddress")
        @Expose
        private String emailAddress;

        @SerializedName("city")
        @Expose
        private String city;

        /**
         * The password is held as a String field for as long as this object lives; there is no
         * setter to clear it.
         */
        @SerializedName("password")
        @Expose
        private String password;

        @SerializedName("refererType")
        @Expose
        private String refererType;

        @SerializedName("horoscope")
        @Expose
        private String horoscope;

        @SerializedName("gender")
        @Expose
        private String gender;

        /**
         * Phone state comes under "phoneNumberStatus" here, unlike "phoneVerifyStatus" in the
         * interaction reply.
         */
        @SerializedName("phoneNumberStatus")
        @Expose
        private String phoneNumberStatus;

        @SerializedName("about")
        @Expose
        private String about;

        @SerializedName("profileImage")
        @Expose
        private String profileImage;

        @SerializedName("relationType")
        @Expose
        private String relationType;

        @SerializedName("socialAccounts")
        @Expose
        private String socialAccounts;

        /**
         * Premium state arrives under "premiumStatus", while the feed and profile replies use
         * "isPremium", so code reading premium state must pick the key that matches the reply.
         */
        @SerializedName("premiumStatus")
        @Expose
        private String premiumStatus;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getCity() {
            return city;
        }

        public String getPassword() {
            return password;
        }

        public String getRefererType() {
            return refererType;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public String getGender() {
            return gender;
        }

        public String getPhoneNumberStatus() {
            return phoneNumberStatus;
        }

        public String getAbout() {
            return about;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getSocialAccounts() {
            return socialAccounts;
        }

        public String getPremiumStatus() {
            return premiumStatus;
        }
    }

}
