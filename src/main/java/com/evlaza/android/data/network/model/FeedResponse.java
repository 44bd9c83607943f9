/*
 * Maps the feed reply onto Java objects through Gson: the top level holds the shared Status block
 * and a Data object, and Data carries two lists, one of Feed cards and one of Stories entries.
 * Gson fills every annotated field by reflection, so parsing needs no constructor or setter. Feed
 * adds setters so a card can also be filled in by hand, while Stories lets only its two story
 * counters change after parsing.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the feed list: one page of member cards and the row of members with stories.
 */
public class FeedResponse {

    /**
     * Gson leaves this null when the "status" key is absent, so it must be null-checked before
     * getIsSuccess is called on it.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Stays null when "data" is missing or is JSON null, so both lists below are reachable only
     * after this is checked.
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
     * feed and stories are null when their key is missing from the JSON.
     */
    public static class Data {

        /**
         * Each object in the JSON "feed" array becomes one Feed; an empty array yields an empty
         * list, which is different from the null left by a missing key.
         */
        @SerializedName("feed")
        @Expose
        private List<Feed> feed;

        /**
         * Each object in the "stories" array becomes one Stories entry, in the order the server
         * sent them.
         */
        @SerializedName("stories")
        @Expose
        private List<Stories> stories;

        public List<Feed> getFeed() {
            return feed;
        }

        public List<Stories> getStories() {
            return stories;
        }
    }

    /**
     * One member card. It is Serializable because it travels to OtherUserActivity as an Intent
     * extra; the setters let other lists (stories, interactions) build one for that screen.
     */
    public static class Feed implements Serializable {

        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The key here is "username" in lower case, while the interaction, login and love game
         * replies use "userName", so the keys cannot be copied between these classes.
         */
        @SerializedName("username")
        @Expose
        private String username;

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

        @SerializedName("socialAccounts")
        @Expose
        private String socialAccounts;

        /**
         * Flag-like values such as isBlocked and isPremium are kept as String, not boolean, so any
         * test on them is a string comparison, and a missing key gives null rather than false.
         */
        @SerializedName("isBlocked")
        @Expose
        private String isBlocked;

        @SerializedName("safeSearchType")
        @Expose
        private String safeSearchType;

        @SerializedName("isPremium")
        @Expose
        private String isPremium;

        @SerializedName("showcaseStatus")
        @Expose
        private String showcaseStatus;

        public String getUserId() {
            return userId;
        }

        /**
         * Each setter overwrites one field and checks nothing; a card built by hand keeps null in
         * every field that was not set, e.g. a card given only a user id and name has a null city
         * and null profileImage.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public void setHoroscope(String horoscope) {
            this.horoscope = horoscope;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPhoneNumberVisibility() {
            return phoneNumberVisibility;
        }

        public void setPhoneNumberVisibility(String phoneNumberVisibility) {
            this.phoneNumberVisibility = phoneNumberVisibility;
        }

        public String getRelationType() {
            return relationType;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public String getSocialAccounts() {
            return socialAccounts;
        }

        public void setSocialAccounts(String socialAccounts) {
            this.socialAccounts = socialAccounts;
        }

        public String getIsBlocked() {
            return isBlocked;
        }

        public void setIsBlocked(String isBlocked) {
            this.isBlocked = isBlocked;
        }

        public String getSafeSearchType() {
            return safeSearchType;
        }

        public void setSafeSearchType(String safeSearchType) {
            this.safeSearchType = safeSearchType;
        }

        /**
         * isPremium has a getter but no setter, so a Feed filled in through the setters always
         * keeps isPremium null; only Gson parsing can fill it.
         */
        public String getIsPremium() {
            return isPremium;
        }

        public String getShowcaseStatus() {
            return showcaseStatus;
        }

        /**
         * All fields are Strings, which serialize by default; adding a field of a type that is not
         * Serializable would make serializing a Feed throw NotSerializableException.
         */
        public void setShowcaseStatus(String showcaseStatus) {
            this.showcaseStatus = showcaseStatus;
        }
    }

    /**
     * One member in the stories row. seenStory is null until the user has watched the member's
     * stories, then "1".
     */
    public static class Stories {

        /**
         * Stories shares only the userId, username, about, profileImage and city keys with Feed,
         * so a Feed filled from a Stories entry can copy just those five and leaves the rest null.
         */
        @SerializedName("userId")
        @Expose
        private String userId;

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("about")
        @Expose
        private String about;

        @SerializedName("profileImage")
        @Expose
        private String profileImage;

        @SerializedName("city")
        @Expose
        private String city;

        /**
         * The count is held as text; arithmetic on it needs parsing first, and a null from a
         * missing key has to be handled before that.
         */
        @SerializedName("totalStory")
        @Expose
        private String totalStory;

        @SerializedName("seenStory")
        @Expose
        private String seenStory;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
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

        public String getTotalStory() {
            return totalStory;
        }

        /**
         * totalStory and seenStory are the only Stories fields that can change after parsing;
         * their setters store any string without checking it.
         */
        public void setTotalStory(String totalStory) {
            this.totalStory = totalStory;
        }

        public String getSeenStory() {
            return seenStory;
        }

        public void setSeenStory(String seenStory) {
            this.seenStory = seenStory;
        }
    }

}
