/*
 * Binds the five text views of a transaction history row to the ViewHolder's fields and releases
 * them again. The constructor finds each id under the row view and stores that view in the
 * matching field; unbind clears those fields and this object's reference.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.ViewHolder target;

  public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw, and the message
    // names the field.
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", TextView.class);
    target.transactionProduct = Utils.findRequiredViewAsType(source, R.id.transaction_product, "field 'transactionProduct'", TextView.class);
    target.transactionPrice = Utils.findRequiredViewAsType(source, R.id.transaction_price, "field 'transactionPrice'", TextView.class);
    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDate'", TextView.class);
    target.transactionOrderId = Utils.findRequiredViewAsType(source, R.id.transaction_order_id, "field 'transactionOrderId'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.transactionType = null;
    target.transactionProduct = null;
    target.transactionPrice = null;
    target.transactionDate = null;
    target.transactionOrderId = null;
  }
}
