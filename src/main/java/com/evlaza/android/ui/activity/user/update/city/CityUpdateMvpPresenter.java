/*
 * Operations the city screen asks of its presenter: load the stored city and save an entered one.
 */
package com.evlaza.android.ui.activity.user.update.city;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface CityUpdateMvpPresenter<V extends CityUpdateMvpView> extends BaseMvpPresenter<V> {
    void onHandleLoad();
    void onHandleSave(String city);
}
