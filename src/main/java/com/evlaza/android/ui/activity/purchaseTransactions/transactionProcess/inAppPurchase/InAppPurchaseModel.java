package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import com.evlaza.android.service.billing.BillingHelper;

/**
 * One coin pack row of InAppPurchaseAdapter. Name and prices are display text only; the product
 * that is bought is the BillingHelper entry.
 */
public class InAppPurchaseModel {

    private final String name;
    /**
     * Shown only when the adapter is in discount mode; the screens pass "" when there is none.
     */
    private final String oldPrice;
    private final String price;
    private final BillingHelper.InAppProducts productId;

    public InAppPurchaseModel(String name, String oldPrice, String price, BillingHelper.InAppProducts productId) {
        this.name = name;
        this.oldPrice = oldPrice;
        this.price = price;
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public BillingHelper.InAppProducts getProductId() {
        return productId;
    }
}
