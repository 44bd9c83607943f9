/*
 * Handles billing outcomes for the subscription screen. Billing errors go straight to the view. A
 * purchase with a token is reported to the backend through the data manager, running on the io
 * scheduler and observed on the ui scheduler. On a successful response the presenter sends
 * analytics built from the product's subscription pricing, marks the stored premium status active,
 * saves the purchase ids and tells the view the purchase is confirmed. The request is added to the
 * presenter's composite disposable, and the loading indicator is hidden only while the view is
 * still attached.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import android.os.Bundle;
import android.util.Log;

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

import javax.inject.Inject;

public class PaySubsPresenter<V extends PaySubsMvpView> extends BasePresenter<V>
        implements PaySubsMvpPresenter<V> {
    @Inject
    public PaySubsPresenter(DataManager mDataManager,
                            SchedulerProvider mSchedulerProvider,
                            CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Passes the billing message to the view unchanged and leaves the loading state alone.
     */
    @Override
    public void onHandleBillingError(String msg) {
        getMvpView().onError(msg);
    }

    @Override
    public void onHandlePremium(PurchaseInfo purchaseInfo, RefererDetailsInfo refereeDetailsInfo) {

        // A purchase with a null or empty token counts as still pending. The view is told that
        // confirmation is in progress, and no request is sent.
        if (purchaseInfo.getPurchaseToken() == null || purchaseInfo.getPurchaseToken().isEmpty()) {
            getMvpView().confirmationOfPaymentInProgress();
            return;
        }
        String purchaseToken = purchaseInfo.getPurchaseToken();
        String orderId = purchaseInfo.getOrderId();
        String productId = purchaseInfo.getProduct();
        // The fourth request argument is the one-time offer's formatted price string, read from
        // the product info.
        String purchaseTime = purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
        // Captured here so the success callback can still build analytics after the asynchronous
        // call returns.
        ProductInfo productInfo = purchaseInfo.getProductInfo();
        // Both subscribe callbacks below hide this indicator again, but only if the view is still
        // attached when they run.
        getMvpView().showLoading();

        // The body is the JSON string built by initRequest. subscribeOn keeps the network call off
        // the main thread, and observeOn lets both callbacks touch the view.
        getCompositeDisposable().add(getDataManager()
                .doSetPremiumApiCall(initRequest(purchaseToken,orderId,productId,purchaseTime).toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Only a response whose status reports success changes local premium state. A
                    // response that is not successful just hides loading and shows no error.
                    if (response.getStatus().getIsSuccess()) {
                        // Analytics are sent first, then the stored status and purchase ids are
                        // updated, then the view is told the purchase is confirmed.
                        sendPremiumFirebaseEvent(productInfo,refereeDetailsInfo);
                        getDataManager().setCurrentPremiumStatus(DataManager.VerifyStatus.STATUS_ACTIVE);
                        getDataManager().updatePremiumInfo(purchaseToken, orderId, productId);
                        getMvpView().confirmationPurchased();
                    }

                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, (throwable) -> {

                    // The error callback also checks for an attached view before hiding loading.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only the throwable's message reaches handleApiError.
                    handleApiError(throwable.getMessage());
                }));
    }

    /**
     * Maps the fields onto positional builder arguments in a different order from the parameters.
     * arg1 is the order id, arg2 the product id, arg3 the token and arg4 the price string. So a
     * call of initRequest(token, order, product, price) yields args order, product, token, price.
     */
    PublicRequest initRequest(String purchaseToken, String orderId, String productId, String purchaseTime) {
        return new PublicRequest.RequestBuilder()
                .setArg1(orderId)
                .setArg2(productId)
                .setArg3(purchaseToken)
                .setArg4(purchaseTime).build();
    }

    /**
     * Sends two analytics events with the same product id, billing period, currency code and
     * micros amount. The second event also carries the referrer details. Missing bundle keys fall
     * back to an empty string and 0; a product that is not a subscription, for example, is
     * reported with period "" and 0 micros.
     */
    void sendPremiumFirebaseEvent(ProductInfo productInfo, RefererDetailsInfo refereeDetailsInfo) {
        Bundle productDetails = getProductDetails(productInfo);
        if (productDetails != null) {

            String billingPeriod = productDetails.getString("billingPeriod", "");
            String priceCurrencyCode = productDetails.getString("priceCurrencyCode",  "");
            long priceAmountMicro = productDetails.getLong("priceAmountMicros",0);

            FirebaseAnalyticsHelper analytics = FirebaseAnalyticsHelper.getInstance(null);
            analytics.sendPremiumEvent(productInfo.getProduct(),
                    billingPeriod,
                    priceCurrencyCode,
                    priceAmountMicro
            );

            analytics.sendPremiumGroupByUtmSource(
                    productInfo.getProduct(),
                    billingPeriod,
                    priceCurrencyCode,
                    priceAmountMicro,
                    refereeDetailsInfo
            );
        }
    }

    /**
     * Flattens a subscription product's offers into one Bundle that is never null. Every offer and
     * every pricing phase writes the same keys, so later entries overwrite earlier ones. The
     * bundle ends up holding the last offer's ids and that offer's last phase. If an offer lists a
     * trial phase and then a paid phase, the paid phase's price and period remain. Products that
     * are not "subs", or that have no offer details, give an empty bundle.
     */
    Bundle getProductDetails(ProductInfo productInfo) {
        Bundle bundle = new Bundle();
        Log.e("TAG", "onHandleSubsProductsFetched: "+productInfo.getProduct() );
        Log.e("TAG", "onHandleSubsProductsFetched: "+productInfo.getName() );
        Log.e("TAG", "onHandleSubsProductsFetched: "+productInfo.getDescription() );

        if (productInfo.getType().equals("subs")
                && productInfo.getSubscriptionOfferDetails() != null) {
            for (SubscriptionOfferDetails subscriptionOfferDetails : productInfo.getSubscriptionOfferDetails()) {
                bundle.putString("basePlanId",subscriptionOfferDetails.getBasePlanId());
                bundle.putString("offerId",subscriptionOfferDetails.getOfferId());
                bundle.putString("offerToken",subscriptionOfferDetails.getOfferToken());
                Log.e("TAG", "onHandleSubsProductsFetched: "+ subscriptionOfferDetails.getOfferId() );
                Log.e("TAG", "onHandleSubsProductsFetched: "+subscriptionOfferDetails.getOfferToken() );
                Log.e("TAG", "onHandleSubsProductsFetched: "+subscriptionOfferDetails.getBasePlanId());

                // Offer tags are logged only and never stored in the bundle.
                for (String tag : subscriptionOfferDetails.getOfferTags()) {
                    Log.e("TAG", "onHandleSubsProductsFetched: "+tag );
                }
                for (SubscriptionOfferDetails.PricingPhases pricingPhases : subscriptionOfferDetails.getPricingPhases()) {

                    // These keys are overwritten on each pass, so only the final phase's values
                    // survive the loops.
                    bundle.putString("formattedPrice",pricingPhases.getFormattedPrice());
                    bundle.putLong("priceAmountMicros",pricingPhases.getPriceAmountMicros());
                    bundle.putString("priceCurrencyCode",pricingPhases.getPriceCurrencyCode());
                    bundle.putString("billingPeriod",pricingPhases.getBillingPeriod());
                    bundle.putInt("recurrenceMode",pricingPhases.getRecurrenceMode());
                    bundle.putInt("billingCycleCount",pricingPhases.getBillingCycleCount());

                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getFormattedPrice() );
                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getPriceAmountMicros() );
                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getRecurrenceMode() );
                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getBillingPeriod() );
                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getPriceCurrencyCode() );
                    Log.e("TAG", "onHandleSubsProductsFetched: "+pricingPhases.getBillingCycleCount());

                }
            }
        }
        return bundle;
    }
}
