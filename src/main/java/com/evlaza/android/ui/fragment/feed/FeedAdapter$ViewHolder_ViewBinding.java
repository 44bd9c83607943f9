/*
 * Binds the normal feed row's ten views to the fields of FeedAdapter.ViewHolder and releases them
 * again. The constructor looks up each id in the row's layout and casts it to the declared widget
 * type; a missing id or a wrong type makes the lookup throw, so the layout must contain every one
 * of these views. unbind() clears the holder reference first and then nulls each field, so a
 * repeated call throws IllegalStateException instead of running twice.
 */
package com.evlaza.android.ui.fragment.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;

public class FeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ViewHolder target;

  @UiThread
  public FeedAdapter$ViewHolder_ViewBinding(FeedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    // The same id is taken as a LoaderImageView here, while the empty-row binding takes it as a
    // plain ImageView, because each holder inflates its own layout.
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", LoaderImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.userAgeAndUserCityTxt = Utils.findRequiredViewAsType(source, R.id.userAgeAndUserCityTxt, "field 'userAgeAndUserCityTxt'", TextView.class);
    target.boostMask = Utils.findRequiredViewAsType(source, R.id.boost_mask, "field 'boostMask'", ImageView.class);
    target.boostPlaceMask = Utils.findRequiredViewAsType(source, R.id.boost_place_mask, "field 'boostPlaceMask'", ImageView.class);
    target.boostTitle = Utils.findRequiredViewAsType(source, R.id.boost_title, "field 'boostTitle'", TextView.class);
    target.boostSubTitle = Utils.findRequiredViewAsType(source, R.id.boost_title_sub, "field 'boostSubTitle'", TextView.class);
    target.sensitiveView = Utils.findRequiredViewAsType(source, R.id.sensitive_view, "field 'sensitiveView'", LinearLayout.class);
    target.premiumIcon = Utils.findRequiredViewAsType(source, R.id.premiumIcon, "field 'premiumIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.userProfileImage = null;
    target.userNameTxt = null;
    target.userAgeAndUserCityTxt = null;
    target.boostMask = null;
    target.boostPlaceMask = null;
    target.boostTitle = null;
    target.boostSubTitle = null;
    target.sensitiveView = null;
    target.premiumIcon = null;
  }
}
