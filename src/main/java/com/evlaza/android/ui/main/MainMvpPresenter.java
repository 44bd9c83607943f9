/*
 * Operations MainActivity asks of its presenter: routing call notifications, fetching badge
 * counts, sending the push token, reading the stored user id and loading the profile icon.
 */
package com.evlaza.android.ui.main;

import android.content.Context;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface MainMvpPresenter<V extends MainMvpView> extends BaseMvpPresenter<V> {

    void onNotificationState (String state, String channelID, String callToken);

    void onHandleNotificationBadge ();

    void onHandleNotificationBadgeUpdate();

    void onHandleUpdateToken ();

    String getUserId ();

    void onHandleMenuProfileImage (Context context);
}
