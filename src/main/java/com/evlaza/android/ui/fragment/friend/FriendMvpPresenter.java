/*
 * Declares what the friend screen can ask of its presenter: first or paged friendship loads,
 * setting a friendship status, premium checks, and reading or spending in-app balance.
 */
package com.evlaza.android.ui.fragment.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface FriendMvpPresenter<V extends FriendMvpView> extends BaseMvpPresenter<V> {
    void requestFriendShipList(String tab, int id);

    void requestFriendShipBackLoad(String tab, int id);

    void onHandleRequestFriendShip(String other, int status);

    void onHandlePremiumCheck();

    boolean isPremium();

    void getInAppProductBalance(DataManager.ConsumptionType type);

    void InAppConsumption(DataManager.ConsumptionType type);
}
