/*
 * Wraps a google_iab BillingConnector behind one shared instance and routes its events to a
 * subscription listener or an in-app listener. initialize() builds and connects the connector with
 * the configured subscription and consumable ids, turning on auto-acknowledge and auto-consume. It
 * then installs an event listener for a default product, depending on which of our listeners was
 * set. subscribe() and purchase() install a new event listener bound to the requested product
 * before launching the store flow. The matching listener must be set before these calls, because
 * the callbacks use it without null checks. Both lists gather results across callbacks and are
 * never cleared.
 */
package com.evlaza.android.service.internal.billing;

import android.app.Activity;
import android.util.Log;

import com.evlaza.android.utils.AppConstants;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.enums.PurchasedResult;
import games.moisoni.google_iab.enums.SupportState;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppBillingHelper implements BillingHelper{

	private Activity activity;
	private SubsBillingListener mSubsBillingListener;
	private InAppBillingListener mInAppBillingListener;
	/**
	 * Null until initialize(); subscribe, purchase and cancelSubscription throw
	 * NullPointerException if it has not run.
	 */
	private BillingConnector billingConnector;

	/**
	 * Every purchase delivered to onProductsPurchased is appended, whatever its product id, so
	 * repeated deliveries add duplicates.
	 */
	private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
	/**
	 * Every product from each onProductsFetched is appended, with no filtering by id.
	 */
	private final List<ProductInfo> fetchedSkuInfoList = new ArrayList<>();

	private static AppBillingHelper single_instance = null;


	private AppBillingHelper(Activity activity) {
		this.activity = activity;
	}


	// The method of Singleton Design Pattern
	public static synchronized AppBillingHelper getInstance(Activity activity) {
		// The first Activity is kept and used for every later store flow, even when getInstance is
		// called from another Activity.
		if (single_instance == null)
			single_instance = new AppBillingHelper(activity);
		return single_instance;
	}


	public void initialize(){

		// connect() comes last in the chain so the ids and the auto-acknowledge and auto-consume
		// flags are set before the connection starts.
		billingConnector = new BillingConnector(activity,
				"YOUR_BASE64_LICENSE_KEY")
				.setSubscriptionIds(AppConstants.SUBSCRIPTION_IDS)
				.setConsumableIds(AppConstants.IN_APP_IDS)
				.autoAcknowledge()
				.autoConsume()
				.enableLogging()
				.connect(); //automatically connect to Google Play Billing

		// ONE_MONTH and IN_APP_COINS_1000 only set the id for matching until subscribe or purchase
		// replaces the event listener. If both listeners are set, the in-app event listener is
		// installed after the subscription one.
		if (mSubsBillingListener != null) {
			billingInitSubsListener(Subscription.ONE_MONTH);
		}

		if (mInAppBillingListener != null) {
			billingInitInAppListener(InAppProducts.IN_APP_COINS_1000);
		}

	}


	public void setSubsBillingListener(SubsBillingListener subsBillingListener) {
		mSubsBillingListener = subsBillingListener;
	}


	public void setInAppBillingListener(InAppBillingListener inAppBillingListener) {
		mInAppBillingListener = inAppBillingListener;
	}


	/**
	 * Builds an event listener that captures the subscription for id matching. Only
	 * onProductsPurchased uses the comparison to choose a callback; the other callbacks forward
	 * their whole input to the subscription listener.
	 */
	private void billingInitSubsListener(Subscription subscription) {

		billingConnector.setBillingEventListener(new BillingEventListener() {

			@Override
			public void onProductsFetched(List<ProductInfo> productDetails) {

				Iterator listIterator = productDetails.listIterator();
				while (listIterator.hasNext()) {
					ProductInfo productInfo = (ProductInfo) listIterator.next();
					productInfo.getProduct().equalsIgnoreCase(subscription.getType());
					fetchedSkuInfoList.add(productInfo);
				}
				// Forwards the full list, including products whose id differs from the captured
				// subscription.
				mSubsBillingListener.onHandleSubsProductsFetched(productDetails);
			}


			@Override
			public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {

				Iterator listIterator = purchases.listIterator();
				while (listIterator.hasNext()) {
					PurchaseInfo purchaseInfo = (PurchaseInfo) listIterator.next();
					if (!purchaseInfo.getProduct().equalsIgnoreCase(subscription.getType())) {
						continue;
					}
				}
				mSubsBillingListener.onHandleSubsPurchasedProductsFetched(purchases);
				// After the raw list is forwarded, each purchase is checked through isPurchased
				// and reported as a success or an error.
				onFetchSkuInfoListForSubs(purchases);
			}


			@Override
			public void onProductsPurchased(List<PurchaseInfo> purchases) {

				Iterator listIterator = purchases.listIterator();
				while (listIterator.hasNext()) {
					PurchaseInfo purchaseInfo = (PurchaseInfo) listIterator.next();
					// Example: with ONE_MONTH, purchases "SUBS_STANDARD_M1_V3" and
					// "inapp_coin_500" give one onResponseSubsSuccessful, since the match ignores
					// case. Both are added to purchasedInfoList, and both appear in the list
					// callback that follows.
					if (purchaseInfo.getProduct().equalsIgnoreCase(subscription.getType())) {
						mSubsBillingListener.onResponseSubsSuccessful(purchaseInfo);
					}
					purchasedInfoList.add(purchaseInfo);
				}
				mSubsBillingListener.onHandleSubsProductsPurchased(purchases);
			}


			@Override
			public void onPurchaseAcknowledged(PurchaseInfo purchase) {
				purchase.getProduct().equalsIgnoreCase(subscription.getType());
				mSubsBillingListener.onHandleSubsPurchaseAcknowledged(purchase);
			}


			@Override
			public void onPurchaseConsumed(PurchaseInfo purchase) {
				purchase.getProduct().equalsIgnoreCase(subscription.getType());
				mSubsBillingListener.onHandleSubsPurchaseConsumed(purchase);
			}


			@Override
			public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
				// The connector's error is turned into a string name for the subscription
				// listener.
				onHandleBillingErrorForSubs(response);
			}

		});

	}
	

	/**
	 * In-app counterpart of billingInitSubsListener, reporting to the in-app listener. Its
	 * fetched-purchases callback only forwards the list, without the per-purchase ownership check.
	 */
	private void billingInitInAppListener(InAppProducts inAppProduct) {
		billingConnector.setBillingEventListener(new BillingEventListener() {

			@Override
			public void onProductsFetched(List<ProductInfo> productDetails) {

				Iterator listIterator = productDetails.listIterator();
				while (listIterator.hasNext()) {
					ProductInfo productInfo = (ProductInfo) listIterator.next();
					productInfo.getProduct().equalsIgnoreCase(inAppProduct.getType());
					fetchedSkuInfoList.add(productInfo);
				}
				mInAppBillingListener.onHandleInAppProductsFetched(productDetails);
			}

			@Override
			public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases) {

				Iterator listIterator = purchases.listIterator();
				while (listIterator.hasNext()) {
					PurchaseInfo purchaseInfo = (PurchaseInfo) listIterator.next();
					if (!purchaseInfo.getProduct().equalsIgnoreCase(inAppProduct.getType())) {
						continue;
					}
				}
				mInAppBillingListener.onHandleInAppPurchasedProductsFetched(purchases);
			}


			@Override
			public void onProductsPurchased(List<PurchaseInfo> purchases) {

				Iterator listIterator = purchases.listIterator();
				while (listIterator.hasNext()) {
					PurchaseInfo purchaseInfo = (PurchaseInfo) listIterator.next();
					// A case-insensitive id match selects which purchases get
					// onResponseInAppSuccessful; every purchase is still recorded and forwarded.
					if (purchaseInfo.getProduct().equalsIgnoreCase(inAppProduct.getType())) {
						mInAppBillingListener.onResponseInAppSuccessful(purchaseInfo);
					}
					purchasedInfoList.add(purchaseInfo);
				}
				mInAppBillingListener.onHandleInAppProductsPurchased(purchases);
			}


			@Override
			public void onPurchaseAcknowledged(PurchaseInfo purchase) {
				purchase.getProduct().equalsIgnoreCase(inAppProduct.getType());
				mInAppBillingListener.onHandleInAppPurchaseAcknowledged(purchase);
			}


			@Override
			public void onPurchaseConsumed(PurchaseInfo purchase) {
				purchase.getProduct().equalsIgnoreCase(inAppProduct.getType());
				mInAppBillingListener.onHandleInAppPurchaseConsumed(purchase);
			}


			@Override
			public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
				onHandleBillingErrorForInApp(response);
			}
		});
	}
	
	
	/**
	 * The event listener is replaced before the flow starts, so later purchase events are matched
	 * against this plan's id. Both error branches need mSubsBillingListener to be set.
	 */
	public void subscribe(Subscription subscription){
		if (billingConnector.isReady()){
			if (billingConnector.isSubscriptionSupported() == SupportState.SUPPORTED) {
				billingInitSubsListener(subscription);
				billingConnector.subscribe(activity, subscription.getType(), 0);
			} else {
				mSubsBillingListener.onPaySubsError("The device does not support purchasing subscriptions.");
			}
		} else {
			mSubsBillingListener.onPaySubsError("Billing client is not ready");
		}
	}


	/**
	 * Same readiness and support checks and the same order as subscribe; failures go to the in-app
	 * listener as text.
	 */
	public void purchase(InAppProducts inAppProducts){
		if (billingConnector.isReady()){
			if (billingConnector.isSubscriptionSupported() == SupportState.SUPPORTED) {
				billingInitInAppListener(inAppProducts);
				billingConnector.purchase(activity, inAppProducts.getType());
			} else {
				mInAppBillingListener.onPayInAppError("The device does not support purchasing subscriptions.");
			}
		} else {
			mInAppBillingListener.onPayInAppError("Billing client is not ready");
		}
	}


	public void cancelSubscription(String getPurchaseId) {
		// Passes the id straight to the connector with no readiness check.
		billingConnector.unsubscribe(activity, getPurchaseId);
	}


	/**
	 * isPurchased is called again in each else-if branch, up to four times per entry. YES reports
	 * success; NO and CLIENT_NOT_READY report errors. PURCHASED_PRODUCTS_NOT_FETCHED_YET and any
	 * other result report nothing. Null entries are skipped. Any other NullPointerException stops
	 * the loop and is only printed, so the entries after it go unreported.
	 */
	private void onFetchSkuInfoListForSubs(List<PurchaseInfo> purchaseInfo){
		try {
			Iterator listIterator = purchaseInfo.listIterator();
			while (listIterator.hasNext()) {
				PurchaseInfo info = (PurchaseInfo) listIterator.next();
				if (info == null) {
					continue;
				}
				if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.YES) {
					mSubsBillingListener.onResponseSubsSuccessful(info);
					Log.i("isPurchased", "OK. Details: " + info.getProductInfo().getProduct());
				} else if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.NO) {
					mSubsBillingListener.onPaySubsError("The SKU: " + info.getProductInfo().getProduct() + " is not purchased");
				} else if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.CLIENT_NOT_READY) {
					mSubsBillingListener.onPaySubsError("Billing client is not ready");
				} else if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.PURCHASED_PRODUCTS_NOT_FETCHED_YET) {
					continue;
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same mapping as the subscription version, but without skipping null entries and without a
	 * catch.
	 */
	private void onFetchSkuInfoListForInApp(List<PurchaseInfo> purchaseInfo){
		Iterator listIterator = purchaseInfo.listIterator();
		while (listIterator.hasNext()){
			PurchaseInfo info = (PurchaseInfo) listIterator.next();
			if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.YES) {
				mInAppBillingListener.onResponseInAppSuccessful(info);
				Log.i("isPurchased", "OK. Details: "+ info.getProductInfo().getProduct());
			} else if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.NO) {
				mInAppBillingListener.onPayInAppError("The SKU: " + info.getProductInfo().getProduct() + " is not purchased");
			} else if (billingConnector.isPurchased(info.getProductInfo()) == PurchasedResult.CLIENT_NOT_READY) {
				mInAppBillingListener.onPayInAppError("Billing client is not ready");
			} else if ( billingConnector.isPurchased(info.getProductInfo()) ==  PurchasedResult.PURCHASED_PRODUCTS_NOT_FETCHED_YET) {
			}
		}
	}


	/**
	 * Forwards the error type's name as text; an error type outside these cases produces no
	 * callback. A null response, error type or listener raises NullPointerException, which is
	 * caught and printed.
	 */
	private void onHandleBillingErrorForSubs(BillingResponse response) {
		try{
			switch (response.getErrorType()) {
				case CLIENT_NOT_READY:
					//code for client not ready
					mSubsBillingListener.onPaySubsError("CLIENT_NOT_READY");
					break;
				case CLIENT_DISCONNECTED:
					//code for client disconnected
					mSubsBillingListener.onPaySubsError("CLIENT_DISCONNECTED");
					break;
				case PRODUCT_NOT_EXIST:
					//code for product not exist on a Google Play account
					mSubsBillingListener.onPaySubsError("PRODUCT_NOT_EXIST");
					break;
				case CONSUME_ERROR:
					//error on consuming a product
					mSubsBillingListener.onPaySubsError("CONSUME_ERROR");
					break;
				case ACKNOWLEDGE_ERROR:
					//error on acknowledging a product
					mSubsBillingListener.onPaySubsError("ACKNOWLEDGE_ERROR");
					break;
				case ACKNOWLEDGE_WARNING:
					//the product is purchased but item is not acknowledged yet
					mSubsBillingListener.onPaySubsError("ACKNOWLEDGE_WARNING");
					break;
				case FETCH_PURCHASED_PRODUCTS_ERROR:
					mSubsBillingListener.onPaySubsError("FETCH_PURCHASED_PRODUCTS_ERROR");
					break;
				case BILLING_ERROR:
					mSubsBillingListener.onPaySubsError("BILLING_ERROR");
					break;
				case SERVICE_UNAVAILABLE:
					//code for service unavailable
					mSubsBillingListener.onPaySubsError("SERVICE_UNAVAILABLE");
					break;
				case BILLING_UNAVAILABLE:
					//code for billing unavailable
					mSubsBillingListener.onPaySubsError("BILLING_UNAVAILABLE");
					break;
				case ITEM_UNAVAILABLE:
					//code for item unavailable - the product is no more available for purchase
					mSubsBillingListener.onPaySubsError("ITEM_UNAVAILABLE");
					break;
				case DEVELOPER_ERROR:
					//code for wrong usage of the Billing Api
					mSubsBillingListener.onPaySubsError("DEVELOPER_ERROR");
					break;
				case ERROR:
					//unexpected error
					mSubsBillingListener.onPaySubsError("ERROR");
					break;
				case ITEM_ALREADY_OWNED:
					//code for item already owned
					mSubsBillingListener.onPaySubsError("ITEM_ALREADY_OWNED");
					break;
				case ITEM_NOT_OWNED:
					//code for item not owned
					mSubsBillingListener.onPaySubsError("ITEM_NOT_OWNED");
					break;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Same mapping as onHandleBillingErrorForSubs, delivered to the in-app listener.
	 */
	private void onHandleBillingErrorForInApp(BillingResponse response) {
		try{
			switch (response.getErrorType()) {
				case CLIENT_NOT_READY:
					//code for client not ready
					mInAppBillingListener.onPayInAppError("CLIENT_NOT_READY");
					break;
				case CLIENT_DISCONNECTED:
					//code for client disconnected
					mInAppBillingListener.onPayInAppError("CLIENT_DISCONNECTED");
					break;
				case PRODUCT_NOT_EXIST:
					//code for product not exist on a Google Play account
					mInAppBillingListener.onPayInAppError("PRODUCT_NOT_EXIST");
					break;
				case CONSUME_ERROR:
					//error on consuming a product
					mInAppBillingListener.onPayInAppError("CONSUME_ERROR");
					break;
				case ACKNOWLEDGE_ERROR:
					//error on acknowledging a product
					mInAppBillingListener.onPayInAppError("ACKNOWLEDGE_ERROR");
					break;
				case ACKNOWLEDGE_WARNING:
					//the product is purchased but item is not acknowledged yet
					mInAppBillingListener.onPayInAppError("ACKNOWLEDGE_WARNING");
					break;
				case FETCH_PURCHASED_PRODUCTS_ERROR:
					mInAppBillingListener.onPayInAppError("FETCH_PURCHASED_PRODUCTS_ERROR");
					break;
				case BILLING_ERROR:
					mInAppBillingListener.onPayInAppError("BILLING_ERROR");
					break;
				case SERVICE_UNAVAILABLE:
					//code for service unavailable
					mInAppBillingListener.onPayInAppError("SERVICE_UNAVAILABLE");
					break;
				case BILLING_UNAVAILABLE:
					//code for billing unavailable
					mInAppBillingListener.onPayInAppError("BILLING_UNAVAILABLE");
					break;
				case ITEM_UNAVAILABLE:
					//code for item unavailable - the product is no more available for purchase
					mInAppBillingListener.onPayInAppError("ITEM_UNAVAILABLE");
					break;
				case DEVELOPER_ERROR:
					//code for wrong usage of the Billing Api
					mInAppBillingListener.onPayInAppError("DEVELOPER_ERROR");
					break;
				case ERROR:
					//unexpected error
					mInAppBillingListener.onPayInAppError("ERROR");
					break;
				case ITEM_ALREADY_OWNED:
					//code for item already owned
					mInAppBillingListener.onPayInAppError("ITEM_ALREADY_OWNED");
					break;
				case ITEM_NOT_OWNED:
					//code for item not owned
					mInAppBillingListener.onPayInAppError("ITEM_NOT_OWNED");
					break;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
}
