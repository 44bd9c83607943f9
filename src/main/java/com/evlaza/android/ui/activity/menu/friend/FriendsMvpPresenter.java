/*
 * Declares the presenter operations for the friends screen: loading a page with or without a
 * loading indicator, and changing friendship status.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface FriendsMvpPresenter<V extends FriendsMvpView> extends BaseMvpPresenter<V> {
    void requestFriendShipBackLoad(int pageNumber);

    void requestFriendShipList(int pageNumber);

    void onHandleRequestFriendShip(int otherUserId, int friendStatus);
}
