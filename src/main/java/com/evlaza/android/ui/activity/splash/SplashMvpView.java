/*
 * Screen changes the splash presenter asks for: main or register.
 */
package com.evlaza.android.ui.activity.splash;

import com.evlaza.android.ui.base.BaseMvpView;

public interface SplashMvpView extends BaseMvpView {

    void openMainActivity();
    void openRegisterActivity();

}
