/*
 * Declares the analytics calls the app makes: a purchase event, a purchase event named after the
 * referral source, a registration event built from campaign values, and a test event.
 */
package com.evlaza.android.service.external.analytics;

import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;

public interface AnalyticsHelper {

    void sendPremiumEvent(String subscriptionId, String period, String currency, double price);
    void sendPremiumGroupByUtmSource(String subscriptionId, String period, String currency, double price, RefererDetailsInfo refererDetailsInfo);
    /**
     * The implementation shown treats the first argument as the campaign source.
     */
    void sendRegisterEvent(String detailsInfo, String utmMedium);
    void sendTestEvent(String currentUserId);
}
