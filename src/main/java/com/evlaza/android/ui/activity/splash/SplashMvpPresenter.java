/*
 * Contract for the splash presenter: pick the next screen, sync the notification token, and report
 * login state.
 */
package com.evlaza.android.ui.activity.splash;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends BaseMvpPresenter<V> {

    void decideNextActivity();
    void onHandleUpdateToken();
    boolean isLogin();

}
