/*
 * Callbacks through which AppBillingHelper reports in-app billing events: the connector's raw
 * lists and single purchases, success for each purchase of the requested product, and error text.
 */
package com.evlaza.android.service.internal.billing;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

public interface InAppBillingListener {

	void onHandleInAppProductsFetched(List<ProductInfo> productInfoList);

	void onHandleInAppPurchasedProductsFetched(List<PurchaseInfo> purchaseInfoList);

	void onHandleInAppProductsPurchased(List<PurchaseInfo> purchaseInfoList);

	void onHandleInAppPurchaseAcknowledged(PurchaseInfo purchaseInfo);

	void onHandleInAppPurchaseConsumed(PurchaseInfo purchaseInfo);

	/**
	 * Called for each purchase whose id matches the requested product, before the list callback
	 * for the same batch.
	 */
	void onResponseInAppSuccessful(PurchaseInfo purchaseInfo);

	/**
	 * Receives either a sentence or an error type name such as "ITEM_ALREADY_OWNED".
	 */
	void onPayInAppError(String error);

}
