/*
 * View contract the subscription presenter uses to display the user's name.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import com.evlaza.android.ui.base.BaseMvpView;

public interface SubsOrderSuccessMvpView extends BaseMvpView {

    void onHandleLoadUser(String username);
}
