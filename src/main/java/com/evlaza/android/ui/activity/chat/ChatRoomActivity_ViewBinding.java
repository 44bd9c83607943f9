/*
 * Looks up the chat screen's views by resource id and stores them in fields of ChatRoomActivity,
 * then clears those fields again in unbind. Every lookup is a required one, so a missing id or a
 * view of the wrong class fails when the binding is constructed, not later when a field is used.
 */
package com.evlaza.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.evlaza.android.ui.component.AudioRecordView;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.chatRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_room_recycler, "field 'chatRoomRecyclerView'", RecyclerView.class);
    target.recordingView = Utils.findRequiredViewAsType(source, R.id.recordingView, "field 'recordingView'", AudioRecordView.class);
    // InfoTxt is looked up without a class check, so it receives a plain View and any view type is
    // accepted here.
    target.InfoTxt = Utils.findRequiredView(source, R.id.InfoTxt, "field 'InfoTxt'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was already
    // set to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing fields means even a partial failure below leaves this
    // binding marked as cleared.
    this.target = null;

    target.toolbar = null;
    target.toolbarCloseButton = null;
    target.toolbarTitle = null;
    target.chatRoomRecyclerView = null;
    target.recordingView = null;
    target.InfoTxt = null;
    target.headerTitle = null;
    target.profileImageView = null;
  }
}
