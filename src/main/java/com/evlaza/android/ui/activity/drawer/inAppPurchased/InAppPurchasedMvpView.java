/*
 * View contract through which the presenter hands the screen a username.
 */
package com.evlaza.android.ui.activity.drawer.inAppPurchased;

import com.evlaza.android.ui.base.BaseMvpView;

public interface InAppPurchasedMvpView  extends BaseMvpView {
    void onHandleLoadUser(String username);
}
