/*
 * Declares the actions the chat screen's presenter must handle: loading messages, sending text,
 * image, voice and video, recording and attachment events, reporting, blocking, coin gifts and
 * balance checks, plus queries about the current user. The type parameter ties each presenter to a
 * view implementing ChatRoomMvpView, so results flow back through that view's callbacks.
 */
package com.evlaza.android.ui.activity.chat;

import android.net.Uri;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.utils.ReportBad;

public interface ChatRoomMvpPresenter <V extends ChatRoomMvpView> extends BaseMvpPresenter<V> {
    void requestChatList(String id, int pos);

    void requestSendMessageText(String id, String txt);

    void requestSendMessageImage(String id, Uri image, int pos);

    void requestSendMessageVoice(String id, String voice);

    void requestSendMessageVideo(String id, Uri videoUri);

    void onAttachFile();

    void onRecordingStarted();

    void onRecordingCompleted();

    void onHandleUserReport(ReportBad.Complaint complaint, String id);

    void onHandleBlockUser(String id);

    void onHandleDeleteBlockUser(String id);

    void onHandleSendGiftCoin(String id, int coin, String id1);

    void onHandleInAppProductBalance(DataManager.ConsumptionType consumptionType);

    void requestProfileInfo();

    boolean isPremium();

    String getCurrentUserId();

    String getCurrentUserProfileImage();
}
