/*
 * Calls the activity makes on its presenter: pass over a completed purchase, or report a billing
 * error message.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

public interface InAppPurchaseSpecialOffersMvpPresenter<V extends InAppPurchaseSpecialOffersMvpView> extends BaseMvpPresenter<V> {
    void onHandleInAppPurchase(PurchaseInfo purchaseInfo);

    void onHandleBillingError(String error);
}
