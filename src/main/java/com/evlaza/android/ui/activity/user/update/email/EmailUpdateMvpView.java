/*
 * View callbacks for the email screen: show the loaded address and react once an update succeeds.
 */
package com.evlaza.android.ui.activity.user.update.email;

import com.evlaza.android.ui.base.BaseMvpView;

public interface EmailUpdateMvpView extends BaseMvpView {


    void onLoadData(String email);
    void updateSuccessful();
}
