/*
 * Callbacks MainPresenter uses to update MainActivity: badge counts, the profile tab icon, the
 * discounted-product dialog and the video and voice accept-call screens.
 */
package com.evlaza.android.ui.main;

import android.graphics.drawable.Drawable;

import com.evlaza.android.ui.base.BaseMvpView;

public interface MainMvpView extends BaseMvpView {

    void setBadgeMessages (int getUnReadMessageCount);

    void onHandleOpenAcceptCallVideo (String channelID, String callToken);

    void onHandleOpenAcceptCallVoice (String channelID, String callToken);

    void onHandleShowDiscountedProductDialog ();

    void setBadgeNotifications (int getUnSeenOther);

    void setBadgeVisitor (int getUnSeenVisitor);

    void setBadgeLikes (int getUnSeenLikes);

    void setBadgeFriendship (int getUnSeenFriendship);

    void setBadgeKiss (int getUnSeenKiss);

    void getMenuProfileImage (Drawable getUnSeenKiss);
}
