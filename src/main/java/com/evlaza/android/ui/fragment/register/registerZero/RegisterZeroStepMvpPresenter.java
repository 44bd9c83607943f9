/*
 * Actions the registration start screen asks its presenter to perform: open the phone or email
 * flows, register with Facebook or Google data, check or log in with the device, and report policy
 * or social-account errors. The type parameter ties the presenter to a view that implements this
 * step's view interface.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import android.content.Context;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface RegisterZeroStepMvpPresenter<V extends RegisterZeroStepMvpView> extends BaseMvpPresenter<V> {

    void onOpenRegisterWithPhoneNumberStepOneFragment();

    void onOpenRegisterWithEmailAddressStepOneFragment();

    void onHandleUpdateUIForGoogle(GoogleSignInAccount account);

    /**
     * The social registration methods take a context, the login mode, the profile name, email and
     * id, the push token, and whether the policy box was ticked.
     */
    void onOpenRegisterWithFacebook(Context context, DataManager.LoggedInMode loggedInMode, String facebookName, String facebookEmail, String facebookID, String notificationCurrentToken, boolean boolAcceptPolicy);

    void onOpenRegisterWithGoogle(Context context, DataManager.LoggedInMode loggedInMode, String name, String email, String id, String notificationCurrentToken, boolean boolAcceptPolicy);

    void checkDeviceForLogin(Context context);

    void onLoginWithDeviceId(Context context, String notificationCurrentToken);

    void onErrorAcceptPolicy();

    void onErrorSocialAccount();
}
