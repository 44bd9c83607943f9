/*
 * Presents kiss interaction lists and blur purchases for KissActivity through the DataManager's
 * API calls. Each request runs on the io scheduler, delivers on the ui scheduler and is added to
 * the shared CompositeDisposable. Successes go to a view callback, failed statuses go to
 * handleApiError and thrown errors go to handleApiCrash, each tagged with the DataManager method
 * name. KissActivity.authorizationSuccessful matches those names to repeat the request.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class KissPresenter<V extends KissMvpView> extends BasePresenter<V> implements KissMvpPresenter<V> {

    @Inject
    public KissPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public boolean isPremium() {
        // Any stored premium status other than 1, including 0, counts as not premium; the activity
        // passes this result to the adapter for both tabs.
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public void requestKissList(String tab) {
        getCompositeDisposable().add(getDataManager().doInteractionsApiCall(tab)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // A successful response without data is forwarded as null; the activity
                        // still re-enables list layout before handing it to its loader.
                        if (response.getData() == null) {
                            getMvpView().onResponseKiss(null);
                        } else {
                            getMvpView().onResponseKiss(response.getData());
                        }
                    } else {
                        // The name passed with the failed status is the one the activity matches
                        // to re-request the list for the current tab after re-authorization.
                        handleApiError("doInteractionsApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Errors thrown by the request are reported only while a view is attached.
                    handleApiCrash("doInteractionsApiCall", throwable.getMessage());
                }));
    }

    /**
     * @method getInAppProductBalance
     * @description Loads the purchase balance, decrypts the blur status and the
     * coin balance and passes them to the view.
     *
     * @param inAppConsumption not used
     */
    @Override
    public void getInAppProductBalance(DataManager.ConsumptionType inAppConsumption) {
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {

                        // The balance values arrive encrypted.
                        String blur = getAesDecryptValue(response.getData().getBalance().getBlurStatus());
                        String tokens = getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());

                        // The decrypted strings are converted by CommonUtils into a boolean and an
                        // int before the view sees them.
                        boolean isInAppBlur = CommonUtils.validateAndConvertBoolean(blur);
                        int tokensNoGiftBalance = CommonUtils.validateAndConvertNumber(tokens);

                        // KissActivity.isBlurStatus stores both values and then requests the
                        // "kissed" list, so every successful balance load also reloads that list.
                        getMvpView().isBlurStatus(isInAppBlur, tokensNoGiftBalance);

                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    // The loading indicator is hidden on a failed status as well as on success.
                    getMvpView().hideLoading();

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
                }));
    }


    /**
     * @method InAppConsumption
     * @description Consumes an in-app product of the given type and lets the view
     * continue on success.
     * @param inAppConsumption type of the product to consume
     */
    @Override
    public void InAppConsumption(DataManager.ConsumptionType inAppConsumption) {
        // The API receives the consumption type's getType value, not the enum itself.
        getCompositeDisposable().add(getDataManager().doSetInAppConsumptionApiCall(inAppConsumption.getType())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Only a successful consumption calls executeProcess; a failed status
                        // leaves the view's tab and balance untouched.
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
}
