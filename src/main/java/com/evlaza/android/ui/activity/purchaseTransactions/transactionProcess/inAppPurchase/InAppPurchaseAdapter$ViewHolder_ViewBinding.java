/*
 * Binds the five view fields of an in-app purchase row holder to views found under a given root,
 * and unbinds by setting them back to null. The constructor does all lookups at once. unbind may
 * run only once, because it clears the stored target and a second call finds it null and throws.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InAppPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InAppPurchaseAdapter.ViewHolder target;

  public InAppPurchaseAdapter$ViewHolder_ViewBinding(InAppPurchaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted string names the
    // field in that error; the typed variants also check the view's class.
    target.token_view = Utils.findRequiredViewAsType(source, R.id.token_view, "field 'token_view'", CardView.class);
    target.discounted_view = Utils.findRequiredView(source, R.id.discounted_view, "field 'discounted_view'");
    target.coin_title = Utils.findRequiredViewAsType(source, R.id.coin_title, "field 'coin_title'", TextView.class);
    target.coin_price = Utils.findRequiredViewAsType(source, R.id.coin_price, "field 'coin_price'", TextView.class);
    target.old_coin_price = Utils.findRequiredViewAsType(source, R.id.old_coin_price, "field 'old_coin_price'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchaseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.token_view = null;
    target.discounted_view = null;
    target.coin_title = null;
    target.coin_price = null;
    target.old_coin_price = null;
  }
}
