/*
 * Presenter for the like screen that runs three DataManager network calls. Each call subscribes on
 * the io scheduler and observes on the ui scheduler, and its Disposable is added to the shared
 * CompositeDisposable. A response with a failed status goes to handleApiError, and a thrown error
 * goes to handleApiCrash. Both receive the endpoint name that LikeActivity.authorizationSuccessful
 * uses to repeat the call.
 */
package com.evlaza.android.ui.activity.menu.like;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LikePresenter<V extends LikeMvpView> extends BasePresenter<V> implements LikeMvpPresenter<V> {

    @Inject
    public LikePresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public boolean isPremium() {
        // Premium only when the stored status equals exactly 1; any other value counts as not
        // premium.
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public void requestLikeList(String subviewId) {
        getCompositeDisposable().add(getDataManager()
            .doInteractionsApiCall(subviewId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                // Both branches pass getData() through, so null data still reaches onResponseLike
                // as null.
                if (response.getStatus().getIsSuccess()) {
                    if(response.getData() == null) {
                        getMvpView().onResponseLike(null);
                    } else {
                        getMvpView().onResponseLike(response.getData());
                    }
                } else {
                    handleApiError("doInteractionsApiCall", response.getStatus());
                }

                if (!isViewAttached()) {
                    return;
                }
            }, error -> {
                if (!isViewAttached()) {
                    return;
                }

                handleApiCrash("doInteractionsApiCall", error.getMessage());
            })
        );
    }

    @Override
    public void getInAppProductBalance(DataManager.ConsumptionType consumptionType) {
        getCompositeDisposable().add(
            getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // The blur status and coin balance arrive AES-encrypted, and each is
                        // decrypted before CommonUtils turns it into a boolean or an int.
                        String resultBlurStatus = getAesDecryptValue(response.getData().getBalance().getBlurStatus());
                        String resultCoinsNoGiftBalance = getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());
                        boolean isBlurStatus = CommonUtils.validateAndConvertBoolean(resultBlurStatus);
                        int coinsBalance = CommonUtils.validateAndConvertNumber(resultCoinsNoGiftBalance);
                        getMvpView().isBlurStatus(isBlurStatus, coinsBalance);
                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    // Only the success path reaches hideLoading, after checking that the view is
                    // still attached.
                    getMvpView().hideLoading();
                }, error -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doGetMyPurchaseHistoryApiCall", error.getMessage());
                    getMvpView().hideLoading();
                })
        );
    }

    @Override
    public void InAppConsumption(DataManager.ConsumptionType consumptionType) {
        getCompositeDisposable().add(getDataManager()
            .doSetInAppConsumptionApiCall(consumptionType.getType())
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
                if (response.getStatus().getIsSuccess()) {
                    // On success the view is told to refresh, which leads to another balance
                    // request.
                    getMvpView().executeProcess();
                } else {
                    handleApiError("doSetInAppConsumptionApiCall", response.getStatus());
                }

                if (!isViewAttached()) {
                    return;
                }
            }, error -> {
                if (!isViewAttached()) {
                    return;
                }

                System.out.println(error.getMessage());
                handleApiCrash("doSetInAppConsumptionApiCall", error.getMessage());
            })
        );
    }
}
