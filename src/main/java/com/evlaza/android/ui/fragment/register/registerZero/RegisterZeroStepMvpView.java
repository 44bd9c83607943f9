/*
 * Callbacks the presenter uses to drive the registration start screen: navigation to step one,
 * step two or the main screen, the Google result, and showing the device sign-in option.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface RegisterZeroStepMvpView extends BaseMvpView {

    void openRegisterStepOneFragment(DataManager.LoggedInMode loggedInMode);

    void openRegisterStepTwoFragment();

    void openMainActivity();

    void openMainActivityForLogin();

    void updateUIForGoogle(GoogleSignInAccount account);

    void onHandleSuccessfulDeviceCheck(String deviceName);
}
