/*
 * Declares the view contract for the purchased screen, with a callback that receives the user's
 * name.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import com.evlaza.android.ui.base.BaseMvpView;

public interface PurchasedMvpView extends BaseMvpView {
    void onHandleLoadUser(String username);
}
