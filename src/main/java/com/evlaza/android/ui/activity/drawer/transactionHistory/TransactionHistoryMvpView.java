/*
 * Lists the callbacks the presenter uses to return results: the coin balance, the product list for
 * a tab, the restore outcome together with the records it concerned, and a restore error.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface TransactionHistoryMvpView extends BaseMvpView {

    void onLoadSubsData(List<MyPurchaseHistoryResponse.Product> subs);

    void onLoadInAppData(List<MyPurchaseHistoryResponse.Product> inAppPurchase);

    void onLoadBalanceData(MyPurchaseHistoryResponse.Balance balance);

    void onPurchaseResponseOK(String premiumActive, String tokenActive, String tokenUsed, List<PurchaseHistory> purchaseHistoryList);

    void onResponseError();

}
