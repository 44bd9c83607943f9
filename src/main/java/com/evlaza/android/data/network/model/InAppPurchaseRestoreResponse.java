/*
 * Holds a restore-purchase reply parsed by Gson: a status plus a Data object whose three flags are
 * kept as raw strings and never parsed, so callers must compare their text themselves.
 */
package com.evlaza.android.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppPurchaseRestoreResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private Data data;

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

    /**
     * Data is a non-static inner class, so code outside this class must construct one through an
     * enclosing response, as response.new Data(); any JSON key absent from the reply leaves its
     * field null.
     */
    public class Data {

        @SerializedName("tokenUsed")
        @Expose
        private String tokenUsed;
        @SerializedName("tokenActive")
        @Expose
        private String tokenActive;
        @SerializedName("premiumActive")
        @Expose
        private String premiumActive;

        public String getPremiumActive() {
            return premiumActive;
        }

        public void setPremiumActive(String premiumActive) {
            this.premiumActive = premiumActive;
        }

        public String getTokenActive() {
            return tokenActive;
        }

        public void setTokenActive(String tokenActive) {
            this.tokenActive = tokenActive;
        }

        public String getTokenUsed() {
            return tokenUsed;
        }

        public void setTokenUsed(String tokenUsed) {
            this.tokenUsed = tokenUsed;
        }

    }

}
