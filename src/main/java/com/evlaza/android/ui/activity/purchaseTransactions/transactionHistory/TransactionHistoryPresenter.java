/*
 * Loads the user's purchase history and restores in-app purchases through the DataManager, running
 * each API call on the io scheduler and delivering results on the ui scheduler. Both calls show a
 * loading indicator and add their subscription to the shared CompositeDisposable. They hide the
 * indicator only if a view is still attached. A successful history response always pushes the
 * balance and then, depending on the requested type, either the subscription list or the in-app
 * list. A successful restore response is decrypted and passed to the view together with the list
 * that was sent.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryPresenter<V extends TransactionHistoryMvpView> extends BasePresenter<V> implements TransactionHistoryMvpPresenter<V> {
    @Inject
    public TransactionHistoryPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleMyPurchaseHistory(final String historyType) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if(response.getStatus().getIsSuccess()) {
                        getMvpView().onLoadBalanceData(response.getData().getBalance());
                        switch (historyType) {
                            case "subs": getMvpView().onLoadSubsData(response.getData().getSubs());
                                break;
                            case "inApp": getMvpView().onLoadInAppData(response.getData().getInAppPurchase());
                                break;
                        }
                    } else {
                        // Failed statuses go to the shared base handler under this call's name;
                        // loading is still hidden below if the view is attached.
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }

                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void onRequestInAppRestore(List<PurchaseHistory> inAppPurchasedList) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().doSetInAppRestoreAllApiCall(InAppPurchasedToJSONString(inAppPurchasedList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if(response.getStatus().getIsSuccess()) {
                        // All three status values arrive encrypted and are decrypted with the base
                        // class helper before they reach the view.
                        String premiumActiveDecrypted = getAesDecryptValue(response.getData().getPremiumActive());
                        String tokenActiveDecrypted = getAesDecryptValue(response.getData().getTokenActive());
                        String tokenUsedDecrypted = getAesDecryptValue(response.getData().getTokenUsed());
                        getMvpView().onPurchaseResponseOK(premiumActiveDecrypted, tokenActiveDecrypted, tokenUsedDecrypted, inAppPurchasedList);
                    } else {
                        // Error code 5 gets its own view callback; every other error code goes
                        // through the generic handler.
                        if(response.getStatus().getError().getCode() == 5) {
                            getMvpView().onResponseError();
                        }
                        else {
                            //diğer hataların parçalara ayrılması
                            handleApiError("doSetInAppPurchasedApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();

                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    handleApiCrash("doSetInAppPurchasedApiCall", throwable.getMessage());
                }));
    }

    /**
     * Builds {"purchaseList":[...]} where each element holds orderId, productId, purchaseToken,
     * price and type, each value passed through getAesEncryptValue first. An empty input list
     * yields {"purchaseList":[]}. A JSONException on one field is printed and the partly filled
     * object is still appended, so the array always has one element per input item.
     */
    public String InAppPurchasedToJSONString(List<PurchaseHistory> inAppPurchasedList) {
        JSONArray jsonArray = new JSONArray();
        for(PurchaseHistory inAppPurchased : inAppPurchasedList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderId", getAesEncryptValue(inAppPurchased.getOrderId()));
                jsonObject.put("productId", getAesEncryptValue(inAppPurchased.getProductId()));
                jsonObject.put("purchaseToken", getAesEncryptValue(inAppPurchased.getPurchaseToken()));
                jsonObject.put("price", getAesEncryptValue(inAppPurchased.getPrice()));
                jsonObject.put("type", getAesEncryptValue(inAppPurchased.getType()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        JSONObject jsonMainObject = new JSONObject();

        try {
            jsonMainObject.put("purchaseList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMainObject.toString();
    }
}
