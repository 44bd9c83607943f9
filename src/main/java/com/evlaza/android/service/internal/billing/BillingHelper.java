/*
 * Declares the billing operations and the product catalogue. Subscription and InAppProducts map
 * each plan or coin pack to the store id that AppBillingHelper passes to the connector and
 * compares, ignoring case, with purchase ids. SubscriptionPrice holds one number per period, which
 * its getType returns.
 */
package com.evlaza.android.service.internal.billing;

public interface BillingHelper {

	enum Subscription {

		ONE_WEEK("subs_standard_h1_v3"),

		ONE_MONTH("subs_standard_m1_v3"),

		THREE_MONTH("subs_standard_m3_v4");

		private final String mType;

		Subscription(String type) {
			mType = type;
		}

		public String getType() {
			return mType;
		}
	}


	enum InAppProducts {

		IN_APP_COINS_500("inapp_coin_500"),

		IN_APP_COINS_750("inapp_coin_750"),

		IN_APP_COINS_1000("inapp_coin_1000_v2"),

		IN_APP_COINS_1350("inapp_coin_1350"),

		IN_APP_COINS_1800("inapp_coin_1800"),

		IN_APP_COINS_5500("inapp_coin_5500");

		private final String mType;

		InAppProducts(String type) {
			mType = type;
		}

		public String getType() {
			return mType;
		}
	}


	/**
	 * Has SIX_MONTH and ONE_YEAR, which have no matching Subscription constant.
	 */
	enum SubscriptionPrice {

		ONE_WEEK(29.99),

		ONE_MONTH(59.99),

		THREE_MONTH(99.99),

		SIX_MONTH(139.99),

		ONE_YEAR(199.99);


		private final double mType;

		SubscriptionPrice(double type) {
			mType = type;
		}

		public double getType() {
			return mType;
		}
	}


	void initialize();

	/**
	 * Needs initialize() to have run first, so the connector exists.
	 */
	void subscribe(Subscription subscription);

	void purchase(InAppProducts inAppProducts);

	void cancelSubscription(String getPurchaseId);

}
