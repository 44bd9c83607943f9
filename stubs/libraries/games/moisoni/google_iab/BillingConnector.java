// Stands in for games.moisoni.google_iab.BillingConnector of the google-iab billing library (a
// wrapper of Google Play Billing), which no registry serves. There is no store on this machine, so
// this connector talks to a store that answers unpaid: it knows the products it was given, finds
// no purchases and turns every purchase flow down. Only the members the app calls are here, plus
// setStore, through which a test may put another store in its place.
package games.moisoni.google_iab;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.enums.PurchasedResult;
import games.moisoni.google_iab.enums.SupportState;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects to the store, reports the products and the owned purchases, and starts purchase flows.
 * Everything is reported to the listener on the main thread, after the call that caused it has
 * returned, as the store's own answers arrive; so a listener set right after connect() still gets
 * the first reports.
 */
public class BillingConnector {

    private static final String TAG = "BillingConnector";

    private static volatile Store store = new UnpaidStore();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Reports go through this forwarder, so they reach whichever listener is set when they arrive.
    private final BillingEventListener events = new Forwarder();

    private List<String> subscriptionIds = Collections.emptyList();
    private List<String> consumableIds = Collections.emptyList();
    private boolean logging;
    private BillingEventListener listener;

    private boolean ready;
    private boolean purchasesFetched;
    private final List<ProductInfo> products = new ArrayList<>();

