/*
 * Presenter contract for the bank screen, adding nothing to BaseMvpPresenter.
 */
package com.evlaza.android.ui.activity.drawer.bank;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface BanksMvpPresenter<V extends BanksMvpView> extends BaseMvpPresenter<V> {
}
