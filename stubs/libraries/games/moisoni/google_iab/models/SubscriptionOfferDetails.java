// Stands in for games.moisoni.google_iab.models.SubscriptionOfferDetails of the google-iab billing
// library, which no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.models;

import java.util.List;

/**
 * One offer of a subscription: its base plan, offer, the token a purchase of it needs, and the
 * pricing phases it goes through.
 */
public class SubscriptionOfferDetails {

    private final String basePlanId;
    private final String offerId;
    private final String offerToken;
    private final List<PricingPhases> pricingPhases;

    public SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken,
                                    List<PricingPhases> pricingPhases) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public List<PricingPhases> getPricingPhases() {
        return pricingPhases;
    }

    /**
     * One phase of an offer's price. Amounts are in micros, a millionth of the currency unit, and
     * the billing period is an ISO 8601 period such as "P1M".
     */
    public static class PricingPhases {

        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int recurrenceMode;
        private final int billingCycleCount;

        public PricingPhases(String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
                             String billingPeriod, int recurrenceMode, int billingCycleCount) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.recurrenceMode = recurrenceMode;
            this.billingCycleCount = billingCycleCount;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }
    }
}
