/*
 * Turns a completed store purchase into a server call and maps the result to view callbacks.
 * onHandleInAppPurchase checks for a purchase token and builds a JSON body with each field passed
 * through getAesEncryptValue. It sends the body on the io scheduler and handles the reply on the
 * ui scheduler. On success it records a payment-info event and then confirms the purchase. Failed
 * statuses and thrown errors go to the base class's handlers, and billing errors go straight to
 * the view's onError.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseSpecialOneOfferPresenter<V extends InAppPurchaseSpecialOneOfferMvpView> extends BasePresenter<V>
        implements InAppPurchaseSpecialOneOfferMvpPresenter<V> {

    @Inject
    public InAppPurchaseSpecialOneOfferPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleBillingError(String error) {
        getMvpView().onError(error);
    }

    @Override
    public void onHandleInAppPurchase(PurchaseInfo purchase) {

        // A null or empty token means the payment is not settled yet; no request is sent and the
        // pending-payment dialog is shown instead.
        if (purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {

            String purchaseToken = purchase.getPurchaseToken();
            String orderId = purchase.getOrderId();
            String productId = purchase.getProduct();
            String price = purchase.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
            ProductInfo productInfo = purchase.getProductInfo();

            getMvpView().showLoading();
            getCompositeDisposable().add(getDataManager()
                    .doSetInAppPurchasedApiCall(InAppPurchasedToJSONString(purchaseToken, orderId, productId, price))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        // On success, the tracking event is sent before navigation. Any other
                        // status is handed to handleApiError with the endpoint name.
                        if (response.getStatus().getIsSuccess()) {
                            sendFirebaseAddPaymentInfoEvent(productInfo);
                            getMvpView().confirmationPurchased();
                        } else {
                            handleApiError("doSetInAppPurchasedApiCall", response.getStatus());
                        }
                        // The view may have detached while the request was running; in that case
                        // hiding the loader is skipped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                    }, throwable -> {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        handleApiCrash("doSetInAppPurchasedApiCall", throwable.getMessage());
                    }));
        } else {
            getMvpView().confirmationOfPaymentInProgress();
        }
    }

    /**
     * Each of the four values goes through getAesEncryptValue before it is put. If a put throws,
     * the fields added so far are still returned; for example, a failure on the first put yields
     * "{}".
     */
    public String InAppPurchasedToJSONString(String purchaseToken, String orderId, String productId, String price) {
        JSONObject object = new JSONObject();
        try {
            object.put("purchaseToken", getAesEncryptValue(purchaseToken));
            object.put("orderId", getAesEncryptValue(orderId));
            object.put("productId", getAesEncryptValue(productId));
            object.put("price", getAesEncryptValue(price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Gathers the product's id, name, type, currency and formatted price, plus the referrer's utm
     * source, and passes them to trackPaymentInfo.
     */
    void sendFirebaseAddPaymentInfoEvent(ProductInfo productInfo) {
        String product = productInfo.getProduct();
        String name = productInfo.getName();
        String type = productInfo.getType();
        String currency = productInfo.getOneTimePurchaseOfferPriceCurrencyCode();
        String price1 = productInfo.getOneTimePurchaseOfferFormattedPrice();
        String utmSource = getDataManager().getReferrerInfo().getUtmSource();
        getDataManager().trackPaymentInfo(product, name, type, currency, price1, utmSource);
    }
}
