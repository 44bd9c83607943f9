/*
 * Binds the four view fields of InAppOrderSuccessActivity by id from a root view, and clears them
 * again on unbind.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InAppOrderSuccessActivity_ViewBinding implements Unbinder {
  private InAppOrderSuccessActivity target;

  public InAppOrderSuccessActivity_ViewBinding(InAppOrderSuccessActivity target) {
    // The window's decor view serves as the root, so the lookups search the whole inflated
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InAppOrderSuccessActivity_ViewBinding(InAppOrderSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type. The quoted field name
    // appears in that error.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.displayText = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'displayText'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppOrderSuccessActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so later code has to check them for null.
    target.toolbarCloseButton = null;
    target.userNameTxt = null;
    target.privacyPolicyCheck = null;
    target.displayText = null;
  }
}
