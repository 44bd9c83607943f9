/*
 * Presenter for a swipe-style card screen. It sends paged list requests, swipes, user reports, and
 * block and unblock requests to the data manager, then passes the results to the attached view.
 * Each network request runs on the io scheduler and is observed on the ui scheduler. Its
 * subscription is added to the shared composite disposable held by the base presenter. A
 * successful status leads to a view callback, a failed status goes to handleApiError, and a thrown
 * error goes to handleApiCrash, each tagged with the API call name. JSON request bodies come from
 * the helper methods at the end, which pass every value through getAesEncryptValue.
 */
package com.evlaza.android.ui.fragment.lovegame;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.ReportBad;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter Implementation for {@link LoveGameMvpPresenter}.
 */

public class LoveGamePresenter<V extends LoveGameMvpView>
        extends BasePresenter<V> implements LoveGameMvpPresenter<V> {

    /**
     * The three dependencies arrive by injection and are handed to BasePresenter, and the
     * getDataManager, getSchedulerProvider and getCompositeDisposable calls below read them back.
     */
    @Inject
    public LoveGamePresenter(DataManager mDataManager,
                             SchedulerProvider mSchedulerProvider,
                             CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    @Override
    public void requestLoveGameList(int page) {
        // page selects the view callback: page 0 goes to onResponseLoveGame and any page above 0
        // goes to onResponseLoveGamePaginate, so a negative page reaches neither.
        getCompositeDisposable().add(getDataManager().doLoveGameApiCall(page)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        if (page == 0) getMvpView().onResponseLoveGame(response.getData());
                        if (page > 0)
                            getMvpView().onResponseLoveGamePaginate(response.getData());

                    } else {
                        handleApiError("doLoveGameApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    // When the view has already detached, a failure is dropped without reaching
                    // handleApiCrash.
                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doLoveGameApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void requestSwipe(String id, int status) {
        // The body carries the encrypted other user id and the status as likeStatus. A successful
        // response triggers no view callback at all; only failures are acted on.
        getCompositeDisposable().add(getDataManager()
                .doSetLoveGameApiCall(loveGameToJSONString(id, status))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loveGameSetResponseResponse -> {
                    if (!loveGameSetResponseResponse.getStatus().getIsSuccess()) {
                        // error code 7 means the feature requires payment
                        if (loveGameSetResponseResponse.getStatus().getError().getCode() == 7) {
                            getMvpView().onOpenPayActivity();
                        } else {
                            handleApiError("doSetLoveGameApiCall", loveGameSetResponseResponse.getStatus());
                        }
                    }

                    if (!isViewAttached()) return;

                }, throwable -> {
                    if (!isViewAttached()) return;

                    handleApiCrash("doSetLoveGameApiCall", throwable.getMessage());
                }));
    }

    @Override
    public String getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public void onHandleUserComplaint(ReportBad.Complaint complaint, String userId) {
        // The indicator shown here is hidden as soon as a response arrives, whether its status
        // succeeded or not.
        getMvpView().showLoading();
        // The report body holds the complaint's type as reportType together with the reported
        // user's id.
        getCompositeDisposable().add(getDataManager().doSetUserReportApiCall(userReportToJSONString(complaint, userId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().complaintSuccessful();
                    } else {
                        handleApiError("doSetUserReportApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) return;

                }, throwable -> {
                    if (!isViewAttached()) return;

                    handleApiCrash("doSetUserReportApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void onHandleDeleteBlockUser(String otherUserId) {
        // Unblocking passes the raw user id instead of a JSON body and shows no loading indicator.
        // On success the view is notified first and then shown a confirmation message.
        getCompositeDisposable().add(getDataManager().doSetDeleteUserBlockApiCall(otherUserId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleDeleteUserBlockSuccessful();
                        getMvpView().showMessage(R.string.delete_user_block_successful);
                    } else {
                        handleApiError("doSetDeleteUserBlockApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) return;

                }, throwable -> {
                    if (!isViewAttached()) return;

                    handleApiCrash("doSetDeleteUserBlockApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void onHandleBlockUser(String otherUserId) {
        getMvpView().showLoading();
        // Blocking follows the report flow: loading is shown first and the body wraps the
        // encrypted other user id. On success the view is notified before the confirmation message
        // appears.
        getCompositeDisposable().add(getDataManager().doSetUserBlockApiCall(userBlockToJSONString(otherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    getMvpView().hideLoading();
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleUserBlockSuccessful();
                        getMvpView().showMessage(R.string.user_block_successful);
                    } else {
                        handleApiError("doSetUserBlockApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) return;

                }, throwable -> {
                    if (!isViewAttached()) return;

                    handleApiCrash("doSetUserBlockApiCall", throwable.getMessage());
                }));
    }


    /**
     * status is turned into its decimal string before encryption, so 1 is encrypted as the text
     * "1". If a JSONException occurs it is only printed, and whatever was put before the failure
     * is still serialized and returned.
     */
    public String loveGameToJSONString(String id, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otherUserId", getAesEncryptValue(id));
            jsonObject.put("likeStatus", getAesEncryptValue(String.valueOf(status)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Same pattern with a single encrypted otherUserId field.
     */
    public String userBlockToJSONString(String otherUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * complaintType must not be null, because getType is called on it before any JSON is built and
     * a null would throw NullPointerException.
     */
    public String userReportToJSONString(ReportBad.Complaint complaintType, String otherUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reportType", getAesEncryptValue(String.valueOf(complaintType.getType())));
            jsonObject.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
