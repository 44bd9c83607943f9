/*
 * Maps the profile reply through Gson into the shared Status block and one Data object holding the
 * member's profile fields and coin figures. All fourteen fields are strings, set only by Gson and
 * read through getters. The outer Status should be checked before data is used, since data may be
 * null on a failed call.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profile request: the member's own profile and coin balances.
 */
public class ProfileInfoResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Stays null when "data" is missing or JSON null.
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
     * Every value arrives encrypted, numbers as decimal strings, and is decrypted one by one.
     */
    public static class Data {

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

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("about")
        @Expose
        private String about;

        /**
         * The profile picture arrives under "imageName" here, not "profileImage" as in the login
         * and feed replies.
         */
        @SerializedName("imageName")
        @Expose
        private String imageName;

        /**
         * Premium state uses the "isPremium" key, as in the feed reply, not "premiumStatus" as in
         * the login reply.
         */
        @SerializedName("isPremium")
        @Expose
        private String isPremium;

        /**
         * Social accounts come under "accounts", as in the interaction reply.
         */
        @SerializedName("accounts")
        @Expose
        private String accounts;

        /**
         * Balances are held as text, so arithmetic on them needs parsing first; a missing key
         * gives null, not zero.
         */
        @SerializedName("tokenBalance")
        @Expose
        private String tokenBalance;

        @SerializedName("tokenGiftBalance")
        @Expose
        private String tokenGiftBalance;

        /**
         * The fee is a string like the balances and is null when its key is absent.
         */
        @SerializedName("callUnitFee")
        @Expose
        private String callUnitFee;

        @SerializedName("tokenSpent")
        @Expose
        private String tokenSpent;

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

        public String getGender() {
            return gender;
        }

        public String getAbout() {
            return about;
        }

        public String getImageName() {
            return imageName;
        }

        public String getIsPremium() {
            return isPremium;
        }

        public String getAccounts() {
            return accounts;
        }

        public String getTokenBalance() {
            return tokenBalance;
        }

        public String getTokenGiftBalance() {
            return tokenGiftBalance;
        }

        public String getCallUnitFee() {
            return callUnitFee;
        }

        public String getTokenSpent() {
            return tokenSpent;
        }
    }

}
