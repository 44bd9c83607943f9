/*
 * Callbacks the presenter uses to move the first registration screen forward or to change what it
 * shows.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import com.evlaza.android.ui.base.BaseMvpView;

public interface RegisterOneStepMvpView extends BaseMvpView {
    void openRegisterStepTwoFragment();

    void onHandleSuccessfulDeviceCheck(final String userName);

    void openMainActivity();
}
