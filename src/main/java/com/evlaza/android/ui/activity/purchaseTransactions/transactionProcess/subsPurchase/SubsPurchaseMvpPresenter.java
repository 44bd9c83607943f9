/*
 * Presenter contract for the subscription screen: takes a completed purchase to process, or a
 * billing error to report.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

public interface SubsPurchaseMvpPresenter<V extends SubsPurchaseMvpView> extends BaseMvpPresenter<V> {
    void onHandlePremium(PurchaseInfo purchaseInfo);
    void onHandleBillingError(String error);
}
