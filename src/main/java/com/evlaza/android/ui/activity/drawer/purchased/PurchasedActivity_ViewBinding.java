/*
 * Binds the activity's four annotated view fields. Each id is looked up in a source view and cast
 * to the field's type, and a missing view fails with the quoted field name. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and the target.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class PurchasedActivity_ViewBinding implements Unbinder {
  private PurchasedActivity target;

  public PurchasedActivity_ViewBinding(PurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasedActivity_ViewBinding(PurchasedActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.cancelSubs = Utils.findRequiredViewAsType(source, R.id.cancel_subs, "field 'cancelSubs'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchasedActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.userNameTxt = null;
    target.privacyPolicyCheck = null;
    target.cancelSubs = null;
  }
}
