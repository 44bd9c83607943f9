/*
 * Declares the presenter calls for an in-app purchase screen: one takes a completed billing
 * result, the other a billing error message.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

public interface InAppPurchaseMvpPresenter<V extends InAppPurchaseMvpView> extends BaseMvpPresenter<V> {

    void onHandleInAppPurchase(PurchaseInfo purchaseInfo);

    void  onHandleBillingError(String msg);
}
