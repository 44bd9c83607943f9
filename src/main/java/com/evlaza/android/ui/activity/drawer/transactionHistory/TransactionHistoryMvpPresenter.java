/*
 * Declares the two requests the screen can make: load the history for a tab key, and upload local
 * purchase records to restore them.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.base.BaseMvpPresenter;

import java.util.List;

public interface TransactionHistoryMvpPresenter<V extends TransactionHistoryMvpView> extends BaseMvpPresenter<V> {

    void onHandleMyPurchaseHistory(String histype);

    void onRequestInAppRestore(List<PurchaseHistory> purchaseHistoryList);

}
