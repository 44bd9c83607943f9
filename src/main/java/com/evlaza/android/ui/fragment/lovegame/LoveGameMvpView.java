/*
 * Declares the callbacks the presenter uses to answer the screen: the first and following pages of
 * cards, a prompt to open payment, and block, unblock and complaint success.
 */
package com.evlaza.android.ui.fragment.lovegame;

import com.evlaza.android.data.network.model.LoveGameResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface LoveGameMvpView extends BaseMvpView {
    void onResponseLoveGame(List<LoveGameResponse.Data> loveGameDataList);

    void onResponseLoveGamePaginate(List<LoveGameResponse.Data> loveGameDataList);

    void onOpenPayActivity();

    void onHandleUserBlockSuccessful();

    void onHandleDeleteUserBlockSuccessful();

    void complaintSuccessful();


}
