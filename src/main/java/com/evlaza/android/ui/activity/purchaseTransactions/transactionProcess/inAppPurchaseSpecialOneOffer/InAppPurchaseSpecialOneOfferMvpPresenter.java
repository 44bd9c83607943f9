package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

/**
 * Presenter contract for the offer screen: it takes a completed purchase to report to the server
 * and a billing error message to pass on.
 */
public interface InAppPurchaseSpecialOneOfferMvpPresenter<V extends InAppPurchaseSpecialOneOfferMvpView> extends BaseMvpPresenter<V> {

    void onHandleInAppPurchase(PurchaseInfo purchase);

    void onHandleBillingError(String error);

}
