/*
 * Reports completed in-app purchases to the backend and tells the view the outcome.
 * onHandleInAppPurchase shows a pending-payment dialog when the token is null or empty. Otherwise
 * it builds a JSON body of four values, each passed through getAesEncryptValue, and sends it with
 * doSetInAppPurchasedApiCall. The call runs on the io scheduler and its reply is handled on the ui
 * scheduler. A successful status records a payment-info event and calls confirmationPurchased; a
 * failed status goes to handleApiError and an exception to handleApiCrash. The subscription is
 * added to the base presenter's composite disposable.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseSpecialOffersPresenter<V extends InAppPurchaseSpecialOffersMvpView> extends BasePresenter<V>
        implements InAppPurchaseSpecialOffersMvpPresenter<V>{

    private static final String TAG = "InAppPurchaseSpecialOffersPresenter";

    @Inject
    public InAppPurchaseSpecialOffersPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    @Override
    public void onHandleBillingError(String error) {
        // Passes the billing error text to the view's onError unchanged.
        getMvpView().onError(error);
    }


    @Override
    public void onHandleInAppPurchase(PurchaseInfo purchaseInfo) {

        // A null or empty token is treated as a payment still in progress, and nothing is sent to
        // the server.
        if(purchaseInfo.getPurchaseToken() == null || purchaseInfo.getPurchaseToken().isEmpty()){
            getMvpView().confirmationOfPaymentInProgress();

        }else {
            String purchaseToken = purchaseInfo.getPurchaseToken();
            String orderId = purchaseInfo.getOrderId();
            String productId = purchaseInfo.getProduct();
            String price = purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice();
            
            ProductInfo productInfo = purchaseInfo.getProductInfo();

            // Every outcome below ends in hideLoading while the view is still attached, which
            // pairs with this call.
            getMvpView().showLoading();

            getCompositeDisposable().add(
                    getDataManager().doSetInAppPurchasedApiCall(
                            InAppPurchasedToJSONString(purchaseToken, orderId, productId, price)
                    ).subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe(response -> {
                                // The payment-info event is recorded before the view moves to the
                                // success screen, and only when the status reports success.
                                if(response.getStatus().getIsSuccess()){
                                    // Track payment info event
                                    sendFirebaseAddPaymentInfoEvent(productInfo);

                                    getMvpView().confirmationPurchased();
                                }else {
                                    handleApiError("doSetInAppPurchasedApiCall", response.getStatus());
                                }

                                // The attachment check comes after the branch above, so only
                                // hideLoading is skipped once the view has detached.
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                            }, throwable ->{
                                if (!isViewAttached()) {
                                    return;
                                }
                                getMvpView().hideLoading();
                                handleApiCrash("doSetInAppPurchasedApiCall",throwable.getMessage());
                            }));

        }


    }

    /**
     * Builds the request body under four fixed keys. If put throws a JSONException, the keys added
     * so far stay in the body and a string is still returned.
     */
    public String InAppPurchasedToJSONString(String purchaseToken, String orderId, String productId, String price) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("purchaseToken", getAesEncryptValue(purchaseToken));
            jsonBody.put("orderId", getAesEncryptValue(orderId));
            jsonBody.put("productId", getAesEncryptValue(productId));
            jsonBody.put("price", getAesEncryptValue(price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * Collects the product id, name, type, currency code and formatted price from ProductInfo,
     * plus the utm source from the stored referrer info, and passes all six to trackPaymentInfo.
     */
    void sendFirebaseAddPaymentInfoEvent(ProductInfo productInfo){
        String productID = productInfo.getProduct();
        String productName = productInfo.getName();
        String productType = productInfo.getType();

        String priceCurrencyCode = productInfo.getOneTimePurchaseOfferPriceCurrencyCode();
        String priceFormatted = productInfo.getOneTimePurchaseOfferFormattedPrice();

        String source = getDataManager().getReferrerInfo().getUtmSource();

        getDataManager().trackPaymentInfo(productID, productName, productType, priceCurrencyCode, priceFormatted, source);
    }
}
