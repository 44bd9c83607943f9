/*
 * Drives the screen that shows another user's profile. Each handler sends one request through the
 * DataManager, runs it on the io scheduler and delivers the result on the ui scheduler, where the
 * response becomes calls on the attached view. Request bodies are JSON strings built by the
 * *ToJSONString helpers, and each value is passed through getAesEncryptValue before it is put.
 * Every subscription is added to the CompositeDisposable held by BasePresenter, so disposing it
 * ends pending callbacks. Failed statuses go to handleApiError and thrown errors to
 * handleApiCrash, except in the social consumption handler, whose error path only hides loading.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.ReportBad;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserPresenter<V extends OtherUserMvpView> extends BasePresenter<V>
        implements OtherUserMvpPresenter<V> {

    /**
     * All three collaborators are handed to BasePresenter, and the getters used throughout this
     * class read them back from there.
     */
    @Inject
    public OtherUserPresenter(DataManager mDataManager,
                              SchedulerProvider mSchedulerProvider,
                              CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public String getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public boolean isPremium() {
        // Premium is true only when the stored status equals exactly 1; any other value, such as 0
        // or 2, yields false.
        return (getDataManager().getCurrentPremiumStatus() == 1);
    }

    @Override
    public void onHandleGalleryData(String Id) {

        // On a successful status the response data goes straight to onLoadGallery, and no loading
        // indicator is shown or hidden for this request.
        getCompositeDisposable().add(getDataManager()
                .doGalleryApiCall(Id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onLoadGallery(response.getData());
                    } else {
                        handleApiError("doGalleryApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    e.printStackTrace();
                    handleApiCrash("doGalleryApiCall", e.getMessage());

                }));

    }

    @Override
    public void onHandleBlockUser(String userId) {
        // Loading is shown only if a view is present, and the success callback hides it before the
        // status is checked, so it clears for both success and failure statuses.
        if (getMvpView() != null) getMvpView().showLoading();
        // The body holds the blocked user's id under "otherUserId", built by
        // userBlockToJSONString.
        getCompositeDisposable().add(getDataManager()
                .doSetUserBlockApiCall(userBlockToJSONString(userId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (getMvpView() != null)
                        getMvpView().hideLoading();
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleUserBlockSuccessful();
                        getMvpView().showMessage(R.string.user_block_successful);
                    } else {
                        handleApiError("doSetUserBlockApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doSetUserBlockApiCall", e.getMessage());

                }));

    }

    @Override
    public void onHandleDeleteBlockUser(String userId) {

        // Unlike blocking, the userId is handed to the data layer as it is, without JSON wrapping
        // or encryption.
        getCompositeDisposable().add(getDataManager()
                .doSetDeleteUserBlockApiCall(userId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleDeleteUserBlockSuccessful();
                        getMvpView().showMessage(R.string.delete_user_block_successful);
                    } else {
                        handleApiError("doSetDeleteUserBlockApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doSetDeleteUserBlockApiCall", e.getMessage());

                }));

    }

    @Override
    public void onHandleConsumptionForSocial(String socialType) {
        getMvpView().showLoading();
        // The body carries only the SOCIAL consumption type; socialType is not sent and is only
        // echoed back to the view callback.
        getCompositeDisposable().add(getDataManager()
                .doSetInAppConsumptionApiCall(socialConsumptionToJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Status branches: success reports true, error code 17 reports false, code 34
                    // opens the coins dialog, and any other code goes to handleApiError. For
                    // example, an error with code 34 never reaches onCallBackConsumptionForSocial.
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onCallBackConsumptionForSocial(socialType, true);
                    } else if (response.getStatus().getError().getCode() == 17) {
                        getMvpView().onCallBackConsumptionForSocial(socialType, false);
                    } else if (response.getStatus().getError().getCode() == 34) {
                        getMvpView().openDialogCoinsRequired();
                    } else {
                        handleApiError("doSetInAppConsumptionApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                    // Loading is hidden after every status branch, as long as the view is still
                    // attached.
                    getMvpView().hideLoading();
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // This error path does not call handleApiCrash; it only clears the loading
                    // indicator.
                    getMvpView().hideLoading();
                }));

    }

    @Override
    public void onHandleUserComplaint(ReportBad.Complaint complaint, String otherUserId) {
        getMvpView().showLoading();
        // The report body pairs the complaint's numeric type, turned into a string, with the
        // reported user's id.
        getCompositeDisposable().add(getDataManager()
                .doSetUserReportApiCall(userReportToJSONString(complaint, otherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Loading is hidden before the status branch, so the indicator clears for both
                    // outcomes.
                    getMvpView().hideLoading();
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().complaintSuccessful();
                    } else {
                        handleApiError("doSetUserReportApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doSetUserReportApiCall", e.getMessage());
                }));
    }

    @Override
    public void onHandleRequestFriendShip(String otherUserId, int friendStatus) {
        // friendStatus is sent as its decimal string before encryption, so 1 becomes "1".
        getCompositeDisposable().add(getDataManager()
                .doSetFriendShipApiCall(requestFriendShipToJSONString(otherUserId, friendStatus))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // The message depends only on the requested status: 1 shows the sent
                        // message, and any other value, such as 0, shows the removal message.
                        if (friendStatus == 1) getMvpView().showMessage(R.string.friend_send);
                        else getMvpView().showMessage(R.string.friend_remove_message);
                    } else {
                        handleApiError("doSetFriendShipApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doSetFriendShipApiCall", e.getMessage());

                }));
    }

    @Override
    public void sendKissToUser(String otherUserId) {
        getCompositeDisposable().add(getDataManager()
                .doSetKissingApiCall(kissingToJSONString(otherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Error code 13 shows the daily limit view instead of going through the
                    // generic error handling.
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().showMessage(R.string.kiss_sent);
                    } else if (response.getStatus().getError().getCode() == 13) {
                        getMvpView().showDailyLimitFull();
                    } else {
                        handleApiError("doSetKissingApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doSetKissingApiCall", e.getMessage());

                }));
    }

    @Override
    public void onHandleInAppProductBalance(DataManager.ConsumptionType consumptionType) {
        getMvpView().showLoading();
        // The coin balance is checked by fetching the purchase history and reading the balances it
        // carries.
        getCompositeDisposable().add(getDataManager()
                .doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Both balances arrive as strings that go through getAesDecryptValue and then
                    // validateAndConvertNumber. This happens before the status is checked, so it
                    // runs on failed responses too.
                    String coinsBalance = getAesDecryptValue(response.getData().getBalance().getCoinsBalance());
                    String coinsNoGiftBalance = getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());

                    int coinBalance = CommonUtils.validateAndConvertNumber(coinsBalance);
                    CommonUtils.validateAndConvertNumber(coinsNoGiftBalance);
                    if (response.getStatus().getIsSuccess()) {
                        // A balance below 5000 opens the coins dialog and returns early, so it
                        // hides loading itself because the later hideLoading is skipped. For
                        // example, 4999 stops here, while 5000 continues to the per-type check.
                        if (coinBalance < 5000) {
                            getMvpView().openDialogCoinsRequired();
                            getMvpView().hideLoading();
                            return;
                        }
                        // Only VIDEO_CALL and VOICE_CALL are handled, and both compare the balance
                        // with VIDEO_AND_VOICE_CALL_COST: at or above it the process executes, and
                        // below it insufficientBalance is reported. Other types get no view call
                        // besides hideLoading.
                        switch (consumptionType) {
                            case VIDEO_CALL:
                            case VOICE_CALL:
                                if (coinBalance >= AppConstants.VIDEO_AND_VOICE_CALL_COST) {
                                    getMvpView().executeProcess(consumptionType);
                                } else {
                                    getMvpView().insufficientBalance(consumptionType);
                                }
                                break;
                        }
                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", e.getMessage());
                }));
    }

    /**
     * Builds {"otherUserId": encrypted id}. A JSONException is printed and the object is returned
     * as built so far, so the body can be "{}".
     */
    public String userBlockToJSONString(String otherUserId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * If a put fails, the later key is skipped and the partial object is returned.
     */
    public String userReportToJSONString(ReportBad.Complaint complaint, String otherUserId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("reportType", getAesEncryptValue(String.valueOf(complaint.getType())));
            obj.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * This follows the same pattern: the id and the status are both encrypted strings, and a
     * failure leaves a partial object.
     */
    public String requestFriendShipToJSONString(String otherUserId, int friendStatus) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("otherUserId", getAesEncryptValue(otherUserId));
            obj.put("friendStatus", getAesEncryptValue(String.valueOf(friendStatus)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Builds the same single-key body as userBlockToJSONString, here used for the kiss request.
     */
    public String kissingToJSONString(String otherUserId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * The only key is the string that getType returns for the SOCIAL type, encrypted.
     */
    public String socialConsumptionToJSONString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("consumptionType", getAesEncryptValue(DataManager.ConsumptionType.SOCIAL.getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
