/*
 * Presenter contract for the password screen: validate and submit a change of password, and load
 * the screen's data.
 */
package com.evlaza.android.ui.activity.user.update.password;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface PasswordUpdateMvpPresenter<V extends PasswordUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleSave(String currentPass, String newPass, String newPassAgain);

    void onHandleLoad();
}
