/*
 * Wraps a BillingConnector so that one object sells consumable products and subscriptions, keeps a
 * cache of fetched product details and a list of known purchases, and forwards store events to a
 * single BillingCallback. The constructor connects at once, using an activity held weakly. The
 * connector then calls UnifiedBillingListener, which fills productInfoCache and purchaseHistory
 * and chooses which callback method to fire. The purchase methods check readiness and the activity
 * first, and report failures through the same onPurchaseError path the listener uses.
 * detectProductType decides the product kind for every filter and routing step, and cleanup, run
 * on lifecycle destroy, releases the connector and empties all state.
 */
package com.evlaza.android.service.billing;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evlaza.android.utils.AppConstants;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.enums.PurchasedResult;
import games.moisoni.google_iab.enums.SupportState;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Billing manager that handles both:
 * - In-App Products (one-time purchases)
 * - Subscriptions (recurring purchases)
 */
public class BillingManager implements DefaultLifecycleObserver {

    private static final String TAG = "BillingManager";

    /**
     * Held weakly so the manager does not keep an activity alive; each use re-reads it and stops
     * when it is null.
     */
    private WeakReference<Activity> activityRef;
    private BillingConnector billingConnector;
    /**
     * A single listener: setting a new one replaces the old one, and cleanup clears it.
     */
    private BillingCallback currentCallback;

    /**
     * Keyed by store product ID and rebuilt on each product fetch; until the first fetch arrives,
     * every lookup returns null.
     */
    private final ConcurrentHashMap<String, ProductInfo> productInfoCache = new ConcurrentHashMap<>();
    /**
     * Purchases from fetches and completed buys, in arrival order; callers only ever get copies or
     * filtered lists.
     */
    private final List<PurchaseInfo> purchaseHistory = new ArrayList<>();

    /**
     * Set on the first product fetch so that onBillingInitialized fires once per connection;
     * cleanup resets it.
     */
    private boolean isInitialized = false;

