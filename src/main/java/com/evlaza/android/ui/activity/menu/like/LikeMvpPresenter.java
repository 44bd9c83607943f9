/*
 * Operations LikeActivity calls on its presenter: premium check, blur balance lookup, consumption,
 * and list request.
 */
package com.evlaza.android.ui.activity.menu.like;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface LikeMvpPresenter<V extends LikeMvpView> extends BaseMvpPresenter<V> {

    boolean isPremium();

    void getInAppProductBalance(DataManager.ConsumptionType consumptionType);

    void InAppConsumption(DataManager.ConsumptionType consumptionType);

    /**
     * LikeActivity passes its tab name, "match" or "likes", as subviewId.
     */
    void requestLikeList(String subviewId);
}
