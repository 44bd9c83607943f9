/*
 * Answers the presenter sends back to the chat screen: results for page 0, later pages, and the
 * current premium status.
 */
package com.evlaza.android.ui.fragment.chat;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.ChatResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface ChatMvpView extends BaseMvpView {
    void onResponseChat(List<ChatResponse.Data> data);
    void onResponseChatPaginate(List<ChatResponse.Data> data);
    void isPremium(DataManager.VerifyStatus verifyStatus);
}
