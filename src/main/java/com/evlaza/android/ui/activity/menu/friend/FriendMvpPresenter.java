/*
 * Declares the calls FriendActivity makes on its presenter: paged list loads by tab key and
 * zero-based page, the blur balance lookup and consumption, the premium flag and friend actions.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface FriendMvpPresenter<V extends FriendMvpView> extends BaseMvpPresenter<V> {

    void requestFriendShipList(String selectedTab, int pageNumber);

    void getInAppProductBalance(DataManager.ConsumptionType consumptionType);
    void InAppConsumption(DataManager.ConsumptionType consumptionType);
    boolean isPremium();

    void onHandleRequestFriendShip(String otherUserId, int friendStatus);

    void requestFriendShipBackLoad(String selectedTab, int pageNumber);

}
