/*
 * Presenter contract for the coin screen: one method reports a completed purchase with referrer
 * details, the other passes a billing error message on.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;
import com.evlaza.android.ui.base.BaseMvpPresenter;

import games.moisoni.google_iab.models.PurchaseInfo;

public interface PayInAppCoinMvpPresenter<V extends PayInAppCoinMvpView> extends BaseMvpPresenter<V> {

    void onHandleInAppPurchase(PurchaseInfo purchase, RefererDetailsInfo refererDetailsInfo);

    void onHandleBillingError(String errorMessage);
}
