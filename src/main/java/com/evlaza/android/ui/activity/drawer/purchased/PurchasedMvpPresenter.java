/*
 * Declares the presenter contract for the purchased screen and adds nothing to the base contract.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface PurchasedMvpPresenter<V extends PurchasedMvpView> extends BaseMvpPresenter<V> {
}
