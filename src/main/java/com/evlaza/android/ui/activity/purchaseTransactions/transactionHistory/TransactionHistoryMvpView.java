/*
 * Callbacks the presenter uses to answer the history screen: product lists for each tab, the coin
 * balance, the progress and success of a purchase confirmation, a restore result with the records
 * to mark, and a generic error.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface TransactionHistoryMvpView extends BaseMvpView {
    void onLoadSubsData(List<MyPurchaseHistoryResponse.Product> product);
    void onLoadInAppData(List<MyPurchaseHistoryResponse.Product> product);
    void onLoadBalanceData(MyPurchaseHistoryResponse.Balance balance);

    void confirmationOfPaymentInProgress();
    void confirmationPurchased();
    void onPurchaseResponseOK(String premiumActive, String tokenActive, String tokenUsed, List<PurchaseHistory> purchaseHistoryList);
    void onResponseError();
}
