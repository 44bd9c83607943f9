/*
 * Declares the name screen's presenter calls: load the stored name and save a new one.
 */
package com.evlaza.android.ui.activity.user.update.name;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface NameUpdateMvpPresenter<V extends NameUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleLoad();

    void onHandleSave(String userName);
}
