/*
 * Fills the five view fields of a chat-row ViewHolder from its inflated layout, and clears them
 * again on unbind. The constructor runs each lookup by ID in turn and stops with an error at the
 * first one that is missing.
 */
package com.evlaza.android.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChatAdapter.ViewHolder target;

    public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is absent and also when the view is not of the
        // given class.
        target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.chat_profile_image, "field 'userProfileImage'", ImageView.class);
        target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.chat_user_name, "field 'userNameTxt'", TextView.class);
        target.chatMessage = Utils.findRequiredViewAsType(source, R.id.chat_last_message, "field 'chatMessage'", TextView.class);
        target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_message_datetime, "field 'chatTime'", TextView.class);
        target.unReadCount = Utils.findRequiredViewAsType(source, R.id.chat_message_unread_count, "field 'unReadCount'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatAdapter.ViewHolder target = this.target;
        // target is set to null just after this check, so calling unbind twice throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userProfileImage = null;
        target.userNameTxt = null;
        target.chatMessage = null;
        target.chatTime = null;
        target.unReadCount = null;
    }
}
