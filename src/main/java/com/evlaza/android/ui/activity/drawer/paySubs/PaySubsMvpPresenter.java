/*
 * Declares the two calls the subscription screen makes into its presenter: billing error text, and
 * a finished purchase with referer details that may be null.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;
import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

public interface PaySubsMvpPresenter<V extends PaySubsMvpView>
        extends BaseMvpPresenter<V> {

    void onHandleBillingError(String message);

    void onHandlePremium(PurchaseInfo purchaseInfo, RefererDetailsInfo refererDetailsInfo);

}
