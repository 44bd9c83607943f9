/*
 * Declares the analytics events the app reports: subscription purchases tagged with UTM source and
 * medium, payment-info events, registrations and a test event, with prices given as text.
 */
package com.evlaza.android.service.analytics;

public interface AnalyticsHelper {
    void subscriptionGroupByUtmSource(String subscriptionId, String period, String currency,
                                      String price, String originalUtmSource, String originalUtmMedium);

    //item purchased or added to the shopping cart
    void addPaymentInfoEvent(String productId, String productName, String productType,
                                String currency, String price, String source);
    void registerEvent(String utmSource, String utmMedium);
    void sendTestEvent(String currentUserId);
}
