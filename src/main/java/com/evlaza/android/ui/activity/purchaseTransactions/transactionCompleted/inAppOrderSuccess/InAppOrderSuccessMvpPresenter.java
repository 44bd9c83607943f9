/*
 * Typed presenter contract for the in-app order success view, adding nothing beyond the base.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface InAppOrderSuccessMvpPresenter<V extends InAppOrderSuccessMvpView> extends BaseMvpPresenter<V> {




}
