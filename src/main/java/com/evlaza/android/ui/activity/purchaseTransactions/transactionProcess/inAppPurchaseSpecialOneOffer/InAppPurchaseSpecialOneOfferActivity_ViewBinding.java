/*
 * Looks up the activity's four views by id and stores them in its fields, and clears those fields
 * again on unbind.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;

public class InAppPurchaseSpecialOneOfferActivity_ViewBinding implements Unbinder {
  private InAppPurchaseSpecialOneOfferActivity target;

  public InAppPurchaseSpecialOneOfferActivity_ViewBinding(
      InAppPurchaseSpecialOneOfferActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public InAppPurchaseSpecialOneOfferActivity_ViewBinding(
      InAppPurchaseSpecialOneOfferActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or has the wrong type; the quoted field name is used
    // in that error.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.inAppBuy800 = Utils.findRequiredViewAsType(source, R.id.in_app_buy, "field 'inAppBuy800'", MaterialButton.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchaseSpecialOneOfferActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.inAppBuy800 = null;
    target.privacyPolicyCheck = null;
    target.oldPrice = null;
  }
}
