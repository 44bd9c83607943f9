/*
 * Declares the requests the love-game screen sends: paging the card list, swipe results with a
 * status, and block, unblock and complaint against a target id, plus a lookup of the current
 * user's id.
 */
package com.evlaza.android.ui.fragment.lovegame;

import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.utils.ReportBad;

public interface LoveGameMvpPresenter<V extends LoveGameMvpView> extends BaseMvpPresenter<V> {
    void requestLoveGameList(int pageNum);

    void requestSwipe(String targetId, int swipeStatus);

    void onHandleBlockUser(String targetId);

    void onHandleDeleteBlockUser(String targetId);

    void onHandleUserComplaint(ReportBad.Complaint complaintType, String targetId);

    String getCurrentUserId();

}
