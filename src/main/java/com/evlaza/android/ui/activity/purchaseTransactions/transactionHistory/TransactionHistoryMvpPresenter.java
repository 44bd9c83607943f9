/*
 * Requests the presenter takes from the history screen: load one tab's history by its key, and
 * send stored purchase records for restore.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.base.BaseMvpPresenter;

import java.util.List;

public interface TransactionHistoryMvpPresenter<V extends TransactionHistoryMvpView> extends BaseMvpPresenter<V> {
    void onHandleMyPurchaseHistory(String selectedTab);
    void onRequestInAppRestore(List<PurchaseHistory> purchaseHistoryList);
}
