/*
 * Wires one friend row to its holder. The constructor looks up each required child view of source
 * by id, casts it to the expected widget type and stores it in the matching
 * FriendShipAdapter.ViewHolder field, and unbind nulls those fields again. Construction must come
 * first, and unbind may run once: a second call throws because the target reference is already
 * cleared.
 */
package com.evlaza.android.ui.fragment.friend;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.button.MaterialButton;

public class FriendShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendShipAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws, naming the field text, when an id is absent from the
   * inflated row, so the layout must contain all seven ids.
   */
  public FriendShipAdapter$ViewHolder_ViewBinding(FriendShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.friendCardView = Utils.findRequiredViewAsType(source, R.id.friend_view, "field 'friendCardView'", CardView.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.friend_profile_image, "field 'userProfileImage'", LoaderImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.friend_user_name, "field 'userNameTxt'", LoaderTextView.class);
    target.userCityTxt = Utils.findRequiredViewAsType(source, R.id.friend_user_city, "field 'userCityTxt'", LoaderTextView.class);
    target.friendRequestSendButton = Utils.findRequiredViewAsType(source, R.id.friendRequestSendButton, "field 'friendRequestSendButton'", MaterialButton.class);
    target.friendRequestCancelButton = Utils.findRequiredViewAsType(source, R.id.friendCancelSendButton, "field 'friendRequestCancelButton'", MaterialButton.class);
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.notification_blur_image, "field 'blurImage'", LoaderImageView.class);
  }

  @Override
  public void unbind() {
    FriendShipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind reach the exception above.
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
