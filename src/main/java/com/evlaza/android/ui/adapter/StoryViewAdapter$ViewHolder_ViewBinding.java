/*
 * Connects a StoryViewAdapter.ViewHolder to the views in its item layout. The constructor looks up
 * three required views by id in the source view and assigns them to the holder's fields. unbind
 * sets those fields back to null. unbind works only once: the first call clears the target
 * reference, and a second call throws IllegalStateException.
 */
package com.evlaza.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;

public class StoryViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoryViewAdapter.ViewHolder target;

  public StoryViewAdapter$ViewHolder_ViewBinding(StoryViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.circle_profile_image, "field 'userProfileImage'", LoaderImageView.class);
    target.circleFrame = Utils.findRequiredView(source, R.id.circle_frame, "field 'circleFrame'");
    target.addStory = Utils.findRequiredViewAsType(source, R.id.add_story, "field 'addStory'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoryViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileImage = null;
    target.circleFrame = null;
    target.addStory = null;
  }
}
