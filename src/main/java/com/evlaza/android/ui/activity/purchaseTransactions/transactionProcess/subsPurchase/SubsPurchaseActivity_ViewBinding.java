/*
 * Binds SubsPurchaseActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * before binding. Each findRequiredViewAsType looks up an id and casts the view to the field's
 * type. It throws if the view is missing or has another type, naming the quoted field in the
 * message. unbind nulls every bound field, and a second call throws.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;

public class SubsPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SubsPurchaseActivity target;

  public SubsPurchaseActivity_ViewBinding(SubsPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubsPurchaseActivity_ViewBinding(SubsPurchaseActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.payOneWeek = Utils.findRequiredViewAsType(source, R.id.pay_one_week_price, "field 'payOneWeek'", TextView.class);
    target.payOneMonth = Utils.findRequiredViewAsType(source, R.id.pay_one_month_price, "field 'payOneMonth'", TextView.class);
    target.payThreeMonth = Utils.findRequiredViewAsType(source, R.id.pay_three_month_price, "field 'payThreeMonth'", TextView.class);
    target.payOneWeekDuration = Utils.findRequiredViewAsType(source, R.id.pay_one_week_duration, "field 'payOneWeekDuration'", TextView.class);
    target.payOneMonthDuration = Utils.findRequiredViewAsType(source, R.id.pay_one_month_duration, "field 'payOneMonthDuration'", TextView.class);
    target.payOneMonthPopular = Utils.findRequiredViewAsType(source, R.id.pay_one_month_most_popular, "field 'payOneMonthPopular'", TextView.class);
    target.payThreeMonthDuration = Utils.findRequiredViewAsType(source, R.id.pay_three_month_duration, "field 'payThreeMonthDuration'", TextView.class);
    target.payOneWeekFrame = Utils.findRequiredViewAsType(source, R.id.pay_one_week_frame, "field 'payOneWeekFrame'", FrameLayout.class);
    target.payOneMonthFrame = Utils.findRequiredViewAsType(source, R.id.pay_one_month_frame, "field 'payOneMonthFrame'", FrameLayout.class);
    target.payThreeMonthFrame = Utils.findRequiredViewAsType(source, R.id.pay_three_month_frame, "field 'payThreeMonthFrame'", FrameLayout.class);
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribeButton'", MaterialButton.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", SliderView.class);
  }

  @Override
  public void unbind() {
    SubsPurchaseActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, which is why its posted updates check
    // views for null.
    target.toolbarCloseButton = null;
    target.payOneWeek = null;
    target.payOneMonth = null;
    target.payThreeMonth = null;
    target.payOneWeekDuration = null;
    target.payOneMonthDuration = null;
    target.payOneMonthPopular = null;
    target.payThreeMonthDuration = null;
    target.payOneWeekFrame = null;
    target.payOneMonthFrame = null;
    target.payThreeMonthFrame = null;
    target.subscribeButton = null;
    target.privacyPolicyCheck = null;
    target.bannerSlider = null;
  }
}
