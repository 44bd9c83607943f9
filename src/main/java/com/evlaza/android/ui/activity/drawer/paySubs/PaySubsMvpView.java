/*
 * Declares the two confirmation callbacks the subscription screen shows to the user.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import com.evlaza.android.ui.base.BaseMvpView;

public interface PaySubsMvpView extends BaseMvpView {
    void confirmationOfPaymentInProgress();

    void confirmationPurchased();
}
