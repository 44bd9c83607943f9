package com.evlaza.android.ui.activity.auth.login;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * Callbacks the login presenter drives the login screen with.
 */
public interface LoginMvpView extends BaseMvpView {

    void onHandleSuccessfulDeviceCheck(String userName);

    void openMainActivity();
}
