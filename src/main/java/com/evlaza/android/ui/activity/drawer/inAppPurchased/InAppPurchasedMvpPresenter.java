/*
 * Presenter contract for the purchase result screen, adding nothing to BaseMvpPresenter.
 */
package com.evlaza.android.ui.activity.drawer.inAppPurchased;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface InAppPurchasedMvpPresenter<V extends InAppPurchasedMvpView> extends BaseMvpPresenter<V> {
}
