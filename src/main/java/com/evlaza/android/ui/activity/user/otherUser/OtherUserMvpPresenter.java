/*
 * Presenter contract for another user's profile. It covers kisses, friendship requests, gallery
 * loading, blocking and unblocking, complaints and coin consumption, and reports outcomes back
 * through OtherUserMvpView.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.utils.ReportBad;

public interface OtherUserMvpPresenter<V extends OtherUserMvpView> extends BaseMvpPresenter<V> {


    boolean isPremium();

    void sendKissToUser(String otherUserId);

    void onHandleInAppProductBalance(DataManager.ConsumptionType consumptionType);

    /**
     * requestType is a plain int, and the implementing presenter decides which values it accepts.
     */
    void onHandleRequestFriendShip(String otherUserId, int requestType);

    void onHandleGalleryData(String otherUserId);

    void onHandleBlockUser(String otherUserId);

    void onHandleDeleteBlockUser(String otherUserId);

    String getCurrentUserId();

    void onHandleConsumptionForSocial(String otherUserId);

    void onHandleUserComplaint(ReportBad.Complaint complaint, String comment);
}
