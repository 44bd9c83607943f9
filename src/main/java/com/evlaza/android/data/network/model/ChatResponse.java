/*
 * Holds the parsed conversation list: a status and a list of entries, each carrying the other
 * member's profile, the last message and the block and seen flags. Every entry field is a String
 * exactly as the JSON gives it, so no field is parsed into numbers, dates or booleans here.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the conversation list: one entry per conversation, with the other member and the
 * last message.
 */
public class ChatResponse {

    /**
     * Status is read next to data, so callers can check it before using the list.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Gson leaves this list null when the key is absent, so callers must check for null as well as
     * for an empty list.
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
     * isBlocked and seenStatus are changed locally when the user blocks or reads, so the row
     * shows the change before the list reloads.
     */
    public static class Data {

        @SerializedName("messageId")
        @Expose
        private String messageId;

        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("profileImage")
        @Expose
        private String profileImage;

        @SerializedName("about")
        @Expose
        private String about;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("birthday")
        @Expose
        private String birthday;

        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        @SerializedName("horoscope")
        @Expose
        private String horoscope;

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("phoneNumberVisibility")
        @Expose
        private String phoneNumberVisibility;

        @SerializedName("relationType")
        @Expose
        private String relationType;

        /**
         * socialAccounts is a single String, so whatever structure the server sends stays as raw
         * text for the caller to split.
         */
        @SerializedName("socialAccounts")
        @Expose
        private String socialAccounts;

        /**
         * isBlocked is text rather than a boolean, so it must be compared with the exact string
         * the server uses.
         */
        @SerializedName("isBlocked")
        @Expose
        private String isBlocked;

        @SerializedName("lastMessage")
        @Expose
        private String lastMessage;

        @SerializedName("seenStatus")
        @Expose
        private String seenStatus;

        /**
         * creationDate is kept as sent; any ordering or formatting is left to the screen.
         */
        @SerializedName("creationDate")
        @Expose
        private String creationDate;

        public String getMessageId() {
            return messageId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getAbout() {
            return about;
        }

        public String getCity() {
            return city;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public String getGender() {
            return gender;
        }

        public String getPhoneNumberVisibility() {
            return phoneNumberVisibility;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getSocialAccounts() {
            return socialAccounts;
        }

        public String getIsBlocked() {
            return isBlocked;
        }

        /**
         * Changes only this local copy; the server learns of a block through its own request.
         */
        public void setIsBlocked(String isBlocked) {
            this.isBlocked = isBlocked;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public String getSeenStatus() {
            return seenStatus;
        }

        /**
         * As with isBlocked, this updates only the entry in memory until the list is fetched
         * again.
         */
        public void setSeenStatus(String seenStatus) {
            this.seenStatus = seenStatus;
        }

        public String getCreationDate() {
            return creationDate;
        }
    }

}
