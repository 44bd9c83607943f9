package com.evlaza.android.ui.activity.auth.login;

import android.content.Context;

import com.evlaza.android.ui.base.BaseMvpPresenter;

/**
 * Presenter contract of the login screen: login with this device, a phone number or an e-mail
 * address and password, or a Google or Facebook account.
 */
public interface LoginMvpPresenter<V extends LoginMvpView> extends BaseMvpPresenter<V> {

    void checkDeviceForLogin(Context context);

    void onLoginWithDeviceId(Context context, String notificationCurrentToken);

    void onLoginWithPhoneNumber(Context context, String mobileNumber, String password, String notificationCurrentToken);

    void onLoginWithGoogle(Context context, String emailAddress, String idToken, String notificationCurrentToken);

    void onLoginWithFacebook(Context context, String emailAddress, String idToken, String notificationCurrentToken);

    void onErrorSocialAccount();

    void onLoginWithEmail(Context context, String emailAddress, String password, String notificationCurrentToken);
}
