/*
 * Single callback that hands the stored city to the screen.
 */
package com.evlaza.android.ui.activity.user.update.city;

import com.evlaza.android.ui.base.BaseMvpView;

public interface CityUpdateMvpView extends BaseMvpView {
    void onLoadData(String city);
}
