/*
 * Makes the screen's two network calls through DataManager and reports the results to the attached
 * view. Each call shows loading, subscribes on the io scheduler and observes on the ui scheduler.
 * Each subscription is added to the composite disposable. Both the success and the error paths end
 * with hideLoading if the view is still attached. Restore first turns the purchase records into a
 * JSON string.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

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
    public void onHandleMyPurchaseHistory(String histype) {
        // Called on the caller's thread before the request starts.
        getMvpView().showLoading();

        // The full history is fetched on every call, whatever the tab; histype only picks which
        // list is passed on.
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                            if (response.getStatus().getIsSuccess()) {
                                getMvpView().onLoadBalanceData(response.getData().getBalance());

                                // A key other than "subs" or "inApp" updates only the balance. A
                                // failed status skips both the balance and the list, but
                                // hideLoading still runs.
                                switch (histype) {
                                    case "subs":
                                        getMvpView().onLoadSubsData(response.getData().getSubs());
                                        break;

                                    case "inApp":
                                        getMvpView().onLoadInAppData(response.getData().getInAppPurchase());
                                        break;
                                }
                            }

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                        }, throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                        }
                ));
    }

    @Override
    public void onRequestInAppRestore(List<PurchaseHistory> purchaseHistoryList) {
        getMvpView().showLoading();

        // The JSON body is built synchronously on the calling thread before the request is
        // subscribed.
        getCompositeDisposable().add(getDataManager().doSetInAppRestoreAllApiCall(InAppPurchasedToJSONString(purchaseHistoryList))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                            if (response.getStatus().getIsSuccess()) {

                                String premiumActive = response.getData().getPremiumActive();
                                String tokenActive = response.getData().getTokenActive();
                                String tokenUsed = response.getData().getTokenUsed();

                                // Returns the same list it was given, so the view marks exactly
                                // the records that were sent.
                                getMvpView().onPurchaseResponseOK(premiumActive, tokenActive, tokenUsed, purchaseHistoryList);

                            } else if (response.getStatus().getError().getCode() == 5) {
                                getMvpView().onResponseError();
                            }

                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                        }, throwable -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();
                        }
                ));
    }

    /**
     * Builds {"purchaseList":[{orderId, productId, purchaseToken, price, type}, ...]}, with each
     * value passed through getAesEncryptValue. An empty list gives {"purchaseList":[]}.
     */
    public String InAppPurchasedToJSONString(List<PurchaseHistory> purchaseHistoryList) {
        JSONArray jsonArray = new JSONArray();

        for (PurchaseHistory history : purchaseHistoryList) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("orderId", getAesEncryptValue(history.getOrderId()));
                jsonObject.put("productId", getAesEncryptValue(history.getProductId()));
                jsonObject.put("purchaseToken", getAesEncryptValue(history.getPurchaseToken()));
                jsonObject.put("price", getAesEncryptValue(history.getPrice()));
                jsonObject.put("type", getAesEncryptValue(history.getType()));

            } catch (JSONException e) {
                // Keys put before the failure stay in this object, and the object is still added
                // to the array below.
                e.printStackTrace();
            }

            jsonArray.put(jsonObject);
        }

        JSONObject mainJsonObject = new JSONObject();
        try {
            mainJsonObject.put("purchaseList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mainJsonObject.toString();
    }

}
