/*
 * Presenter contract for the email screen: load the stored address into the view, and validate and
 * submit a new one.
 */
package com.evlaza.android.ui.activity.user.update.email;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface EmailUpdateMvpPresenter<V extends EmailUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleLoad();
    void onHandleSave(String data);
}
