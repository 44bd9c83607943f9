/*
 * Looks up the activity's seven bound views by id, stores them in its fields, and clears those
 * fields on unbind. Each lookup throws if the id is missing or the view has a different type.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  private TransactionHistoryActivity target;

  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
    // Searches from the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is absent or of
    // another type.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.myPurchaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_purchase_recyclerView, "field 'myPurchaseRecyclerView'", RecyclerView.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'segmentControl'", SegmentControl.class);
    target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTxt'", TextView.class);
    target.giftCoinsTxt = Utils.findRequiredViewAsType(source, R.id.giftCoins, "field 'giftCoinsTxt'", TextView.class);
    target.spentCoinsTxt = Utils.findRequiredViewAsType(source, R.id.spentCoins, "field 'spentCoinsTxt'", TextView.class);
    target.inAppRestoreAll = Utils.findRequiredViewAsType(source, R.id.in_app_restore_all, "field 'inAppRestoreAll'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the activity no longer holds these views after unbinding.
    target.toolbarCloseButton = null;
    target.myPurchaseRecyclerView = null;
    target.segmentControl = null;
    target.balanceTxt = null;
    target.giftCoinsTxt = null;
    target.spentCoinsTxt = null;
    target.inAppRestoreAll = null;
  }
}
