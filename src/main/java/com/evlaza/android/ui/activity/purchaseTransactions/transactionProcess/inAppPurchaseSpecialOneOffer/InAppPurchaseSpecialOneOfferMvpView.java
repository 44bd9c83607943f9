package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * Callbacks the presenter uses to show a pending-payment notice or move on to the success screen.
 */
public interface InAppPurchaseSpecialOneOfferMvpView extends BaseMvpView {

    void confirmationOfPaymentInProgress();

    void confirmationPurchased();

}
