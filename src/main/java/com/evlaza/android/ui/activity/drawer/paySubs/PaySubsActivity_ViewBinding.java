/*
 * Looks up each of the seventeen @BindView fields of PaySubsActivity by id in a view tree and
 * assigns it, and sets them all back to null on unbind. The one-argument constructor searches the
 * window's decor view, so it only finds the views after setContentView has run, which is why the
 * activity binds right after setting its layout. unbind works once: it drops its target first and
 * throws IllegalStateException on any later call.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.SliderView;

public class PaySubsActivity_ViewBinding implements Unbinder {
  private PaySubsActivity target;

  public PaySubsActivity_ViewBinding(PaySubsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public PaySubsActivity_ViewBinding(PaySubsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
    target.payOneWeek = Utils.findRequiredViewAsType(source, R.id.pay_one_week_price, "field 'payOneWeek'", TextView.class);
    target.payOneMonth = Utils.findRequiredViewAsType(source, R.id.pay_one_month_price, "field 'payOneMonth'", TextView.class);
    target.payThreeMonth = Utils.findRequiredViewAsType(source, R.id.pay_three_month_price, "field 'payThreeMonth'", TextView.class);
    target.payOneWeekDuration = Utils.findRequiredViewAsType(source, R.id.pay_one_week_duration, "field 'payOneWeekDuration'", TextView.class);
    target.payOneMonthDuration = Utils.findRequiredViewAsType(source, R.id.pay_one_month_duration, "field 'payOneMonthDuration'", TextView.class);
    target.payOneMonthPopular = Utils.findRequiredViewAsType(source, R.id.pay_one_month_most_popular, "field 'payOneMonthPopular'", TextView.class);
    target.payThreeMonthDuration = Utils.findRequiredViewAsType(source, R.id.pay_three_month_duration, "field 'payThreeMonthDuration'", TextView.class);
    target.payOneWeekType = Utils.findRequiredViewAsType(source, R.id.pay_one_week_type, "field 'payOneWeekType'", TextView.class);
    target.payOneMonthType = Utils.findRequiredViewAsType(source, R.id.pay_one_month_type, "field 'payOneMonthType'", TextView.class);
    target.payThreeMonthType = Utils.findRequiredViewAsType(source, R.id.pay_three_month_type, "field 'payThreeMonthType'", TextView.class);
    target.payOneWeekFrame = Utils.findRequiredViewAsType(source, R.id.pay_one_week_frame, "field 'payOneWeekFrame'", FrameLayout.class);
    target.payOneMonthFrame = Utils.findRequiredViewAsType(source, R.id.pay_one_month_frame, "field 'payOneMonthFrame'", FrameLayout.class);
    target.payThreeMonthFrame = Utils.findRequiredViewAsType(source, R.id.pay_three_month_frame, "field 'payThreeMonthFrame'", FrameLayout.class);
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribeButton'", MaterialButton.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", SliderView.class);
  }

  @Override
  public void unbind() {
    PaySubsActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.toolbarCloseButton = null;
    target.payOneWeek = null;
    target.payOneMonth = null;
    target.payThreeMonth = null;
    target.payOneWeekDuration = null;
    target.payOneMonthDuration = null;
    target.payOneMonthPopular = null;
    target.payThreeMonthDuration = null;
    target.payOneWeekType = null;
    target.payOneMonthType = null;
    target.payThreeMonthType = null;
    target.payOneWeekFrame = null;
    target.payOneMonthFrame = null;
    target.payThreeMonthFrame = null;
    target.subscribeButton = null;
    target.privacyPolicyCheck = null;
    target.bannerSlider = null;
  }
}
