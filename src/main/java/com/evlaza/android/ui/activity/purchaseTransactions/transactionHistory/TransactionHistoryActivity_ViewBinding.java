/*
 * Binds the activity's seven view fields to views found by id and clears them on unbind. Each
 * lookup uses ButterKnife's findRequiredViewAsType, which throws an exception naming the field
 * when a view is missing or has the wrong type. A layout that drops one of these ids therefore
 * fails at bind time in onCreate.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
    private TransactionHistoryActivity target;

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
        // With no explicit root, lookups search the window's decor view. The content view must be
        // set first, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
        this.target = target;

        target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
        target.myPurchaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_purchase_recyclerView, "field 'myPurchaseRecyclerView'", RecyclerView.class);
        target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", MaterialButtonToggleGroup.class);
        target.balanceTxt = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceTxt'", TextView.class);
        target.giftCoinsTxt = Utils.findRequiredViewAsType(source, R.id.giftCoins, "field 'giftCoinsTxt'", TextView.class);
        target.spentCoinsTxt = Utils.findRequiredViewAsType(source, R.id.spentCoins, "field 'spentCoinsTxt'", TextView.class);
        target.inAppRestoreAll = Utils.findRequiredViewAsType(source, R.id.in_app_restore_all, "field 'inAppRestoreAll'", ExtendedFloatingActionButton.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryActivity target = this.target;
        // A second unbind throws because the first one cleared target. The views are set to null
        // so the activity holds no references to them after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarCloseButton = null;
        target.myPurchaseRecyclerView = null;
        target.segmentControl = null;
        target.balanceTxt = null;
        target.giftCoinsTxt = null;
        target.spentCoinsTxt = null;
        target.inAppRestoreAll = null;
    }
}
