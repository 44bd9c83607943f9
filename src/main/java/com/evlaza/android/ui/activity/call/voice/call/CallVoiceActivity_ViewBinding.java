/*
 * Looks up CallVoiceActivity's three view fields by id in the inflated layout and clears them
 * again on unbind.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class CallVoiceActivity_ViewBinding implements Unbinder {
  private CallVoiceActivity target;

  public CallVoiceActivity_ViewBinding(CallVoiceActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CallVoiceActivity_ViewBinding(CallVoiceActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, and names the field in the message.
    target.rejectCall = Utils.findRequiredViewAsType(source, R.id.rejectCall, "field 'rejectCall'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTxt'", TextView.class);
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.userProfile, "field 'userProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
    CallVoiceActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectCall = null;
    target.userNameTxt = null;
    target.userProfile = null;
  }
}
