package com.evlaza.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.evlaza.android.R;

/**
 * Offers the one-time discounted coin package. Buying is left to the caller through
 * OnClickInAppBuy; closing only dismisses the dialog.
 */
public class DiscountedProductDialog {

    private final Activity activity;
    private OnClickInAppBuy onClickInAppBuy;

    public interface OnClickInAppBuy {
        void onClickInAppBuy();
    }

    public DiscountedProductDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be set before show(), because the buy button calls it.
     */
    public void setOnClickInAppBuy(OnClickInAppBuy onClickInAppBuy) {
        this.onClickInAppBuy = onClickInAppBuy;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.main_discounted_product_title)
                .setMessage(R.string.main_discounted_product_message)
                .setPositiveButton(R.string.main_discounted_product_buy, (dialog, which) -> onClickInAppBuy.onClickInAppBuy())
                .setNegativeButton(R.string.main_discounted_product_close, null)
                .show();
    }
}
