/*
 * View contract through which the drawer presenter passes a DataManager.VerifyStatus to isPremium.
 */
package com.evlaza.android.ui.activity.drawer.main;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpView;

public interface DrawerMvpView extends BaseMvpView {
    void isPremium(DataManager.VerifyStatus verifyStatus);
}
