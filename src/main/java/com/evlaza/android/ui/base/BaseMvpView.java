/*
 * Operations a presenter may call on its view: loading state, keyboard, network check, messages
 * and errors as text or string resources, logout after a failed token refresh, immersive mode, and
 * a retry signal after re-authorization.
 */
package com.evlaza.android.ui.base;

import androidx.annotation.StringRes;

public interface BaseMvpView {

    void showLoading();

    void hideLoading();

    void hideKeyboard();

    boolean isNetworkConnected();

    void showMessage(String message);

    void onError(String message);

    void showMessage(@StringRes int resId);

    void onError(int resId);

    void failedToRefreshToken();

    void hideSystemUI();

    void authorizationSuccessful(String callEndPoint);
}
