/*
 * Connects the fields of a FriendShipAdapter.ViewHolder to the views in its row layout and later
 * releases them, under the Butter Knife Unbinder contract. The constructor looks up each view id
 * under the given source view. If a view is missing or has the wrong type, the lookup fails and
 * names the field in its message. unbind nulls the same seven fields and may run only once per
 * binding.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class FriendShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get set. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private FriendShipAdapter.ViewHolder target;

  public FriendShipAdapter$ViewHolder_ViewBinding(FriendShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // friendCardView is typed as plain View, so only its presence is checked. The lookups below
    // also check each view against the given class.
    target.friendCardView = Utils.findRequiredView(source, R.id.friend_view, "field 'friendCardView'");
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.friend_profile_image, "field 'userProfileImage'", ShapeableImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.friend_user_name, "field 'userNameTxt'", TextView.class);
    target.userCityTxt = Utils.findRequiredViewAsType(source, R.id.friend_user_city, "field 'userCityTxt'", TextView.class);
    target.friendRequestSendButton = Utils.findRequiredViewAsType(source, R.id.friendRequestSendButton, "field 'friendRequestSendButton'", MaterialButton.class);
    target.friendRequestCancelButton = Utils.findRequiredViewAsType(source, R.id.friendCancelSendButton, "field 'friendRequestCancelButton'", MaterialButton.class);
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.notification_blur_image, "field 'blurImage'", ShapeableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendShipAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // check above.
    this.target = null;

    target.friendCardView = null;
    target.userProfileImage = null;
    target.userNameTxt = null;
    target.userCityTxt = null;
    target.friendRequestSendButton = null;
    target.friendRequestCancelButton = null;
    target.blurImage = null;
  }
}
