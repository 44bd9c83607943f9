/*
 * ButterKnife binding that looks up every view field of OtherUserActivity in its layout and clears
 * those fields again. The constructor resolves each field from a root view by resource id. Fields
 * used as a specific widget get type-checked lookups, while container views get plain View
 * lookups. unbind nulls the same fields so the activity stops holding the view tree. Binding must
 * happen after the layout is set, and unbind may run only once per binding.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.evlaza.android.ui.component.ImageGalleryView;
import com.google.android.material.button.MaterialButton;

public class OtherUserActivity_ViewBinding implements Unbinder {
  private OtherUserActivity target;

  public OtherUserActivity_ViewBinding(OtherUserActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same field lookups can run against a view other than the
   * window's.
   */
  public OtherUserActivity_ViewBinding(OtherUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", NestedScrollView.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.userKissing = Utils.findRequiredViewAsType(source, R.id.userKissing, "field 'userKissing'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.aboutTxt, "field 'aboutTxt'", TextView.class);
    target.messageSendButton = Utils.findRequiredViewAsType(source, R.id.messageSendButton, "field 'messageSendButton'", FrameLayout.class);
    target.friendRequestSendButton = Utils.findRequiredViewAsType(source, R.id.friendRequestSendButton, "field 'friendRequestSendButton'", TextView.class);
    target.friendRequestCancelButton = Utils.findRequiredViewAsType(source, R.id.friendRequestCancelButton, "field 'friendRequestCancelButton'", TextView.class);
    // Looked up without a type check, so any view class carrying this id is accepted.
    target.friendRequestSendButtonView = Utils.findRequiredView(source, R.id.friendRequestSendButtonView, "field 'friendRequestSendButtonView'");
    target.friendRequestCancelButtonView = Utils.findRequiredView(source, R.id.friendRequestCancelButtonView, "field 'friendRequestCancelButtonView'");
    // Here the field names differ from the ids, e.g. whatsappAccountButton comes from
    // R.id.whatsappButton. Renaming the layout id changes only the R.id reference.
    target.whatsappAccountButton = Utils.findRequiredViewAsType(source, R.id.whatsappButton, "field 'whatsappAccountButton'", MaterialButton.class);
    target.instagramAccountButton = Utils.findRequiredViewAsType(source, R.id.instagramButton, "field 'instagramAccountButton'", MaterialButton.class);
    target.facebookAccountButton = Utils.findRequiredViewAsType(source, R.id.facebookButton, "field 'facebookAccountButton'", MaterialButton.class);
    target.videoCallButton = Utils.findRequiredViewAsType(source, R.id.videoCallButton, "field 'videoCallButton'", ImageView.class);
    target.voiceCallButton = Utils.findRequiredViewAsType(source, R.id.voiceCallButton, "field 'voiceCallButton'", ImageView.class);
    // buttonsView, contactView and blockedView are containers looked up untyped, like the two
    // friend request container views above.
    target.buttonsView = Utils.findRequiredView(source, R.id.buttons_view, "field 'buttonsView'");
    target.contactView = Utils.findRequiredView(source, R.id.contact_view, "field 'contactView'");
    target.blockedView = Utils.findRequiredView(source, R.id.blocked_view, "field 'blockedView'");
    target.blockedText = Utils.findRequiredViewAsType(source, R.id.blocked_text, "field 'blockedText'", TextView.class);
    target.blockUser = Utils.findRequiredViewAsType(source, R.id.block_user, "field 'blockUser'", TextView.class);
    target.reportUser = Utils.findRequiredViewAsType(source, R.id.report_user, "field 'reportUser'", TextView.class);
    target.imageGallery = Utils.findRequiredViewAsType(source, R.id.imageGallery, "field 'imageGallery'", ImageGalleryView.class);
  }

  @Override
  public void unbind() {
    OtherUserActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the activity; the local copy is then used
    // for the field resets.
    this.target = null;

    // Every field bound in the constructor is reset here. A field added there must be added here
    // too, or the activity keeps a reference to a stale view.
    target.mainView = null;
    target.toolbarCloseButton = null;
    target.toolbarTitle = null;
    target.userKissing = null;
    target.userNameTxt = null;
    target.cityTxt = null;
    target.aboutTxt = null;
    target.messageSendButton = null;
    target.friendRequestSendButton = null;
    target.friendRequestCancelButton = null;
    target.friendRequestSendButtonView = null;
    target.friendRequestCancelButtonView = null;
    target.whatsappAccountButton = null;
    target.instagramAccountButton = null;
    target.facebookAccountButton = null;
    target.videoCallButton = null;
    target.voiceCallButton = null;
    target.buttonsView = null;
    target.contactView = null;
    target.blockedView = null;
    target.blockedText = null;
    target.blockUser = null;
    target.reportUser = null;
    target.imageGallery = null;
  }
}
