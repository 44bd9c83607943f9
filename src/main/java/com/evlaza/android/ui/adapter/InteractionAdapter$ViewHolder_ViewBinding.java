/*
 * Fills the six view fields of InteractionAdapter.ViewHolder by id lookups in the row's root view
 * and sets them back to null in unbind. Each lookup throws if its id is missing from the row
 * layout or names a view of another type, so the ids here must match those of the row layout and
 * the holder's fields.
 */
package com.evlaza.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InteractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionAdapter.ViewHolder target;

  /**
   * Only the form taking a source view exists; the holder passes its own itemView.
   */
  public InteractionAdapter$ViewHolder_ViewBinding(InteractionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.circle_profile_image, "field 'userProfileImage'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.circle_user_name, "field 'userNameTxt'", TextView.class);
    target.userCityTxt = Utils.findRequiredViewAsType(source, R.id.circle_city, "field 'userCityTxt'", TextView.class);
    target.differenceTime = Utils.findRequiredViewAsType(source, R.id.circle_difference_time, "field 'differenceTime'", TextView.class);
    target.blurImage = Utils.findRequiredViewAsType(source, R.id.notification_blur_image, "field 'blurImage'", ImageView.class);
    target.imageMask = Utils.findRequiredViewAsType(source, R.id.image_mask, "field 'imageMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    InteractionAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileImage = null;
    target.userNameTxt = null;
    target.userCityTxt = null;
    target.differenceTime = null;
    target.blurImage = null;
    target.imageMask = null;
  }
}
