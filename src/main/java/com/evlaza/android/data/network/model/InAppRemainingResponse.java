/*
 * Holds the parsed form of a JSON reply whose top-level keys "data" and "status" Gson maps onto
 * the two fields through @SerializedName. The nested Data class likewise receives seven integer
 * counters from upper-case keys such as "BLUR_REMAINING" and "COINS_REMAINING". The getters and
 * setters only read and write fields, with no checks or derived values.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppRemainingResponse {

    /**
     * Stays null when the reply has no "data" key, so callers must check getData() before reading
     * any counter.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("status")
    @Expose
    private Status status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public static class Data {

        /**
         * The counters are primitive ints, so a key missing from the JSON leaves the value at 0,
         * and a caller cannot tell an absent count from a real zero.
         */
        @SerializedName("BLUR_REMAINING")
        @Expose
        private int blurRemaining;
        @SerializedName("INSTA_REMAINING")
        @Expose
        private int instagramRemaining;
        @SerializedName("FB_REMAINING")
        @Expose
        private int facebookRemaining;
        @SerializedName("WP_REMAINING")
        @Expose
        private int whatsappRemaining;
        /**
         * The three COINS_ keys are read independently; nothing here ties COINS_REMAINING to the
         * gift and no-gift values or checks that they add up.
         */
        @SerializedName("COINS_REMAINING")
        @Expose
        private int coinsRemaining;
        @SerializedName("COINS_GIFT_REMAINING")
        @Expose
        private int coinsGiftRemaining;
        @SerializedName("COINS_NO_GIFT_REMAINING")
        @Expose
        private int coinsNoGiftRemaining;

        public int getBlurRemaining() {
            return blurRemaining;
        }

        public void setBlurRemaining(int blurRemaining) {
            this.blurRemaining = blurRemaining;
        }

        public int getInstagramRemaining() {
            return instagramRemaining;
        }

        public void setInstagramRemaining(int instagramRemaining) {
            this.instagramRemaining = instagramRemaining;
        }

        public int getFacebookRemaining() {
            return facebookRemaining;
        }

        public void setFacebookRemaining(int facebookRemaining) {
            this.facebookRemaining = facebookRemaining;
        }

        public int getWhatsappRemaining() {
            return whatsappRemaining;
        }

        public void setWhatsappRemaining(int whatsappRemaining) {
            this.whatsappRemaining = whatsappRemaining;
        }

        public int getCoinsRemaining() {
            return coinsRemaining;
        }

        public void setCoinsRemaining(int coinsRemaining) {
            this.coinsRemaining = coinsRemaining;
        }

        public int getCoinsGiftRemaining() {
            return coinsGiftRemaining;
        }

        public void setCoinsGiftRemaining(int coinsGiftRemaining) {
            this.coinsGiftRemaining = coinsGiftRemaining;
        }

        public int getCoinsNoGiftRemaining() {
            return coinsNoGiftRemaining;
        }

        public void setCoinsNoGiftRemaining(int coinsNoGiftRemaining) {
            this.coinsNoGiftRemaining = coinsNoGiftRemaining;
        }
    }
}
