/*
 * Declares what the accept-call screen asks of its presenter: checking and spending coin balance,
 * sending a coin gift, resolving the other user's id and reading premium status.
 */
package com.evlaza.android.ui.activity.call.video.accept;

import com.evlaza.android.ui.base.BaseMvpPresenter;

/**
 * This is the presenter interface of the AcceptCallVideo Activity.
 */

public interface AcceptCallVideoMvpPresenter<V extends AcceptCallVideoMvpView> extends BaseMvpPresenter<V> {

    void onHandleInAppProductBalance();

    void onHandleCoinConsumption(int totalDuration);

    void onHandleSendGiftCoin(String userId, int amount, String giftName);

    String getOtherUserId(String channelId);

    boolean isPremium();
}
