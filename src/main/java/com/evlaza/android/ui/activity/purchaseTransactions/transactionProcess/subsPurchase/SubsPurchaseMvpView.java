/*
 * Callbacks the presenter uses to show a payment-pending dialog or the success screen.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import com.evlaza.android.ui.base.BaseMvpView;

public interface SubsPurchaseMvpView extends BaseMvpView {
    void confirmationOfPaymentInProgress();

    void confirmationPurchased();
}
