package com.evlaza.android.ui.activity.user.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

/**
 * ButterKnife binding that looks up the close button, player view and progress bar by id under a
 * root view, stores them in the activity's fields and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
public class VideoFullScreenActivity_ViewBinding implements Unbinder {
  private VideoFullScreenActivity target;

  public VideoFullScreenActivity_ViewBinding(VideoFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoFullScreenActivity_ViewBinding(VideoFullScreenActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw with the field
    // name in the message.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.fullscreenPlayerView = Utils.findRequiredViewAsType(source, R.id.fullscreen_player_view, "field 'fullscreenPlayerView'", PlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fullscreen_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoFullScreenActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.fullscreenPlayerView = null;
    target.progressBar = null;
  }
}
