/*
 * View contract the in-app success presenter calls to show the user's name.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import com.evlaza.android.ui.base.BaseMvpView;

public interface InAppOrderSuccessMvpView extends BaseMvpView {

    void onHandleLoadUser(String username);
}
