/*
 * Turns a billing result into a server call. A purchase without a token only makes the view show
 * an in-progress dialog. Otherwise its order id, product, token and price go out through the data
 * manager on the I/O scheduler, and the reply is handled on the UI scheduler. A successful reply
 * sends analytics events built from the product's pricing and tells the view the purchase is
 * confirmed. A failed call hides loading and goes to the base class's API error handling.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import android.os.Bundle;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.PublicRequest;
import com.evlaza.android.service.external.analytics.FirebaseAnalyticsHelper;
import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SubscriptionOfferDetails;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * in app activity functionality : in app purchase
 *
 * @param <V> view of activity
 */
public class PayInAppCoinPresenter<V extends PayInAppCoinMvpView> extends BasePresenter<V>
        implements PayInAppCoinMvpPresenter<V> {

    @Inject
    public PayInAppCoinPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }


    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

    }

    @Override
    public void onHandleInAppPurchase(PurchaseInfo purchase, RefererDetailsInfo refererDetailsInfo) {

        // A null or empty token returns before any request, and loading is never shown.
        if (purchase.getPurchaseToken() == null || purchase.getPurchaseToken().isEmpty()) {
            getMvpView().confirmationOfPaymentInProgress();
            return;
        }

        String purchaseToken = purchase.getPurchaseToken();
        String orderId = purchase.getOrderId();
        String product = purchase.getProduct();
        String price = purchase.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
        // One-element holder read later inside the success lambda.
        final ProductInfo[] productInfo = {purchase.getProductInfo()};

        getMvpView().showLoading();
        // The subscription is added to the inherited CompositeDisposable.
        getCompositeDisposable().add(getDataManager()
                .doSetInAppPurchasedApiCall(initRequest(purchaseToken, orderId, product, price).toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(publicResponse -> {
                    // Only a reply whose status reports success triggers analytics and the
                    // purchased screen; otherwise loading is just hidden and the view stays.
                    if (publicResponse.getStatus().getIsSuccess() ){
                        sendPremiumFirebaseEvent(productInfo[0],refererDetailsInfo);
                        getMvpView().confirmationPurchased();
                    }
                    // Checked after the success branch, so a detached view skips only hideLoading.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only the throwable's message is passed on, and that message may be null.
                    handleApiError(throwable.getMessage());
                }));
    }


    @Override
    public void onHandleBillingError(String errorMessage) {
        // Hands the message straight to the view's onError.
        getMvpView().onError(errorMessage);
    }

    /**
     * Parameters arrive as token, order, product, price, but the args are filled as order,
     * product, token, price. For example, token T, order O, product P and price X give arg1 O,
     * arg2 P, arg3 T and arg4 X.
     */
    PublicRequest initRequest(String InApp_Token, String order_ID, String package_name, String price) {
        return new PublicRequest.RequestBuilder()
                .setArg1(order_ID)
                .setArg2(package_name)
                .setArg3(InApp_Token)
                .setArg4(price)
                .build();
    }

    /**
     * Reads billing period, currency and price in micros from the product bundle, defaulting to
     * empty strings and 0. These are sent as two analytics events, the second also grouped by
     * referrer details. getProductDetails always returns a bundle, so the branch always runs. For
     * a product that is not "subs" the bundle is empty, and the events carry "", "" and 0.
     */
    void sendPremiumFirebaseEvent(ProductInfo skuInfo,RefererDetailsInfo refererDetailsInfo) {
        Bundle productDetails = getProductDetails(skuInfo);

        if (productDetails != null) {
            String billingPeriod = productDetails.getString("billingPeriod", "");
            String priceCurrencyCode = productDetails.getString("priceCurrencyCode", "");
            long priceAmountMicros = productDetails.getLong("priceAmountMicros", 0);

            FirebaseAnalyticsHelper firebaseAnalyticsHelper =
                    FirebaseAnalyticsHelper.getInstance(null);
            firebaseAnalyticsHelper.sendPremiumEvent(
                    skuInfo.getProduct(),
                    billingPeriod,
                    priceCurrencyCode,
                    priceAmountMicros
            );
            firebaseAnalyticsHelper.sendPremiumGroupByUtmSource(
                    skuInfo.getProduct(),
                    billingPeriod,
                    priceCurrencyCode,
                    priceAmountMicros,
                    refererDetailsInfo
            );
        }
    }

    /**
     * Fills the bundle only for products of type "subs"; any other type yields an empty bundle.
     * Every offer and pricing phase writes the same keys, so each overwrites the last. The result
     * holds the final phase of the final offer; for example, phases A then B leave B's price and
     * billing period.
     */
    Bundle getProductDetails(ProductInfo productInfo) {

        Bundle bundleProductDetails = new Bundle();

        if (productInfo.getType().equals("subs")) {
            List<SubscriptionOfferDetails> subscriptionOfferDetailsList = productInfo.getSubscriptionOfferDetails();
            if (subscriptionOfferDetailsList != null) {
                for (SubscriptionOfferDetails subscriptionOfferDetails : subscriptionOfferDetailsList) {
                    bundleProductDetails.putString("basePlanId", subscriptionOfferDetails.getBasePlanId());
                    bundleProductDetails.putString("offerId", subscriptionOfferDetails.getOfferId());
                    bundleProductDetails.putString("offerToken", subscriptionOfferDetails.getOfferToken());

                    for (SubscriptionOfferDetails.PricingPhases pricingPhases : subscriptionOfferDetails.getPricingPhases()) {
                        bundleProductDetails.putString("formattedPrice", pricingPhases.getFormattedPrice());
                        bundleProductDetails.putLong("priceAmountMicros", pricingPhases.getPriceAmountMicros());
                        bundleProductDetails.putString("priceCurrencyCode", pricingPhases.getPriceCurrencyCode());
                        bundleProductDetails.putString("billingPeriod", pricingPhases.getBillingPeriod());
                        bundleProductDetails.putInt("recurrenceMode", pricingPhases.getRecurrenceMode());
                        bundleProductDetails.putInt("billingCycleCount", pricingPhases.getBillingCycleCount());
                    }
                }
            }
        }
        return bundleProductDetails;
    }
}
