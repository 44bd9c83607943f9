/*
 * Declares what a gender update screen asks of its presenter: load the stored gender, and save a
 * chosen one.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface GenderUpdateMvpPresenter<V extends GenderUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleLoad();

    void onHandleSave(DataManager.Gender gender);
}
