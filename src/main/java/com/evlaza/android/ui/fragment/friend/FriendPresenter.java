/*
 * Drives the friend screen by running each data-manager call on the I/O scheduler, delivering
 * results on the UI scheduler and adding every subscription to the shared composite disposable.
 * Friendship lists come from one loader that uses the id argument to choose between a first-load
 * callback and a paging callback. Write requests are sent as JSON whose values pass through the
 * inherited AES encryption. Failures go to the inherited handleApiError or handleApiCrash, tagged
 * with the call's name.
 */
package com.evlaza.android.ui.fragment.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendPresenter<V extends FriendMvpView> extends BasePresenter<V> implements FriendMvpPresenter<V> {

    @Inject
    public FriendPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

    }

    @Override
    public boolean isPremium() {
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public void onHandlePremiumCheck() {
        // The stored status is used as an ordinal of VerifyStatus, so it must lie between 0 and
        // the enum's size minus one, or the values() indexing throws.
        getMvpView().isPremium(DataManager.VerifyStatus.values()[getDataManager().getCurrentPremiumStatus()]);
    }

    @Override
    public void requestFriendShipBackLoad(String tab, int id) {
        // Unlike requestFriendShipList, this shows no loading indicator, though the shared loader
        // still calls hideLoading when it finishes.
        onLoadFriendShip(tab, id);
    }

    @Override
    public void requestFriendShipList(String tab, int id) {
        // The indicator shown here is hidden by onLoadFriendShip after a successful status, an
        // unsuccessful status or an error, but only while a view is still attached.
        getMvpView().showLoading();
        onLoadFriendShip(tab, id);
    }

    @Override
    public void getInAppProductBalance(DataManager.ConsumptionType type) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
            .doGetMyPurchaseHistoryApiCall()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (response.getStatus().getIsSuccess()) {

                        // Both balance fields arrive encrypted and are decrypted first; the
                        // CommonUtils helpers then turn the text into the boolean and int the view
                        // receives.
                        String isBlur = getAesDecryptValue(response.getData().getBalance().getBlurStatus());
                        String giftCoin = getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());
                        boolean blurStatus = CommonUtils.validateAndConvertBoolean(isBlur);
                        int giftCoinCount = CommonUtils.validateAndConvertNumber(giftCoin);
                        getMvpView().isBlurStatus(blurStatus, giftCoinCount);
                } else {
                    handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                }

                // The loading indicator is hidden after both successful and unsuccessful statuses,
                // but only while a view is attached.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().hideLoading();
            }, throwable -> {
                if (!isViewAttached()) {
                    return;
                }

                getMvpView().hideLoading();
                handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
            }));
    }

    @Override
    public void InAppConsumption(DataManager.ConsumptionType type) {
        // The consumption type is sent as encrypted JSON, and a successful status tells the view
        // to continue through executeProcess; no loading indicator is shown or hidden here.
        getCompositeDisposable().add(getDataManager()
            .doSetInAppConsumptionApiCall(InAppConsumptionToJSONString(type))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (response.getStatus().getIsSuccess()) {
                    getMvpView().executeProcess();

                } else {
                    handleApiError("doSetInAppConsumptionApiCall", response.getStatus());
                }

                if (!isViewAttached()) {
                    return;
                }
            }, throwable -> {
                if (!isViewAttached()) {
                    return;
                }

                handleApiCrash("doSetInAppConsumptionApiCall", throwable.getMessage());
            }));
    }

    /**
     * Shared by both list entry points, with id acting as the paging cursor: any value above 0
     * selects onResponseFriendPaginate, while 0 or less selects onResponseFriend. For example, id
     * 0 reaches onResponseFriend, and id 42 reaches onResponseFriendPaginate.
     */
    void onLoadFriendShip(String tab, int id) {
        getCompositeDisposable().add(getDataManager()
            .doGetFriendShipApiCall(tab, id)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (response.getStatus().getIsSuccess()) {
                    if (response.getData() != null) {
                        if (id > 0) {
                            getMvpView().onResponseFriendPaginate(response.getData());
                        } else {
                            getMvpView().onResponseFriend(response.getData());
                        }
                    } else {
                        // A missing data list is still delivered as null to the callback chosen by
                        // id, so both view callbacks must accept null.
                        if (id > 0) {
                            getMvpView().onResponseFriendPaginate(null);
                        } else {
                            getMvpView().onResponseFriend(null);
                        }
                    }
                } else {
                    handleApiError("doGetFriendShipApiCall", response.getStatus());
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
                handleApiCrash("doGetFriendShipApiCall", throwable.getMessage());
            }));
    }

    @Override
    public void onHandleRequestFriendShip(String other, int status) {
        // Sends the other user's id and the friendship status; a successful reply triggers no view
        // callback, and only failures are reported.
        getCompositeDisposable().add(getDataManager()
            .doSetFriendShipApiCall(requestFriendShipToJSONString(other, status))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (!response.getStatus().getIsSuccess()) {
                    handleApiError("doSetFriendShipApiCall", response.getStatus());
                }

                if (!isViewAttached()) {
                    return;
                }
            }, throwable -> {
                if (!isViewAttached()) {
                    return;
                }

                handleApiCrash("doSetFriendShipApiCall", throwable.getMessage());
            }));
    }


    public String InAppConsumptionToJSONString(DataManager.ConsumptionType type) {
        // If put throws, the exception is printed and the object is still serialized, giving {}
        // with no consumption type.
        JSONObject object = new JSONObject();
        try {
            object.put("consumptionType", getAesEncryptValue(type.getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    public String requestFriendShipToJSONString(String other, int friendStatus) {
        JSONObject object = new JSONObject();
        try {
            object.put("otherUserId", getAesEncryptValue(other));
            // The status int becomes its decimal text before encryption, so 2 is encrypted as "2";
            // a JSONException here leaves only otherUserId in the returned JSON.
            object.put("friendStatus", getAesEncryptValue(String.valueOf(friendStatus)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }
}
