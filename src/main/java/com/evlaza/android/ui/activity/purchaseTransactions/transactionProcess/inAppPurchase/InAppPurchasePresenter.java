/*
 * Takes a billing result and sends its token, order id, product id and price to the backend as one
 * JSON string, each value passed through getAesEncryptValue, then reports the outcome to the view.
 * A missing or empty token skips the backend call and tells the view the payment is still in
 * progress. The call runs on the io scheduler, its result is handled on the ui scheduler, and its
 * subscription joins the composite disposable. On success, a payment-info tracking event is sent
 * before the view is told the purchase is confirmed.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchasePresenter<V extends InAppPurchaseMvpView> extends BasePresenter<V>
        implements InAppPurchaseMvpPresenter<V> {

    @Inject
    public InAppPurchasePresenter(DataManager mDataManager,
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

    ///Getting Billing results here

    @Override
    public void onHandleInAppPurchase(final PurchaseInfo purchaseInfo) {
        if (purchaseInfo.getPurchaseToken() == null || purchaseInfo.getPurchaseToken().isEmpty()) {
            getMvpView().confirmationOfPaymentInProgress();
            return;
        }

        final String purchase_token = purchaseInfo.getPurchaseToken();
        String orderId = purchaseInfo.getOrderId();
        String productId = purchaseInfo.getProduct();
        // The product info is dereferenced here and again in the tracking event, so the billing
        // result must carry it.
        String price = purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
        final ProductInfo productInfo = purchaseInfo.getProductInfo();

        // Loading shown here is hidden in both subscriber branches, but only while the view is
        // still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().doSetInAppPurchasedApiCall(InAppPurchasedToJSONString(purchase_token, orderId, productId, price))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui()).subscribe(response -> {

                    // On success the tracking event goes first, then the confirmation. A failed
                    // status goes to handleApiError, tagged with the call's name.
                    if (response.getStatus().getIsSuccess()) {
                        sendFirebaseAddPaymentInfoEvent(productInfo);
                        getMvpView().confirmationPurchased();
                    } else
                        handleApiError("doSetInAppPurchasedApiCall", response.getStatus());

                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                }, error -> {
                    // A thrown error skips the status check entirely and is reported through
                    // handleApiCrash with the exception message.
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    handleApiCrash("doSetInAppPurchasedApiCall", error.getMessage());
                }));
    }


    /**
     * Each value is passed through getAesEncryptValue before being put. Putting a null value drops
     * that key, so a null encrypted order id yields JSON with only purchaseToken, productId and
     * price. A JSONException is only printed, and the keys put before it are still returned.
     */
    public String InAppPurchasedToJSONString(String purchase_token, String order_id, String product_id, String price) {
        JSONObject result = new JSONObject();
        try {
            result.put("purchaseToken", getAesEncryptValue(purchase_token));
            result.put("orderId", getAesEncryptValue(order_id));
            result.put("productId", getAesEncryptValue(product_id));
            result.put("price", getAesEncryptValue(price));
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Reads the product's id, name, type, currency code and formatted price. It passes the stored
     * referrer's utm source as the coupon argument to trackPaymentInfo.
     */
    void sendFirebaseAddPaymentInfoEvent(ProductInfo productInfo) {
        String sku = productInfo.getProduct();
        String name = productInfo.getName();
        String category = productInfo.getType();
        String currency = productInfo.getOneTimePurchaseOfferPriceCurrencyCode();
        String price = productInfo.getOneTimePurchaseOfferFormattedPrice();
        String coupon = getDataManager().getReferrerInfo().getUtmSource();
        getDataManager().trackPaymentInfo(sku, name, category, currency, price, coupon);
    }

}
