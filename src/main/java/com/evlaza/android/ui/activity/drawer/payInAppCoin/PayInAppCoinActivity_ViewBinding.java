/*
 * Binds the activity's eight annotated view fields by id from a root view and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the root, so the content
 * view must already be set.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;

public class PayInAppCoinActivity_ViewBinding implements Unbinder {
  private PayInAppCoinActivity target;

  public PayInAppCoinActivity_ViewBinding(PayInAppCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or the
   * view has another type. A layout that drops one of these ids therefore stops the screen at
   * creation.
   */
  public PayInAppCoinActivity_ViewBinding(PayInAppCoinActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
    target.inAppBuy1000 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_1000, "field 'inAppBuy1000'", MaterialButton.class);
    target.inAppBuy1350 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_1350, "field 'inAppBuy1350'", MaterialButton.class);
    target.inAppBuy1800 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_1800, "field 'inAppBuy1800'", MaterialButton.class);
    target.inAppBuy500 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_500, "field 'inAppBuy500'", MaterialButton.class);
    target.inAppBuy5500 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_5500, "field 'inAppBuy5500'", MaterialButton.class);
    target.inAppBuy750 = Utils.findRequiredViewAsType(source, R.id.in_app_buy_750, "field 'inAppBuy750'", MaterialButton.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    PayInAppCoinActivity target = this.target;
    // unbind may run only once; a second call throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code must not touch them once unbound.
    target.toolbarCloseButton = null;
    target.inAppBuy1000 = null;
    target.inAppBuy1350 = null;
    target.inAppBuy1800 = null;
    target.inAppBuy500 = null;
    target.inAppBuy5500 = null;
    target.inAppBuy750 = null;
    target.privacyPolicyCheck = null;
  }
}
