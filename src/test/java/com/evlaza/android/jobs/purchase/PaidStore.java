package com.evlaza.android.jobs.purchase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.enums.PurchasedResult;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SubscriptionOfferDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A store that takes the money, for tests alone: it prices every product, and a purchase flow
 * completes at once with a new order id and token, then acknowledges the purchase (and consumes a
 * one-time product), as Play does for the app's autoAcknowledge and autoConsume. A cancelled flow
 * ends in USER_CANCELED; a pending one (a payment still to be made) completes with no purchase token
 * and is not acknowledged. Owned subscriptions are reported on connect, and cancelling one opens the
 * store's subscriptions page, as Play does.
 */
final class PaidStore implements BillingConnector.Store {

    enum Flow { PAY, CANCEL, PENDING }

    static final String COIN_PRICE = "199,99 ₺";
    static final String WEEK_PRICE = "29,99 ₺";
    static final String MONTH_PRICE = "89,99 ₺";
    static final String THREE_MONTHS_PRICE = "219,99 ₺";

    Flow flow = Flow.PAY;
    /** The products whose purchase flows were launched, in order. */
    final List<String> launched = Collections.synchronizedList(new ArrayList<>());
    /** The subscriptions the account owns. */
    final List<PurchaseInfo> ownedSubscriptions = new ArrayList<>();
    private int orders;

    @Override
    public List<ProductInfo> queryProductDetails(ProductType type, List<String> productIds) {
        List<ProductInfo> details = new ArrayList<>();
        for (String id : productIds) {
            details.add(describe(id, type == ProductType.SUBS));
        }
        return details;
    }

    static ProductInfo describe(String id, boolean subscription) {
        if (!subscription) {
            return new ProductInfo(id, id, "inapp", COIN_PRICE, "TRY", null);
        }
        String price = id.contains("_h1_") ? WEEK_PRICE : id.contains("_m3_") ? THREE_MONTHS_PRICE : MONTH_PRICE;
        String period = id.contains("_h1_") ? "P1W" : id.contains("_m3_") ? "P3M" : "P1M";
        List<SubscriptionOfferDetails.PricingPhases> phases = new ArrayList<>();
        phases.add(new SubscriptionOfferDetails.PricingPhases(price, 1_000_000L, "TRY", period, 1, 0));
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new SubscriptionOfferDetails("base", null, "offer-token", phases));
        return new ProductInfo(id, id, "subs", null, null, offers);
    }

    @Override
    public List<PurchaseInfo> queryPurchases(ProductType type) {
        return type == ProductType.SUBS ? new ArrayList<>(ownedSubscriptions) : new ArrayList<>();
    }

    @Override
    public PurchasedResult isPurchased(ProductInfo product) {
        for (PurchaseInfo owned : ownedSubscriptions) {
            if (owned.getProduct().equals(product.getProduct())) {
                return PurchasedResult.YES;
            }
        }
        return PurchasedResult.NO;
    }

    @Override
    public void launchBillingFlow(BillingConnector connector, Activity activity, ProductInfo product,
                                  BillingEventListener listener) {
        launched.add(product.getProduct());
        if (flow == Flow.CANCEL) {
            listener.onBillingError(connector, new BillingResponse(ErrorType.USER_CANCELED, "cancelled"));
            return;
        }
        orders++;
        PurchaseInfo purchase = new PurchaseInfo(product.getProduct(), product,
                flow == Flow.PENDING ? "" : "token-" + product.getProduct() + "-" + orders,
                "GPA.test-" + System.nanoTime());
        if ("subs".equals(product.getType()) && flow == Flow.PAY) {
            ownedSubscriptions.add(purchase);
        }
        List<PurchaseInfo> purchases = new ArrayList<>();
        purchases.add(purchase);
        listener.onProductsPurchased(purchases);
        if (flow == Flow.PENDING) {
            return;
        }
        listener.onPurchaseAcknowledged(purchase);
        if ("inapp".equals(product.getType())) {
            listener.onPurchaseConsumed(purchase);
        }
    }

    @Override
    public void unsubscribe(BillingConnector connector, Activity activity, String productId,
                            BillingEventListener listener) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?sku=" + productId
                        + "&package=" + activity.getPackageName())));
    }
}
