/*
 * Connects a chat row's ViewHolder to the views of its inflated layout. The constructor looks up
 * each view by its resource ID in the given source view and stores it in the matching holder
 * field, and unbind later sets every one of those fields to null. The target reference is the
 * state the two calls share: it is set on construction and cleared by the first unbind, so the
 * calls must run in that order and unbind may run only once.
 */
package com.evlaza.android.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;

public class ChatRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.ViewHolder target;
  /**
   * Each findRequiredViewAsType call throws if the ID is absent from source or the view found is
   * not of the requested class; the quoted field name only goes into that error message. The two
   * video containers are fetched with findRequiredView and stay plain View fields, matching how
   * the holder declares them.
   */
  @UiThread
  public ChatRoomAdapter$ViewHolder_ViewBinding(ChatRoomAdapter.ViewHolder target, View source) {
    this.target = target;
    target.leftFrameView = Utils.findRequiredViewAsType(source, R.id.chat_left_container, "field 'leftFrameView'", CardView.class);
    target.leftMessageText = Utils.findRequiredViewAsType(source, R.id.chat_left_message_text, "field 'leftMessageText'", TextView.class);
    target.leftCreationDate = Utils.findRequiredViewAsType(source, R.id.chat_left_creation_date, "field 'leftCreationDate'", TextView.class);
    target.leftMessageImage = Utils.findRequiredViewAsType(source, R.id.chat_left_message_image, "field 'leftMessageImage'", LoaderImageView.class);
    target.leftPlayerView = Utils.findRequiredViewAsType(source, R.id.chat_left_player_view, "field 'leftPlayerView'", PlayerView.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.chat_left_full_screen, "field 'fullscreenButton'", TextView.class);
    target.rightFrameView = Utils.findRequiredViewAsType(source, R.id.chat_right_container, "field 'rightFrameView'", CardView.class);
    target.rightMessageText = Utils.findRequiredViewAsType(source, R.id.chat_right_message_text, "field 'rightMessageText'", TextView.class);
    target.rightCreationDate = Utils.findRequiredViewAsType(source, R.id.chat_right_creation_date, "field 'rightCreationDate'", TextView.class);
    target.rightMessageImage = Utils.findRequiredViewAsType(source, R.id.chat_right_message_image, "field 'rightMessageImage'", LoaderImageView.class);
    target.rightPlayerView = Utils.findRequiredViewAsType(source, R.id.chat_right_player_view, "field 'rightPlayerView'", PlayerView.class);
    target.leftVideoPlayButton = Utils.findRequiredViewAsType(source, R.id.chat_left_video_play_button, "field 'leftVideoPlayButton'", ImageView.class);
    target.leftVideoPlayLabel = Utils.findRequiredViewAsType(source, R.id.chat_left_video_label, "field 'leftVideoPlayLabel'", TextView.class);
    target.rightVideoPlayButton = Utils.findRequiredViewAsType(source, R.id.chat_right_video_play_button, "field 'rightVideoPlayButton'", ImageView.class);
    target.rightVideoPlayLabel = Utils.findRequiredViewAsType(source, R.id.chat_right_video_label, "field 'rightVideoPlayLabel'", TextView.class);
    target.leftVideoContainer = Utils.findRequiredView(source, R.id.chat_left_video_container, "field 'leftVideoContainer'");
    target.rightVideoContainer = Utils.findRequiredView(source, R.id.chat_right_video_container, "field 'rightVideoContainer'");
  }

  /**
   * Clears this.target before the fields, so a second call hits the null check and throws instead
   * of running again. After it returns, all of the holder's view fields are null and must not be
   * touched until the holder is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.leftFrameView = null;
    target.leftMessageText = null;
    target.leftCreationDate = null;
    target.leftMessageImage = null;
    target.leftPlayerView = null;
    target.fullscreenButton = null;
    target.rightFrameView = null;
    target.rightMessageText = null;
    target.rightCreationDate = null;
    target.rightMessageImage = null;
    target.rightPlayerView = null;
    target.leftVideoPlayButton = null;
    target.leftVideoPlayLabel = null;
    target.rightVideoPlayButton = null;
    target.rightVideoPlayLabel = null;
    target.leftVideoContainer = null;
    target.rightVideoContainer = null;
  }
}
