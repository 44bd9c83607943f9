/*
 * Handles the coin side of an accepted video call. Each request method either builds an encrypted
 * JSON body or calls a balance endpoint through DataManager. It runs the request on the io
 * scheduler and reports the outcome to the attached view on the ui scheduler. Every subscription
 * is added to the CompositeDisposable held by the base presenter. Request bodies come from the
 * JSON helper methods at the end, which encrypt each value before putting it.
 */
package com.evlaza.android.ui.activity.call.video.accept;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This presenter will take care of all the logic related to AcceptCallVideo Activity.
 */

public class AcceptCallVideoPresenter<V extends AcceptCallVideoMvpView> extends BasePresenter<V>
        implements AcceptCallVideoMvpPresenter<V> {


    @Inject
    public AcceptCallVideoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public boolean isPremium(){
        // Only a stored status of exactly 1 counts as premium; any other value, including 0,
        // returns false.
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public void onHandleSendGiftCoin(String userId, int amount, String giftName) {
        // Posts a gift consumption for the given user and amount. On success the view is told
        // which gift went through; otherwise the response status goes to handleApiError. A failed
        // call ends without notifying the view.
        getCompositeDisposable().add(getDataManager().doSetInAppConsumptionApiCall(sendGiftCoinToJSONString(userId, amount))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(purchaseHistoryResponse -> {
                    if (purchaseHistoryResponse.getStatus().getIsSuccess()) {
                        getMvpView().onSuccessfulGift(giftName);
                    } else {
                        handleApiError("doSetInAppConsumptionApiCall", purchaseHistoryResponse.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                }));
    }

    @Override
    public void onHandleCoinConsumption(int totalDuration) {
        // Reports call time to the same consumption endpoint, then checks the decrypted coin
        // balance in the reply against 30. For example, a balance of 30 leads to
        // onSuccessfulSpentCoin, while 29 leads to insufficientBalance.
        getCompositeDisposable().add(getDataManager().doSetInAppConsumptionApiCall(InAppConsumptionToJSONString(totalDuration))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(purchaseHistoryResponse -> {
                    if (purchaseHistoryResponse.getStatus().getIsSuccess()) {
                        int coinsBalance = CommonUtils
                                .validateAndConvertNumber(getAesDecryptValue(purchaseHistoryResponse.getData().getBalance().getCoinsBalance()));
                        if (coinsBalance < 30){
                            getMvpView().insufficientBalance();
                        } else {
                            getMvpView().onSuccessfulSpentCoin();
                        }
                    } else {
                        handleApiError("doSetInAppConsumptionForCallsApiCall", purchaseHistoryResponse.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    // Any failure of the request is treated like a low balance, so the view reacts
                    // as it does when fewer than 30 coins remain.
                    getMvpView().insufficientBalance();
                    if (!isViewAttached()) {
                        return;
                    }
                }));
    }

    @Override
    public String getOtherUserId(String channelId) {
        // The result is whatever CommonUtils.getFindByChannelId returns for the channel id and the
        // current user's id.
        return CommonUtils.getFindByChannelId(channelId, getDataManager().getCurrentUserId());
    }

    @Override
    public void onHandleInAppProductBalance() {
        // Fetches the purchase history to read the current coin balance. The balance must be
        // strictly greater than VIDEO_AND_VOICE_CALL_COST, so a balance equal to the cost still
        // leads to insufficientBalance.
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(purchaseHistoryResponse -> {
                    if (purchaseHistoryResponse.getStatus().getIsSuccess()) {
                        int coinsBalance = CommonUtils
                                .validateAndConvertNumber(getAesDecryptValue(purchaseHistoryResponse.getData().getBalance().getCoinsBalance()));

                        if (coinsBalance > AppConstants.VIDEO_AND_VOICE_CALL_COST){
                            getMvpView().haveBalance();
                        } else{
                            getMvpView().insufficientBalance();
                        }

                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", purchaseHistoryResponse.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Unlike the other handlers, a failed request here is passed to handleApiCrash
                    // with the throwable's message, but only while a view is attached.
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
                }));
    }

    public String sendGiftCoinToJSONString(String userId, int amount) {
        // Builds the gift body from the other user's id, the amount as a decimal string and the
        // gift consumption type, each encrypted separately. If a put throws JSONException, the
        // trace is printed and the keys already added are still serialized.
        JSONObject object = new JSONObject();
        try {
            object.put("otherUserId", getAesEncryptValue(userId));
            object.put("amount", getAesEncryptValue(String.valueOf(amount)));
            object.put("consumptionType", getAesEncryptValue(DataManager.ConsumptionType.GIFT.getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String toJSONString(String source) {
        // Wraps an accounts value under an encrypted subview marker, using the same
        // encrypt-then-put pattern as the other body builders.
        JSONObject object = new JSONObject();
        try {
            object.put("subview", getAesEncryptValue("accounts"));
            object.put("accounts", getAesEncryptValue(source));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String InAppConsumptionToJSONString(int duration) {
        JSONObject object = new JSONObject();
        try {
            // The duration is sent as its decimal string, encrypted, alongside the gift
            // consumption type.
            object.put("consumptionType", getAesEncryptValue(DataManager.ConsumptionType.GIFT.getType()));
            object.put("totalDuration", getAesEncryptValue(String.valueOf(duration)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
