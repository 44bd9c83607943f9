/*
 * Maps the notification reply through Gson into the shared Status block and one Data object whose
 * seven string fields hold the counts and the discount flag. All are read-only after parsing.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the notification list: the unread and unseen counts behind the badges.
 */
public class NotificationResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * A single object here; it stays null if "data" is missing, so every count must be reached
     * through a null check.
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
     * Each count arrives as an encrypted decimal string; isDiscountedProduct as an encrypted "0" or "1".
     */
    public static class Data {

        /**
         * Counts are strings, not ints, so a missing key gives null rather than 0 and must be
         * handled before any parsing into a number, e.g. null would make Integer.parseInt throw.
         */
        @SerializedName("unReadMessageCount")
        @Expose
        private String unReadMessageCount;

        @SerializedName("unSeenOther")
        @Expose
        private String unSeenOther;

        @SerializedName("unSeenVisitor")
        @Expose
        private String unSeenVisitor;

        @SerializedName("unSeenLikes")
        @Expose
        private String unSeenLikes;

        @SerializedName("unSeenFriendship")
        @Expose
        private String unSeenFriendship;

        @SerializedName("unSeenKiss")
        @Expose
        private String unSeenKiss;

        /**
         * Kept as a String like the counts; a missing key gives null, not false.
         */
        @SerializedName("isDiscountedProduct")
        @Expose
        private String isDiscountedProduct;

        public String getUnReadMessageCount() {
            return unReadMessageCount;
        }

        public String getUnSeenOther() {
            return unSeenOther;
        }

        public String getUnSeenVisitor() {
            return unSeenVisitor;
        }

        public String getUnSeenLikes() {
            return unSeenLikes;
        }

        public String getUnSeenFriendship() {
            return unSeenFriendship;
        }

        public String getUnSeenKiss() {
            return unSeenKiss;
        }

        public String getIsDiscountedProduct() {
            return isDiscountedProduct;
        }
    }

}
