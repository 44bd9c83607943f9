/*
 * Calls the chat screen makes on its presenter: load chat pages, remove a conversation, check
 * premium, read the stored user id.
 */
package com.evlaza.android.ui.fragment.chat;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface ChatMvpPresenter<V extends ChatMvpView> extends BaseMvpPresenter<V> {
    void requestChatList(int pageNumber);
    void requestChatBackLoad(int pageNumber);
    void onHandleMessageRemove(String id);
    void onHandlePremiumCheck();
    String getCurrentUserId();
}
