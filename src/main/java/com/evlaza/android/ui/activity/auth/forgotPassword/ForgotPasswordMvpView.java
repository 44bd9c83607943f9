/*
 * View callback the presenter uses once the reset request succeeds.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import com.evlaza.android.ui.base.BaseMvpView;

public interface ForgotPasswordMvpView  extends BaseMvpView {
    void openLoginActivity();
}
