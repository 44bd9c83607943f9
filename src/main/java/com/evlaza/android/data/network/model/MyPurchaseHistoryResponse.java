/*
 * Models a purchase-history reply read by Gson: a status and a Data block with two Product lists,
 * subscriptions and in-app purchases, plus one Balance of account counters. Every value, including
 * prices, dates and coin counts, is stored as a String with no parsing or validation. Balance and
 * Product also implement Parcelable so they can be passed through Android Bundles or Intents; each
 * writes its fields to the Parcel in a fixed order and its Parcel constructor reads them back in
 * that same order, so the two sequences must change together.
 */
package com.evlaza.android.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPurchaseHistoryResponse {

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
     * Static nested, so it can be built without an enclosing response. A key missing from the
     * reply leaves its list or balance null rather than empty, so callers need a null check before
     * iterating subs or inAppPurchase.
     */
    public static class Data {

        @SerializedName("subs")
        @Expose
        private List<Product> subs;
        @SerializedName("inAppPurchase")
        @Expose
        private List<Product> inAppPurchase;
        @SerializedName("balance")
        @Expose
        private Balance balance;

        public List<Product> getInAppPurchase() {
            return inAppPurchase;
        }

        public void setInAppPurchase(List<Product> inAppPurchase) {
            this.inAppPurchase = inAppPurchase;
        }


        public List<Product> getSubs() {
            return subs;
        }

        public void setSubs(List<Product> subs) {
            this.subs = subs;
        }

        public Balance getBalance() {
            return balance;
        }

        public void setBalance(Balance balance) {
            this.balance = balance;
        }


    }

    public static class Balance implements Parcelable {

        /**
         * Gson matches on the SerializedName key, not on the field name, so a field can be renamed
         * without changing how the reply is parsed.
         */
        @SerializedName("IS_PREMIUM")
        @Expose
        private String premiumStatus;

        @SerializedName("BLUR_STATUS")
        @Expose
        private String blurStatus;

        @SerializedName("INSTAGRAM_BALANCE")
        @Expose
        private String InstagramBalance;

        @SerializedName("FACEBOOK_BALANCE")
        @Expose
        private String facebookBalance;

        @SerializedName("WHATSAPP_BALANCE")
        @Expose
        private String whatsappBalance;

        @SerializedName("COINS_BALANCE")
        @Expose
        private String coinsBalance;

        @SerializedName("COINS_NO_GIFT_BALANCE")
        @Expose
        private String coinsNoGiftBalance;

        @SerializedName("COINS_GIFT_BALANCE")
        @Expose
        private String coinsGiftBalance;

        @SerializedName("SPENT_COINS")
        @Expose
        private String spentCoins;

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them, because Parcel
         * values carry no names, only positions. If a new field were written right after
         * premiumStatus but not read here, blurStatus would receive that new value and every later
         * field would shift one slot.
         */
        protected Balance(Parcel in) {
            premiumStatus = in.readString();
            blurStatus = in.readString();
            InstagramBalance = in.readString();
            facebookBalance = in.readString();
            whatsappBalance = in.readString();
            coinsBalance = in.readString();
            coinsNoGiftBalance = in.readString();
            coinsGiftBalance = in.readString();
            spentCoins = in.readString();
        }

        /**
         * Android's Parcelable contract requires a public static field named exactly CREATOR;
         * unparcelling a Balance fails without it, and newArray lets the framework allocate typed
         * Balance arrays.
         */
        public static final Creator<Balance> CREATOR = new Creator<Balance>() {
            @Override
            public Balance createFromParcel(Parcel in) {
                return new Balance(in);
            }

            @Override
            public Balance[] newArray(int size) {
                return new Balance[size];
            }
        };

        public String getPremiumStatus() {
            return premiumStatus;
        }

        public void setPremiumStatus(String premiumStatus) {
            this.premiumStatus = premiumStatus;
        }

        public String getBlurStatus() {
            return blurStatus;
        }

        public void setBlurStatus(String blurStatus) {
            this.blurStatus = blurStatus;
        }

        public String getInstagramBalance() {
            return InstagramBalance;
        }

        public void setInstagramBalance(String instagramBalance) {
            // The parameter differs from the field only in the case of its first letter, so the
            // assignment needs no this prefix.
            InstagramBalance = instagramBalance;
        }

        public String getFacebookBalance() {
            return facebookBalance;
        }

        public void setFacebookBalance(String facebookBalance) {
            this.facebookBalance = facebookBalance;
        }

        public String getWhatsappBalance() {
            return whatsappBalance;
        }

        public void setWhatsappBalance(String whatsappBalance) {
            this.whatsappBalance = whatsappBalance;
        }

        public String getCoinsBalance() {
            return coinsBalance;
        }

        public void setCoinsBalance(String coinsBalance) {
            this.coinsBalance = coinsBalance;
        }

        public String getCoinsNoGiftBalance() {
            return coinsNoGiftBalance;
        }

        public void setCoinsNoGiftBalance(String coinsNoGiftBalance) {
            this.coinsNoGiftBalance = coinsNoGiftBalance;
        }

        public String getCoinsGiftBalance() {
            return coinsGiftBalance;
        }

        public void setCoinsGiftBalance(String coinsGiftBalance) {
            this.coinsGiftBalance = coinsGiftBalance;
        }

        public String getSpentCoins() {
            return spentCoins;
        }

        public void setSpentCoins(String spentCoins) {
            this.spentCoins = spentCoins;
        }

        /**
         * Zero means the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(premiumStatus);
            parcel.writeString(blurStatus);
            parcel.writeString(InstagramBalance);
            parcel.writeString(facebookBalance);
            parcel.writeString(whatsappBalance);
            parcel.writeString(coinsBalance);
            parcel.writeString(coinsNoGiftBalance);
            parcel.writeString(coinsGiftBalance);
            parcel.writeString(spentCoins);
        }

    }

    /**
     * One purchase row from either list; price and creationDate are unparsed strings, so any
     * sorting or arithmetic on them must parse them first.
     */
    public static class Product implements Parcelable {

        @SerializedName("ORDER_ID")
        @Expose
        private String orderId;

        @SerializedName("PRODUCT_ID")
        @Expose
        private String productId;

        @SerializedName("PRICE")
        @Expose
        private String price;

        @SerializedName("PURCHASES_STATUS")
        @Expose
        private String purchaseStatus;

        @SerializedName("CREATION_DATE")
        @Expose
        private String creationDate;

        /**
         * Mirrors writeToParcel's five-field order of orderId, productId, price, purchaseStatus,
         * creationDate; swapping two writes alone, say price and productId, would silently put the
         * id's text into price after unparcelling.
         */
        protected Product(Parcel in) {
            orderId = in.readString();
            productId = in.readString();
            price = in.readString();
            purchaseStatus = in.readString();
            creationDate = in.readString();
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Product(in);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };

        /**
         * Same position-based contract as Balance: five writeString calls matched one for one by
         * the constructor's five readString calls.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(orderId);
            parcel.writeString(productId);
            parcel.writeString(price);
            parcel.writeString(purchaseStatus);
            parcel.writeString(creationDate);
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

}
