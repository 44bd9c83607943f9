/*
 * Looks up the activity's three bound views by id and later clears them. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws if an id is missing
 * or the view has a different type. unbind may run only once; a second call finds target already
 * null and throws IllegalStateException. After unbind the activity's view fields are null, so any
 * later access to them fails.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InAppPurchaseSpecialOffersActivity_ViewBinding implements Unbinder {
  private InAppPurchaseSpecialOffersActivity target;

  public InAppPurchaseSpecialOffersActivity_ViewBinding(InAppPurchaseSpecialOffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InAppPurchaseSpecialOffersActivity_ViewBinding(InAppPurchaseSpecialOffersActivity target,
      View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.inAppTokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.inAppTokenRecyclerView, "field 'inAppTokenRecyclerView'", RecyclerView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchaseSpecialOffersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.inAppTokenRecyclerView = null;
    target.privacyPolicyCheck = null;
  }
}
