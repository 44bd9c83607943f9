/*
 * Typed presenter contract for the subscription success view, with no extra methods.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface subsOrderSuccessMvpPresenter<V extends SubsOrderSuccessMvpView> extends BaseMvpPresenter<V> {




}
