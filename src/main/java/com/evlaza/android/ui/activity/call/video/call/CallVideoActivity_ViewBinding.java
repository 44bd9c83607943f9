package com.evlaza.android.ui.activity.call.video.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

/**
 * ButterKnife binding that assigns the three views of CallVideoActivity by id and clears them
 * again on unbind.
 */
public class CallVideoActivity_ViewBinding implements Unbinder {
  private CallVideoActivity target;

  public CallVideoActivity_ViewBinding(CallVideoActivity target) {
    // Uses the window's decor view as the search root, so it finds the views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CallVideoActivity_ViewBinding(CallVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.rejectCall = Utils.findRequiredViewAsType(source, R.id.rejectCall, "field 'rejectCall'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTxt'", TextView.class);
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.userProfile, "field 'userProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallVideoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectCall = null;
    target.userNameTxt = null;
    target.userProfile = null;
  }
}
