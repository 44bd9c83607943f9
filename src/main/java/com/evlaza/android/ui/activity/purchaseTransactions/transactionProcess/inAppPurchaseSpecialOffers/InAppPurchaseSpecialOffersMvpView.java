/*
 * The two outcomes the presenter reports back: purchase still pending, or confirmed by the server.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import com.evlaza.android.ui.base.BaseMvpView;

public interface InAppPurchaseSpecialOffersMvpView extends BaseMvpView {

    void confirmationOfPaymentInProgress();

    void confirmationPurchased();

}
