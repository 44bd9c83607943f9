package com.evlaza.android.ui.activity.call.video.accept;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * This is the MvpView of the AcceptCallVideo Activity.
 */

public interface AcceptCallVideoMvpView extends BaseMvpView {

    /**
     * Called when the balance is above the call cost.
     */
    void haveBalance();

    void insufficientBalance();

    void onSuccessfulSpentCoin();

    /**
     * giftName is the name passed with the send request.
     */
    void onSuccessfulGift(String giftName);

    void onErrorGift(String giftName);
}
