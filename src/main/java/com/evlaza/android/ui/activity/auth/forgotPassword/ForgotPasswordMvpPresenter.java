/*
 * Contract the screen uses to request a password reset, with valueType telling whether
 * contactValue is an e-mail address or a phone number.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import android.content.Context;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface ForgotPasswordMvpPresenter<V extends ForgotPasswordMvpView> extends BaseMvpPresenter<V> {
    void onHandleForgotPassword(Context context, String contactValue, String valueType);
}
