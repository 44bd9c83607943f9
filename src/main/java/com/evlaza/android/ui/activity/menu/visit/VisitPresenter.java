/*
 * Presenter for the visitor screen. Each request runs on the io scheduler, delivers its result on
 * the ui scheduler, and is added to the shared CompositeDisposable. When the server reports
 * success, the result goes to a view callback. When it reports failure, the call goes to
 * handleApiError, and a thrown error goes to handleApiCrash, each tagged with the DataManager
 * method name. The view uses those same names in authorizationSuccessful to repeat a call.
 */
package com.evlaza.android.ui.activity.menu.visit;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class VisitPresenter<V extends VisitMvpView> extends BasePresenter<V> implements VisitMvpPresenter<V> {

    @Inject
    public VisitPresenter(DataManager mDataManager,
                          SchedulerProvider mSchedulerProvider,
                          CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Only a stored premium status of exactly 1 counts as premium; 0, 2 or any other value returns
     * false.
     */
    @Override
    public boolean isPremium() {
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    /**
     * Null data is passed on as null rather than an empty list, so the view clears its grid in
     * that case.
     */
    @Override
    public void requestVisitList(String subview_id) {
        getCompositeDisposable().add(getDataManager().doInteractionsApiCall(subview_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        if (response.getData() == null){
                            getMvpView().onResponseVisit(null);
                        } else {
                            getMvpView().onResponseVisit(response.getData());
                        }
                    } else {
                        // The "doInteractionsApiCall" tag must match the case in
                        // VisitActivity.authorizationSuccessful, or the retry will not happen.
                        handleApiError("doInteractionsApiCall",response.getStatus());
                    }
                    if (!isViewAttached())
                        return;
                }, throwable -> {
                    // Errors that arrive after the view has detached are dropped, so no crash
                    // handling runs against a missing view.
                    if (!isViewAttached())
                        return;
                    handleApiCrash("doInteractionsApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void getInAppProductBalance(DataManager.ConsumptionType remainingType) {
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Both balance fields arrive encrypted. Each one is decrypted with
                        // getAesDecryptValue, then converted by the CommonUtils validators into a
                        // boolean and an int.
                        String blurStatus = getAesDecryptValue(response.getData().getBalance().getBlurStatus());
                        String coinBalance = getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());
                        boolean isBlurpurchase = CommonUtils.validateAndConvertBoolean(blurStatus);
                        int coin = CommonUtils.validateAndConvertNumber(coinBalance);
                        getMvpView().isBlurStatus(isBlurpurchase, coin);
                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall",response.getStatus());
                    }
                    if (!isViewAttached())
                        return;
                    // The loading indicator is hidden after both success and failure status, but
                    // only while the view is still attached.
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    getMvpView().hideLoading();
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void InAppConsumption(DataManager.ConsumptionType remainingType) {
        // Sends the type value taken from the enum, not the enum itself, to the consumption
        // endpoint.
        getCompositeDisposable().add(getDataManager().doSetInAppConsumptionApiCall(remainingType.getType())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // On success the view reloads the balance, and that reload leads on to a
                        // fresh visitor list.
                        getMvpView().executeProcess();
                    } else {
                        handleApiError("doSetInAppConsumptionApiCall",response.getStatus());
                    }
                    if (!isViewAttached())
                        return;
                }, throwable -> {
                    if (!isViewAttached())
                        return;
                    handleApiCrash("doSetInAppConsumptionApiCall", throwable.getMessage());
                }));
    }
}
