// Stands in for games.moisoni.google_iab.listeners.BillingEventListener of the google-iab billing
// library, which no registry serves.
package games.moisoni.google_iab.listeners;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

/**
 * What a BillingConnector reports. Every call arrives on the main thread.
 */
public interface BillingEventListener {

    /** The products the connector was given, as the store describes them. */
    void onProductsFetched(List<ProductInfo> productDetails);

    /** The purchases of this type the account already owns; the list may be empty. */
    void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases);

    /** Purchases just completed by a purchase flow. */
    void onProductsPurchased(List<PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
