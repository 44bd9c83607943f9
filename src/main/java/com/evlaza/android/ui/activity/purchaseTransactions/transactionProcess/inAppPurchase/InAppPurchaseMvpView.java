/*
 * Declares the view callbacks a purchase presenter uses to report a payment still pending or a
 * purchase confirmed.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import com.evlaza.android.ui.base.BaseMvpView;

public interface InAppPurchaseMvpView extends BaseMvpView {

    void confirmationOfPaymentInProgress();

    void confirmationPurchased();
}
