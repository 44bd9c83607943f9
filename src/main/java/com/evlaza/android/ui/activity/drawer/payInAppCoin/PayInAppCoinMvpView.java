package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * contract that connects in-app activity with its presenter
 */
public interface PayInAppCoinMvpView extends BaseMvpView {


    /**
     * Shown when a purchase arrives without a purchase token.
     */
    void confirmationOfPaymentInProgress();

    /**
     * Called after the server reports success. The activity then opens the confirmation screen and
     * closes itself.
     */
    void confirmationPurchased();
}
