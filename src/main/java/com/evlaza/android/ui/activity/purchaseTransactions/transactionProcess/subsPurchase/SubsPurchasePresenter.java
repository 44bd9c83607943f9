/*
 * Turns a finished subscription purchase from the billing library into a server record, local
 * premium state and analytics events. onHandlePremium checks the purchase token, builds a JSON
 * body with premiumToJSONString from values passed through getAesEncryptValue, and sends it on the
 * io scheduler, handling the reply on the ui scheduler. Only a successful reply runs
 * sendFirebaseAddPaymentInfoEvent, which reads pricing from getProductDetails, then marks premium
 * active and stores the purchase before telling the view. The request is added to the presenter's
 * CompositeDisposable.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import android.os.Bundle;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SubscriptionOfferDetails;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SubsPurchasePresenter<V extends SubsPurchaseMvpView> extends BasePresenter<V>
        implements SubsPurchaseMvpPresenter<V> {

    /**
     * Dependencies are handed to BasePresenter; SubsPurchasePresenter_Factory calls this
     * constructor through newInstance.
     */
    @Inject
    public SubsPurchasePresenter(DataManager mDataManager,
                                 SchedulerProvider mSchedulerProvider,
                                 CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleBillingError(String message) {
        getMvpView().onError(message);
    }

    @Override
    public void onHandlePremium(PurchaseInfo Info) {

        // A null or empty token stops here: the view shows its payment-in-progress state, and no
        // server call or state change happens.
        if (Info.getPurchaseToken() == null || Info.getPurchaseToken().isEmpty()) {
            getMvpView().confirmationOfPaymentInProgress();
            return;
        }
        final String purchaseToken = Info.getPurchaseToken();
        final String orderId = Info.getOrderId();
        final String subscriptionId = Info.getProduct();
        final String price = Info.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
        final ProductInfo productInfo = Info.getProductInfo();

        // Loading is shown before the request; both callbacks hide it again, but only while a view
        // is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doSetPremiumApiCall(premiumToJSONString(purchaseToken, orderId, subscriptionId, price))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // On success the order is: analytics, premium status set to active, purchase
                    // token, order id and product id stored, and only then the view's purchase
                    // confirmation.
                    if (response.getStatus().getIsSuccess()){
                        sendFirebaseAddPaymentInfoEvent(productInfo);
                        getDataManager().setCurrentPremiumStatus(DataManager.ActiveStatus.STATUS_ACTIVE);
                        getDataManager().updatePremiumInfo(purchaseToken, orderId, subscriptionId);
                        getMvpView().confirmationPurchased();
                    }
                    else {
                        // A non-success status goes to the shared handler under the call's name,
                        // leaving premium status and the stored purchase unchanged.
                        handleApiError("doSetPremiumApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                }, throwable -> {
                    // A stream error, such as a failed request, hides loading and reports the
                    // message through handleApiCrash without changing premium state.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleApiCrash("doSetPremiumApiCall", throwable.getMessage());
                }));

    }

    /**
     * Builds the request body with the keys purchaseToken, orderId, subscriptionId and price, each
     * value passed through getAesEncryptValue. A JSONException is printed, and whatever was put
     * before it is still returned, so the body can lack later keys.
     */
    public String premiumToJSONString(String purchaseToken, String orderId, String subscriptionId, String price) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("purchaseToken", getAesEncryptValue(purchaseToken));
            jsonObject.put("orderId", getAesEncryptValue(orderId));
            jsonObject.put("subscriptionId", getAesEncryptValue(subscriptionId));
            jsonObject.put("price", getAesEncryptValue(price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Sends two tracking events for a confirmed purchase: trackPaymentInfo with product fields and
     * the UTM source, and trackSubscriptionPurchase with the billing period plus UTM source and
     * medium. Pricing values come from the bundle built by getProductDetails, with empty-string
     * defaults when a key is absent, as for a non-subs product.
     */
    void sendFirebaseAddPaymentInfoEvent(ProductInfo productInfo){
        Bundle bundle = getProductDetails(productInfo);
        if (bundle != null) {
            String subscriptionId = productInfo.getProduct();
            String subscriptionName = productInfo.getName();
            String productId = productInfo.getType();
            String billingPeriod = bundle.getString("billingPeriod", "");
            String price = bundle.getString("priceCurrencyCode", "");
            String currency = bundle.getString("formattedPrice", "");
            String source = getDataManager().getReferrerInfo().getUtmSource();
            String medium = getDataManager().getReferrerInfo().getUtmMedium();
            getDataManager().trackPaymentInfo(
                    subscriptionId,
                    subscriptionName,
                    productId,
                    price,
                    currency,
                    source
            );
            getDataManager().trackSubscriptionPurchase(
                    subscriptionId,
                    billingPeriod,
                    price,
                    currency,
                    source,
                    medium
            );
        }
    }

    /**
     * Flattens the product's offers into one Bundle of plain keys. Each offer and each pricing
     * phase writes the same keys, so later entries overwrite earlier ones: for an offer listing a
     * trial phase and then a paid phase, the bundle ends with the paid phase's price and period.
     */
    Bundle getProductDetails(ProductInfo productInfo) {
        Bundle bundle = new Bundle();
        // Any type other than "subs", or a null offer list, returns the empty bundle; getType must
        // not be null.
        if (productInfo.getType().equals("subs")) {
            if (productInfo.getSubscriptionOfferDetails() != null) {
                for (SubscriptionOfferDetails offerDetails : productInfo.getSubscriptionOfferDetails()) {
                    String basePlanId = offerDetails.getBasePlanId();
                    String offerId = offerDetails.getOfferId();
                    String offerToken = offerDetails.getOfferToken();

                    bundle.putString("basePlanId", basePlanId);
                    bundle.putString("offerId", offerId);
                    bundle.putString("offerToken", offerToken);
                    for (SubscriptionOfferDetails.PricingPhases pricingPhases : offerDetails.getPricingPhases()) {
                        String formattedPrice = pricingPhases.getFormattedPrice();
                        long priceAmountMicros = pricingPhases.getPriceAmountMicros();
                        String priceCurrencyCode = pricingPhases.getPriceCurrencyCode();
                        String billingPeriod = pricingPhases.getBillingPeriod();
                        int recurrenceMode = pricingPhases.getRecurrenceMode();
                        int billingCycleCount = pricingPhases.getBillingCycleCount();

                        bundle.putString("formattedPrice", formattedPrice);
                        // Micros are the price times one million, so 4.99 is stored as 4990000.
                        bundle.putLong("priceAmountMicros", priceAmountMicros);
                        bundle.putString("priceCurrencyCode", priceCurrencyCode);
                        bundle.putString("billingPeriod", billingPeriod);
                        bundle.putInt("recurrenceMode", recurrenceMode);
                        bundle.putInt("billingCycleCount", billingCycleCount);
                    }
                }
            }
        }
        return bundle;
    }
}
