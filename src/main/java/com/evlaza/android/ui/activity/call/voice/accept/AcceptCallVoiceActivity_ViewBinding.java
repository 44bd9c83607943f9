package com.evlaza.android.ui.activity.call.voice.accept;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the four views of AcceptCallVoiceActivity, and unbind clears them again.
 */
public class AcceptCallVoiceActivity_ViewBinding implements Unbinder {
  private AcceptCallVoiceActivity target;

  public AcceptCallVoiceActivity_ViewBinding(AcceptCallVoiceActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptCallVoiceActivity_ViewBinding(AcceptCallVoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.userProfile, "field 'userProfile'", ImageView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.callDuration, "field 'callDuration'", TextView.class);
    target.sendGiftButton = Utils.findRequiredViewAsType(source, R.id.sendGiftButton, "field 'sendGiftButton'", MaterialButton.class);
    target.endCallButton = Utils.findRequiredViewAsType(source, R.id.endCallButton, "field 'endCallButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AcceptCallVoiceActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfile = null;
    target.callDuration = null;
    target.sendGiftButton = null;
    target.endCallButton = null;
  }
}