    /**
     * The key verifies the signatures of the store's purchases; the store here signs none. When a
     * lifecycle is given, the connector releases itself when it is destroyed.
     */
    public BillingConnector(Activity activity, String base64Key, Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    release();
                }
            });
        }
    }

    /**
     * Puts another store behind every connector, for tests; null puts back the unpaid one. A test
     * that sets a store must set null again when it ends.
     */
    public static void setStore(Store newStore) {
        store = newStore != null ? newStore : new UnpaidStore();
    }

    public BillingConnector setSubscriptionIds(List<String> subscriptionIds) {
        this.subscriptionIds = new ArrayList<>(subscriptionIds);
        return this;
    }

    public BillingConnector setConsumableIds(List<String> consumableIds) {
        this.consumableIds = new ArrayList<>(consumableIds);
        return this;
    }

    /**
     * Acknowledging follows a completed purchase, which belongs to the store's purchase flow: a
     * store that completes purchases reports the acknowledgement itself.
     */
    public BillingConnector autoAcknowledge() {
        return this;
    }

    /**
     * Consuming follows a completed purchase of a consumable, which belongs to the store's purchase
     * flow: a store that completes purchases reports the consumption itself.
     */
    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        logging = true;
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /**
     * Connects, then reports the products and, per product type that has ids, the purchases the
     * account owns.
     */
    public BillingConnector connect() {
        log("connecting");
        mainHandler.post(() -> {
            ready = true;
            Store current = store;
            products.clear();
            if (!subscriptionIds.isEmpty()) {
                products.addAll(current.queryProductDetails(ProductType.SUBS, subscriptionIds));
            }
            if (!consumableIds.isEmpty()) {
                products.addAll(current.queryProductDetails(ProductType.INAPP, consumableIds));
            }
            List<PurchaseInfo> subscriptions = subscriptionIds.isEmpty()
                    ? null : current.queryPurchases(ProductType.SUBS);
            List<PurchaseInfo> inApp = consumableIds.isEmpty()
                    ? null : current.queryPurchases(ProductType.INAPP);
            // isPurchased answers from here on, also inside the reports below.
            purchasesFetched = true;
            log("connected, products: " + products.size());
            events.onProductsFetched(new ArrayList<>(products));
            if (subscriptions != null) {
                events.onPurchasedProductsFetched(ProductType.SUBS, subscriptions);
            }
            if (inApp != null) {
                events.onPurchasedProductsFetched(ProductType.INAPP, inApp);
            }
        });
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public SupportState isSubscriptionSupported() {
        return ready ? SupportState.SUPPORTED : SupportState.DISCONNECTED;
    }

    /**
     * The offer index picks one of the subscription's offers; the store's flow is told only the
     * product.
     */
    public void subscribe(Activity activity, String productId, int offerIndex) {
        launch(activity, productId);
    }

    public void purchase(Activity activity, String productId) {
        launch(activity, productId);
    }

    public void unsubscribe(Activity activity, String productId) {
        log("unsubscribe " + productId);
        mainHandler.post(() -> store.unsubscribe(this, activity, productId, events));
    }

    public PurchasedResult isPurchased(ProductInfo productInfo) {
        if (!ready) {
            return PurchasedResult.CLIENT_NOT_READY;
        }
        if (!purchasesFetched) {
            return PurchasedResult.PURCHASED_PRODUCTS_NOT_FETCHED_YET;
        }
        return store.isPurchased(productInfo);
    }

    /**
     * Disconnects: no report reaches a listener afterwards, and the connector is not ready.
     */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        ready = false;
        purchasesFetched = false;
        listener = null;
        log("released");
    }

    private void launch(Activity activity, String productId) {
        log("purchase flow for " + productId);
        mainHandler.post(() -> {
            if (!ready) {
                events.onBillingError(this, new BillingResponse(ErrorType.CLIENT_NOT_READY,
                        "The billing client is not ready"));
                return;
            }
            for (ProductInfo product : products) {
                if (product.getProduct().equals(productId)) {
                    store.launchBillingFlow(this, activity, product, events);
                    return;
                }
            }
            events.onBillingError(this, new BillingResponse(ErrorType.PRODUCT_NOT_EXIST,
                    "No product " + productId));
        });
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /**
     * The store the connectors talk to. Its answers are asked on the main thread; a flow reports
     * its outcome through the listener it is given, which passes it on to the connector's listener
     * of the moment.
     */
    public interface Store {

        /** The products of this type among the ids, as the store describes them. */
        List<ProductInfo> queryProductDetails(ProductType type, List<String> productIds);

        /** The purchases of this type the account owns. */
        List<PurchaseInfo> queryPurchases(ProductType type);

        /** Whether the account owns the product. */
        PurchasedResult isPurchased(ProductInfo product);

        /** Runs a purchase flow for the product. */
        void launchBillingFlow(BillingConnector connector, Activity activity, ProductInfo product,
                               BillingEventListener listener);

        /** Cancels the account's subscription to the product. */
        void unsubscribe(BillingConnector connector, Activity activity, String productId,
                         BillingEventListener listener);
    }

    /**
     * The store of this machine: it describes each product by its id alone, with no name or price
     * to give, and sells nothing. So the account owns nothing, a purchase flow ends in
     * BILLING_UNAVAILABLE and there is no subscription to cancel.
     */
    private static final class UnpaidStore implements Store {

        @Override
        public List<ProductInfo> queryProductDetails(ProductType type, List<String> productIds) {
            List<ProductInfo> details = new ArrayList<>();
            for (String id : productIds) {
                if (type == ProductType.SUBS) {
                    details.add(new ProductInfo(id, id, "subs", null, null, new ArrayList<>()));
                } else {
                    details.add(new ProductInfo(id, id, "inapp", null, null, null));
                }
            }
            return details;
        }

        @Override
        public List<PurchaseInfo> queryPurchases(ProductType type) {
            return new ArrayList<>();
        }

        @Override
        public PurchasedResult isPurchased(ProductInfo product) {
            return PurchasedResult.NO;
        }

        @Override
        public void launchBillingFlow(BillingConnector connector, Activity activity, ProductInfo product,
                                      BillingEventListener listener) {
            listener.onBillingError(connector, new BillingResponse(ErrorType.BILLING_UNAVAILABLE,
                    "No store on this device sells " + product.getProduct()));
        }

        @Override
        public void unsubscribe(BillingConnector connector, Activity activity, String productId,
                                BillingEventListener listener) {
            listener.onBillingError(connector, new BillingResponse(ErrorType.ITEM_NOT_OWNED,
                    "No subscription to " + productId));
        }
    }

    private final class Forwarder implements BillingEventListener {

        @Override
        public void onProductsFetched(List<ProductInfo> productDetails) {
            if (listener != null) listener.onProductsFetched(productDetails);
        }

        @Override
        public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {
            if (listener != null) listener.onPurchasedProductsFetched(productType, purchases);
        }

        @Override
        public void onProductsPurchased(List<PurchaseInfo> purchases) {
            if (listener != null) listener.onProductsPurchased(purchases);
        }

        @Override
        public void onPurchaseAcknowledged(PurchaseInfo purchase) {
            if (listener != null) listener.onPurchaseAcknowledged(purchase);
        }

        @Override
        public void onPurchaseConsumed(PurchaseInfo purchase) {
            if (listener != null) listener.onPurchaseConsumed(purchase);
        }

        @Override
        public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
            if (listener != null) listener.onBillingError(billingConnector, response);
        }
    }
}
