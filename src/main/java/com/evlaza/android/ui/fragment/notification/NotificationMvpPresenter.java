/*
 * Presenter contract for the notification screen. It loads visitors, likes and paged friend
 * requests, and queries and consumes the blur in-app allowance. It also answers friend requests by
 * user id and status, marks notifications read, and reports premium state for the list rows.
 */
package com.evlaza.android.ui.fragment.notification;

import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface NotificationMvpPresenter<V extends NotificationMvpView> extends BaseMvpPresenter<V> {

     void requestVisitorList();
     void requestLikesList();
     void requestFriendRequestsList(int pageNumber);
     void InAppConsumption(OtherUserMvpPresenter.RemainingType attribute);
     void getInAppProductRemaining(OtherUserMvpPresenter.RemainingType attribute);
     void onHandleRequestFriendShip(int id, int status);
     void onHandleNotificationRead();
     boolean isPremium();

}
