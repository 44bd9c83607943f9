/*
 * Connects the fields of NotificationAdapter.ViewHolder to the views of an inflated row, in the
 * Butter Knife style. The constructor looks each view up by id and assigns it, and unbind later
 * drops every reference again. The two must run in that order, at most once each per instance.
 */
package com.evlaza.android.ui.fragment.notification;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets this to null, which is how it knows the bindings
   * are already cleared.
   */
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, or if the view is not of the
    // requested class. The quoted field name goes into that error message so the failing field can
    // be found.
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.notification_profile_image, "field 'userProfileImage'", LoaderImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.notification_user_name, "field 'userNameTxt'", LoaderTextView.class);
    // userCityTxt is tied to the notification_message view, the same id its @BindView annotation
    // names.
    target.userCityTxt = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'userCityTxt'", LoaderTextView.class);
    target.differenceTime = Utils.findRequiredViewAsType(source, R.id.notification_message_datetime, "field 'differenceTime'", TextView.class);
    target.notificationMessageUnreadCount = Utils.findRequiredViewAsType(source, R.id.notification_message_unread_count, "field 'notificationMessageUnreadCount'", TextView.class);
    target.friendRequestSendButton = Utils.findRequiredViewAsType(source, R.id.friendRequestSendButton, "field 'friendRequestSendButton'", MaterialButton.class);
    target.friendRequestCancelButton = Utils.findRequiredViewAsType(source, R.id.friendCancelSendButton, "field 'friendRequestCancelButton'", MaterialButton.class);
    target.friendRequestButtonGroup = Utils.findRequiredViewAsType(source, R.id.friendRequestButtonGroup, "field 'friendRequestButtonGroup'", MaterialButtonToggleGroup.class);
    target.notification_view = Utils.findRequiredViewAsType(source, R.id.notification_view, "field 'notification_view'", CardView.class);
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.notification_blur_image, "field 'blurImage'", LoaderImageView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder let go of the row's views once it is unbound.
    target.userProfileImage = null;
    target.userNameTxt = null;
    target.userCityTxt = null;
    target.differenceTime = null;
    target.notificationMessageUnreadCount = null;
    target.friendRequestSendButton = null;
    target.friendRequestCancelButton = null;
    target.friendRequestButtonGroup = null;
    target.notification_view = null;
    target.blurImage = null;
  }
}
