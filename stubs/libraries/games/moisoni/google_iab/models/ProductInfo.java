// Stands in for games.moisoni.google_iab.models.ProductInfo of the google-iab billing library, which
// no registry serves. Only the members the app calls are here.
package games.moisoni.google_iab.models;

import java.util.List;

/**
 * A product as the store describes it. The type is "subs" for a subscription and "inapp" for a
 * one-time product. One-time products carry their price in the one-time offer fields and have no
 * subscription offers (null); subscriptions carry their prices in the offers' pricing phases.
 */
public class ProductInfo {

    private final String product;
    private final String name;
    private final String type;
    private final String oneTimePurchaseOfferFormattedPrice;
    private final String oneTimePurchaseOfferPriceCurrencyCode;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductInfo(String product, String name, String type,
                       String oneTimePurchaseOfferFormattedPrice,
                       String oneTimePurchaseOfferPriceCurrencyCode,
                       List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.product = product;
        this.name = name;
        this.type = type;
        this.oneTimePurchaseOfferFormattedPrice = oneTimePurchaseOfferFormattedPrice;
        this.oneTimePurchaseOfferPriceCurrencyCode = oneTimePurchaseOfferPriceCurrencyCode;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getOneTimePurchaseOfferFormattedPrice() {
        return oneTimePurchaseOfferFormattedPrice;
    }

    public String getOneTimePurchaseOfferPriceCurrencyCode() {
        return oneTimePurchaseOfferPriceCurrencyCode;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }
}
