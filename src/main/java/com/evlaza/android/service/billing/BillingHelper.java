/*
 * Declares the billing operations a caller needs (setup, one-time purchase, subscription,
 * cancellation and teardown) and two enums that pair each offering with the store product ID
 * string that getType returns. purchase and subscribe take these enum constants, while
 * cancelSubscription takes a raw ID string.
 */
package com.evlaza.android.service.billing;

/**
 * Interface for Google In-App Billing
 */
public interface BillingHelper {

    /**
     * Initialize the BillingManager
     */
    void initialize();

    /**
     * Purchase In-App product
     */
    void purchase(InAppProducts product);

    /**
     * Subscribe to In-App subscription
     */
    void subscribe(Subscription subscription);

    /**
     * Cancel active subscription
     */
    void cancelSubscription(String subscriptionId);

    /**
     * Call inside activity onDestroy method
     */
    void onDestroy();

    /**
     * Each constant stores its store ID at construction, and getType returns it unchanged;
     * InAppProducts below follows the same pattern.
     */
    enum Subscription {

        ONE_WEEK("subs_standard_h1_v5"),
        ONE_MONTH("subs_standard_m1_v5"),
        THREE_MONTH("subs_standard_m3_v5");

        private final String mType;

        Subscription(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    enum InAppProducts {

        IN_APP_COINS_1350("inapp_coin_1350"),
        IN_APP_COINS_1800("inapp_coin_1800"),
        IN_APP_COINS_3000("inapp_coin_3000"),
        IN_APP_COINS_5500("inapp_coin_5500"),
        IN_APP_COINS_10000("inapp_coin_10000_v2"),
        IN_APP_COINS_20000("inapp_coin_20000");

        private final String mType;

        InAppProducts(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }
}
