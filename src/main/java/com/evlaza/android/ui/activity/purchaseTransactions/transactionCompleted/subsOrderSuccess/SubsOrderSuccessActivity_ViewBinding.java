/*
 * Binds the four view fields of SubsOrderSuccessActivity, including the cancel link, and nulls
 * them on unbind.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class SubsOrderSuccessActivity_ViewBinding implements Unbinder {
  private SubsOrderSuccessActivity target;

  public SubsOrderSuccessActivity_ViewBinding(SubsOrderSuccessActivity target) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubsOrderSuccessActivity_ViewBinding(SubsOrderSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type. The quoted field
    // name labels that error.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.cancelSubs = Utils.findRequiredViewAsType(source, R.id.cancel_subs, "field 'cancelSubs'", TextView.class);
  }

  @Override
  public void unbind() {
    SubsOrderSuccessActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, callers such as the cancel-link toggles must check the fields before
    // use.
    target.toolbarCloseButton = null;
    target.userNameTxt = null;
    target.privacyPolicyCheck = null;
    target.cancelSubs = null;
  }
}