    /**
     * Connects immediately; if the activity is already gone, no connector is created and isReady
     * stays false.
     */
    public BillingManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        initialize();
    }

    public void setBillingCallback(BillingCallback callback) {
        this.currentCallback = callback;
    }

    private void initialize() {
        Activity activity = activityRef.get();
        if (activity == null) return;

        // Registers both ID lists so the connector can fetch their details and past purchases.
        // With auto-acknowledge and auto-consume set, this class never acknowledges or consumes
        // purchases itself; the listener only reports those events.
        billingConnector = new BillingConnector(activity, "YOUR_PLAY_LICENSE_KEY", null)
                .setSubscriptionIds(AppConstants.SUBSCRIPTION_IDS)
                .setConsumableIds(AppConstants.IN_APP_IDS)
                .autoAcknowledge()          // Auto acknowledge purchases
                .autoConsume()              // Auto consume consumables
                .enableLogging()
                .connect();

        // The listener is attached after connect() returns, and all store events reach this class
        // through UnifiedBillingListener.
        billingConnector.setBillingEventListener(new UnifiedBillingListener());
    }

    /**
     * Only swaps the weak reference; the connector keeps the activity it was built with, while
     * later purchases launch from the new one.
     */
    public void updateActivity(Activity newActivity) {
        this.activityRef = new WeakReference<>(newActivity);
    }

    /**
     * Check if billing is ready
     */
    public boolean isReady() {
        // False both before a connector exists and after cleanup sets it to null.
        return billingConnector != null && billingConnector.isReady();
    }

    /**
     * Purchase Subscription
     */
    public void purchaseSubscription(String subscriptionId) {
        // The order matters: readiness comes first because it needs a live connector, then the
        // activity, then device support. Each failure sends one onPurchaseError and stops.
        if (!validateBillingState()) return;

        Activity activity = activityRef.get();
        if (activity == null) {
            notifyError("Activity reference lost");
            return;
        }

        if (billingConnector.isSubscriptionSupported() != SupportState.SUPPORTED) {
            notifyError("Subscriptions not supported on this device");
            return;
        }

        // The outcome arrives later through onProductsPurchased or onBillingError, not as a return
        // value.
        billingConnector.subscribe(activity, subscriptionId, 0);
    }

    /**
     * Purchase In-App Product
     */
    public void purchaseInApp(String productId) {
        if (!validateBillingState()) return;

        Activity activity = activityRef.get();
        if (activity == null) {
            notifyError("Activity reference lost");
            return;
        }

        billingConnector.purchase(activity, productId);
    }

    /**
     * Cancel Subscription
     */
    public void cancelSubscription(String subscriptionId) {
        // Runs no readiness check; a lost activity makes this a silent no-op with no error
        // callback.
        Activity activity = activityRef.get();
        if (activity == null) return;

        billingConnector.unsubscribe(activity, subscriptionId);
    }

    /**
     * Get product info for UI display
     */
    public ProductInfo getProductInfo(String productId) {
        // Returns null until onProductsFetched has cached this ID.
        return productInfoCache.get(productId);
    }

    /**
     * Get all cached products
     */
    public List<ProductInfo> getAllProducts() {
        // A snapshot copy whose order follows the hash map, not the fetch order.
        return new ArrayList<>(productInfoCache.values());
    }

    /**
     * Check if product is already purchased
     */
    public boolean isPurchased(String productId) {
        // IDs that are unknown or not yet fetched report false without asking the connector; any
        // result other than YES (NO, not ready, not fetched yet) also counts as false.
        ProductInfo product = productInfoCache.get(productId);
        if (product == null) return false;

        return billingConnector.isPurchased(product) == PurchasedResult.YES;
    }

    /**
     * Get purchase history
     */
    public List<PurchaseInfo> getPurchaseHistory() {
        return new ArrayList<>(purchaseHistory);
    }

    /**
     * Check if it's a subscription product
     */
    public boolean isSubscriptionProduct(String productId) {
        return detectProductType(productId) == ProductTypeDetected.SUBSCRIPTION;
    }

    /**
     * Check if it's an in-app product
     */
    public boolean isInAppProduct(String productId) {
        return detectProductType(productId) == ProductTypeDetected.IN_APP;
    }

    /**
     * Detect product type from product ID pattern or configuration
     */
    private ProductTypeDetected detectProductType(String productId) {
        // Check explicit configuration first
        if (AppConstants.SUBSCRIPTION_IDS.contains(productId)) {
            return ProductTypeDetected.SUBSCRIPTION;
        }

        // Both list checks run before the substring fallback, so a configured in-app ID that
        // happens to contain "subs" is still IN_APP.
        if (AppConstants.IN_APP_IDS.contains(productId)) {
            return ProductTypeDetected.IN_APP;
        }

        // Fallback to pattern detection
        if (productId.contains("subs")) {
            // Fallback for IDs in neither list: "subs_standard_m1_v5" contains "subs" and maps to
            // SUBSCRIPTION, while "inapp_coin_1350" contains neither substring and falls through
            // to UNKNOWN. An ID containing both substrings is a subscription because "subs" is
            // tested first.
            return ProductTypeDetected.SUBSCRIPTION;
        }

        if (productId.contains("in_app")) {
            return ProductTypeDetected.IN_APP;
        }

        // UNKNOWN IDs match neither isSubscriptionProduct nor isInAppProduct.
        return ProductTypeDetected.UNKNOWN;
    }

    /**
     * Get active subscriptions
     */
    public List<PurchaseInfo> getActiveSubscriptions() {
        // Keeps history entries classed as subscriptions that the connector still reports as
        // purchased; entries without product info are skipped.
        List<PurchaseInfo> subscriptions = new ArrayList<>();

        for (PurchaseInfo purchase : purchaseHistory) {
            ProductInfo productInfo = purchase.getProductInfo();
            if (productInfo != null &&
                    detectProductType(productInfo.getProduct()) == ProductTypeDetected.SUBSCRIPTION &&
                    billingConnector.isPurchased(productInfo) == PurchasedResult.YES) {
                subscriptions.add(purchase);
            }
        }

        return subscriptions;
    }

    /**
     * Get purchased in-app products
     */
    public List<PurchaseInfo> getPurchasedInAppProducts() {
        // Uses the same filter as getActiveSubscriptions but for IN_APP, so UNKNOWN IDs appear in
        // neither list.
        List<PurchaseInfo> inAppProducts = new ArrayList<>();

        for (PurchaseInfo purchase : purchaseHistory) {
            ProductInfo productInfo = purchase.getProductInfo();
            if (productInfo != null &&
                    detectProductType(productInfo.getProduct()) == ProductTypeDetected.IN_APP &&
                    billingConnector.isPurchased(productInfo) == PurchasedResult.YES) {
                inAppProducts.add(purchase);
            }
        }

        return inAppProducts;
    }

    // ==================== BILLING LISTENER ====================

    private class UnifiedBillingListener implements BillingEventListener {

        @Override
        public void onProductsFetched(List<ProductInfo> productDetails) {
            // The cache is replaced, not merged, so products missing from this fetch disappear
            // from getProductInfo.
            productInfoCache.clear();
            for (ProductInfo product : productDetails) {
                productInfoCache.put(product.getProduct(), product);
            }

            // Only the first fetch since construction or cleanup signals initialization, and it
            // fires before onProductsFetched for the same batch.
            if (!isInitialized) {
                isInitialized = true;
                if (currentCallback != null) {
                    currentCallback.onBillingInitialized();
                }
            }

            // Notify callback
            if (currentCallback != null) {
                currentCallback.onProductsFetched(productDetails);
            }
        }

        @Override
        public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
            // Clear existing purchases of this type
            if (productType == ProductType.INAPP) {
                // Clear all in-app purchase history
                Iterator<PurchaseInfo> iterator = purchaseHistory.iterator();
                // Drops only earlier in-app entries so the fresh fetch replaces them; subscription
                // entries, entries with null product info and UNKNOWN IDs are kept.
                while (iterator.hasNext()) {
                    PurchaseInfo purchase = iterator.next();
                    ProductInfo productInfo = purchase.getProductInfo();
                    if (productInfo != null &&
                            detectProductType(productInfo.getProduct()) == ProductTypeDetected.IN_APP) {
                        iterator.remove();
                    }
                }
            } else if (productType == ProductType.SUBS) {
                // Clear all subscription purchase history
                Iterator<PurchaseInfo> iterator = purchaseHistory.iterator();
                // The mirror case: only entries detected as subscriptions are removed, and
                // everything else stays.
                while (iterator.hasNext()) {
                    PurchaseInfo purchase = iterator.next();
                    ProductInfo productInfo = purchase.getProductInfo();
                    if (productInfo != null &&
                            detectProductType(productInfo.getProduct()) == ProductTypeDetected.SUBSCRIPTION) {
                        iterator.remove();
                    }
                }
            }

            // Add new purchases
            purchaseHistory.addAll(purchases);

            // Each fetched purchase is checked after it is stored, so the restore callbacks see
            // the updated history.
            for (PurchaseInfo purchase : purchases) {
                validatePurchase(purchase, productType);
            }
        }

        @Override
        public void onProductsPurchased(List<PurchaseInfo> purchases) {
            // Every purchase is recorded in history, including ones without product info.
            for (PurchaseInfo purchase : purchases) {
                purchaseHistory.add(purchase);
                ProductInfo productInfo = purchase.getProductInfo();

                if (productInfo!=null){
                    String productId = productInfo.getProduct();
                    // Used only for logging, and UNKNOWN IDs are labelled IN_APP here.
                    String productType = detectProductType(productInfo.getProduct()) == ProductTypeDetected.SUBSCRIPTION ? "SUBS" : "IN_APP";

                    Log.d(TAG, "Purchase completed: " + purchase.getProduct() + " Type: " + productType);
                    if (currentCallback != null) {
                        // Notify callback
                        if (detectProductType(productId) == ProductTypeDetected.SUBSCRIPTION) {
                            // Subscriptions go to onSubscriptionPurchaseCompleted; IN_APP and
                            // UNKNOWN IDs go to onPurchaseCompleted.
                            currentCallback.onSubscriptionPurchaseCompleted(purchase);
                        } else {
                            Log.d(TAG, "Purchase completed2: " + purchase.getProduct() + " Type: " + productType);
                            currentCallback.onPurchaseCompleted(purchase);
                        }
                    }


                }else if (currentCallback != null) {
                    // Without product info the type cannot be detected, so the purchase is
                    // reported as a one-time purchase.
                    currentCallback.onPurchaseCompleted(purchase);
                }
            }
        }

        @Override
        public void onPurchaseAcknowledged(PurchaseInfo purchase) {
            ProductInfo productInfo = purchase.getProductInfo();
            // The subscription flag only chooses the log wording; both kinds get the same
            // callback.
            boolean isSubscription = productInfo != null
                    && detectProductType(productInfo.getProduct()) == ProductTypeDetected.SUBSCRIPTION;
            Log.d(TAG, (isSubscription ? "Subscription" : "In-App") + " purchase acknowledged: " + purchase.getProduct());

            // Notify callback
            if (currentCallback != null) {
                currentCallback.onPurchaseAcknowledged(purchase);
            }
        }

        @Override
        public void onPurchaseConsumed(PurchaseInfo purchase) {
            Log.d(TAG, "In-App purchase consumed: " + purchase.getProduct());

            // Notify callback
            if (currentCallback != null) {
                currentCallback.onPurchaseConsumed(purchase);
            }
        }

        @Override
        public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
            String errorMessage = getBillingErrorMessage(response);

            // Notify callback
            if (currentCallback != null) {
                // The callback fires for every error, including user cancellation; only the log
                // level below depends on the error type.
                currentCallback.onPurchaseError(errorMessage);
            }

            // Only log non-user-cancellation errors as errors
            if (response.getErrorType() != ErrorType.USER_CANCELED) {
                Log.e(TAG, "Billing error: " + errorMessage);
            } else {
                Log.d(TAG, "User canceled purchase");
            }
        }

        /**
         * Runs for each purchase from a purchased-products fetch and turns store-confirmed ones
         * into restore callbacks. A type mismatch logs a warning and returns with no callback. For
         * example, an UNKNOWN ID fetched as SUBS gives an actual type of "IN_APP" against an
         * expected "SUBS", so it is skipped.
         */
        private void validatePurchase(PurchaseInfo purchase, ProductType expectedType) {
            ProductInfo productInfo = purchase.getProductInfo();
            if (productInfo == null) return;

            String actualType = detectProductType(productInfo.getProduct()) == ProductTypeDetected.SUBSCRIPTION ? "SUBS" : "IN_APP";
            // Any product type other than SUBS counts as IN_APP.
            String expectedTypeName = expectedType == ProductType.SUBS ? "SUBS" : "IN_APP";

            // Verify product type matches expectations
            if (!actualType.equals(expectedTypeName)) {
                Log.w(TAG, "Product type mismatch for: " + productInfo.getProduct() +
                        " Expected: " + expectedType + " Actual: " + actualType);
                return;
            }

            // Verify purchase is valid and active
            PurchasedResult result = billingConnector.isPurchased(productInfo);

            // Only YES leads to a callback; the other results are just logged, so a purchase
            // checked before the connector is ready is not restored by this call.
            switch (result) {
                case YES:
                    Log.d(TAG, (expectedType == ProductType.SUBS ? "Subscription" : "In-App") +
                            " purchase validated: " + productInfo.getProduct());

                    // Notify callback of successful restoration
                    if (currentCallback != null) {
                        if (expectedType == ProductType.SUBS) {
                            currentCallback.onSubscriptionRestored(purchase);
                        } else {
                            currentCallback.onInAppPurchaseRestored(purchase);
                        }
                    }
                    break;

                case NO:
                    Log.w(TAG, "Purchase not valid: " + productInfo.getProduct());
                    break;

                case CLIENT_NOT_READY:
                    Log.w(TAG, "Cannot validate purchase - client not ready");
                    break;

                case PURCHASED_PRODUCTS_NOT_FETCHED_YET:
                    Log.d(TAG, "Purchase validation pending for: " + productInfo.getProduct());
                    break;
            }
        }


        /**
         * Maps each error type to a fixed message for onPurchaseError; types not listed fall to
         * the default text.
         */
        private String getBillingErrorMessage(BillingResponse response) {
            switch (response.getErrorType()) {
                case CLIENT_NOT_READY:
                    return "Billing client is not ready";
                case CLIENT_DISCONNECTED:
                    return "Billing client disconnected";
                case PRODUCT_NOT_EXIST:
                    return "Product does not exist";
                case CONSUME_ERROR:
                    return "Error consuming purchase";
                case ACKNOWLEDGE_ERROR:
                    return "Error acknowledging purchase";
                case ACKNOWLEDGE_WARNING:
                    return "Purchase is pending - payment may take time to process";
                case FETCH_PURCHASED_PRODUCTS_ERROR:
                    return "Error fetching purchased products";
                case BILLING_ERROR:
                    return "Billing service error";
                case SERVICE_UNAVAILABLE:
                    return "Billing service is unavailable";
                case BILLING_UNAVAILABLE:
                    return "Billing is not available on this device";
                case ITEM_UNAVAILABLE:
                    return "Requested item is unavailable";
                case DEVELOPER_ERROR:
                    return "Developer error - check implementation";
                case ERROR:
                    return "Unknown billing error";
                case ITEM_ALREADY_OWNED:
                    return "Item is already owned";
                case ITEM_NOT_OWNED:
                    return "Item is not owned";
                case USER_CANCELED:
                    return "User canceled the purchase";
                default:
                    return "Unknown error occurred";
            }
        }
    }

    // ==================== UTILITY METHODS ====================

    private boolean validateBillingState() {
        if (!isReady()) {
            notifyError("Billing client not ready");
            return false;
        }
        return true;
    }

    /**
     * The shared failure path for the purchase methods: it logs the message and forwards it as
     * onPurchaseError, so callers see setup failures and store errors through one method.
     */
    private void notifyError(String message) {
        Log.e(TAG, message);
        if (currentCallback != null) {
            currentCallback.onPurchaseError(message);
        }
    }

    // ==================== LIFECYCLE MANAGEMENT ====================

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Runs when an observed lifecycle reaches its destroy state.
        cleanup();
    }

    /**
     * Afterwards the connector is null, so isReady is false and purchase methods report "Billing
     * client not ready". Because the callback is dropped too, those reports are only logged.
     */
    private void cleanup() {
        if (billingConnector != null) {
            billingConnector.release();
            billingConnector = null;
        }
        productInfoCache.clear();
        purchaseHistory.clear();
        currentCallback = null;
        isInitialized = false;
    }

    // ==================== ENUMS AND INTERFACES ====================

    private enum ProductTypeDetected {
        /**
         * The internal classification behind every filter and routing decision; UNKNOWN covers IDs
         * matched by neither list nor substring.
         */
        IN_APP,
        SUBSCRIPTION,
        UNKNOWN
    }

    /**
     * Unified callback interface for all billing events
     */
    public interface BillingCallback {
        /**
         * Every method is a no-op default, so an implementer overrides only the events it needs.
         */
        default void onBillingInitialized() {}
        default void onProductsFetched(List<ProductInfo> products) {}
        default void onPurchaseCompleted(PurchaseInfo purchase) {}
        default void onSubscriptionPurchaseCompleted(PurchaseInfo purchase) {}

        default void onPurchaseAcknowledged(PurchaseInfo purchase) {}
        default void onPurchaseConsumed(PurchaseInfo purchase) {}
        default void onPurchaseError(String error) {}

        // Called for purchases restored from the store
        default void onSubscriptionRestored(PurchaseInfo purchase) {}
        /**
         * Restore callbacks come only from validatePurchase, after a purchased-products fetch
         * confirms the purchase.
         */
        default void onInAppPurchaseRestored(PurchaseInfo purchase) {}
    }
}
