/*
 * Binds the three views InAppPurchaseActivity uses, finding each by id in a source view and
 * failing if one is missing or has the wrong type; unbind clears them again.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InAppPurchaseActivity_ViewBinding implements Unbinder {
  private InAppPurchaseActivity target;

  public InAppPurchaseActivity_ViewBinding(InAppPurchaseActivity target) {
    // With no explicit source the window's decor view is searched, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InAppPurchaseActivity_ViewBinding(InAppPurchaseActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.inAppTokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.inAppTokenRecyclerView, "field 'inAppTokenRecyclerView'", RecyclerView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchaseActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views once unbinding is done.
    target.toolbarCloseButton = null;
    target.inAppTokenRecyclerView = null;
    target.privacyPolicyCheck = null;
  }
}
