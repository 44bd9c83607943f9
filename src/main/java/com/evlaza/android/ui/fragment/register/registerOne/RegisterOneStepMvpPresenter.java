/*
 * Operations the first registration screen calls on its presenter: finishing registration with the
 * raw form values, checking whether this device can sign in, and signing in with the device id.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import android.content.Context;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface RegisterOneStepMvpPresenter<V extends RegisterOneStepMvpView> extends BaseMvpPresenter <V>{
    void onOpenRegisterStepTwoFragment();

    /**
     * Every value arrives unvalidated. From the fragment, notificationCurrentToken is never null
     * and isAgeChecked is the checkbox state at the moment of the call.
     */
    void onHandleRegistrationFinish(final Context context,
                                    final DataManager.LoggedInMode loggedInMode,
                                    final String countryCode,
                                    final String phoneNumber,
                                    final String password,
                                    final String passwordAgain,
                                    final String emailAddress,
                                    final String idToken,
                                    final String notificationCurrentToken,
                                    final boolean isAgeChecked);

    void checkDeviceForLogin(final Context context);

    void onLoginWithDeviceId(final Context context, final String notificationToken);
}
