/*
 * Callbacks for subscription billing: product details fetched, owned purchases fetched, new
 * purchases, acknowledgement or consumption of one purchase, and the success or failure of a
 * payment.
 */
package com.evlaza.android.service.internal.billing;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

public interface SubsBillingListener {
    //===================================== Subs
    void onHandleSubsProductsFetched(List<ProductInfo> productDetails);

    void onHandleSubsPurchasedProductsFetched(List<PurchaseInfo> purchases);

    void onHandleSubsProductsPurchased(List<PurchaseInfo> purchases);

    void onHandleSubsPurchaseAcknowledged(PurchaseInfo purchase);

    void onHandleSubsPurchaseConsumed(PurchaseInfo purchaseInfo);

    //============ Subs purchases actions
    void onPaySubsError(String errorMessage);

    void onResponseSubsSuccessful(PurchaseInfo item);
}
