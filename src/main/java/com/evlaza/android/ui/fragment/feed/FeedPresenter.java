/*
 * Connects the feed screen to DataManager. The profile accessors read stored values synchronously.
 * Each request method runs a DataManager call on the io scheduler, observes it on the ui scheduler
 * and adds the subscription to the shared CompositeDisposable. Boosts run in order:
 * getInAppProductBalance checks the coin balance and tells the view whether to proceed, then the
 * story upload or showcase start runs, and on its success InAppConsumption sends the consumption
 * request and reports completion to the view. Failed statuses go to handleApiError and thrown
 * errors go to handleApiCrash, each tagged with the DataManager call name.
 */
package com.evlaza.android.ui.fragment.feed;

import android.net.Uri;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.AgeCalculatorUtils;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedPresenter<V extends FeedMvpView> extends BasePresenter<V>
        implements FeedMvpPresenter<V> {

    @Inject
    public FeedPresenter(DataManager mDataManager,
                         SchedulerProvider mSchedulerProvider,
                         CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }


    @Override
    public String getCurrentUserProfileImage() {
        return getDataManager().getCurrentProfileImage();
    }

    @Override
    public String getCurrentUserName() {
        return getDataManager().getCurrentUserName();
    }

    @Override
    public boolean isPremium() {
        // Only a stored status of exactly 1 counts as premium; 0, 2 or any other value returns
        // false.
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public String getCurrentUserCityAndAge() {
        // Joins the stored city and the age computed from the stored birthday with one space, so
        // city "Paris" and age 27 give "Paris 27"; a null city becomes the text "null" through
        // string concatenation.
        return getDataManager().getCurrentCity() + " " + AgeCalculatorUtils.calculateAge(getDataManager().getCurrentBirthday());
    }

    @Override
    public String getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public String getCurrentCity() {
        return getDataManager().getCurrentCity();
    }

    @Override
    public void getInAppProductBalance(BoostType boostType) {
        // The loading indicator is shown before the request and hidden at the start of the success
        // callback, before the status is checked.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    getMvpView().hideLoading();
                    if (apiResponse.getStatus().getIsSuccess()) {

                        // The coins-no-gift balance is passed through getAesDecryptValue, then
                        // turned into an int by CommonUtils.validateAndConvertNumber before it is
                        // compared with the cost.
                        int balance = CommonUtils.validateAndConvertNumber(getAesDecryptValue(apiResponse.getData().getBalance().getCoinsNoGiftBalance()));

                        switch (boostType) {
                            case BOOST_STORY:
                                // The comparison is inclusive, so a balance exactly equal to
                                // STORY_COST still lets the boost proceed, and one coin less calls
                                // insufficientBalance.
                                if(balance >= AppConstants.STORY_COST) {
                                    getMvpView().onExecuteProcess(boostType);
                                }else {
                                    getMvpView().insufficientBalance();
                                }

                                break;
                            case BOOST_SHOWCASE:
                                if(balance >= AppConstants.SHOWCASE_COST) {
                                    getMvpView().onExecuteProcess(boostType);
                                }else {
                                    getMvpView().insufficientBalance();
                                }
                                break;
                        }

                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", apiResponse.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
                    getMvpView().hideLoading();
                }));
    }


    @Override
    public void requestFeedList(String key, int paginate) {


        // The request carries the stored gender's type string and the stored city. When a city is
        // stored it is passed through Uri.parse and back to a string; when none is stored, null is
        // sent.
        getCompositeDisposable().add(getDataManager()
                .doFeedApiCall(key, getDataManager().getCurrentGender().getType(), getDataManager().getCurrentCity() == null ? null : Uri.parse(getDataManager().getCurrentCity()).toString(), paginate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    if (apiResponse.getStatus().getIsSuccess()) {

                        if (apiResponse.getData() != null) {
                            // A paginate value above zero means a later page and only appends feed
                            // items, while zero or below counts as the first page and also
                            // delivers stories. For example, paginate 0 calls onResponseFeed and
                            // onResponseStories, paginate 3 calls only onResponseFeedPaginate, and
                            // a later page with no data delivers nothing.
                            if (paginate > 0) {
                                getMvpView().onResponseFeedPaginate(apiResponse.getData().getFeed());
                            } else {
                                getMvpView().onResponseFeed(apiResponse.getData().getFeed());
                                getMvpView().onResponseStories(apiResponse.getData().getStories());
                            }
                        } else if (paginate <= 0) {
                            // A successful first-page response without data is passed on as a
                            // null feed, so the view must accept null.
                            getMvpView().onResponseFeed(null);
                        }

                    } else {
                        handleApiError("doFeedApiCall", apiResponse.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doFeedApiCall", throwable.getMessage());
                }));
    }


    // Charges the user's balance for the given boost once the boost itself has succeeded
    private void InAppConsumption(BoostType boostType) {
        // Called only from the success branches of onUploadStory and requestStartShowCase, so the
        // consumption request is sent only after the upload or showcase call reports success.
        getCompositeDisposable().add(getDataManager()
                .doSetInAppConsumptionApiCall(InAppConsumptionToJSONString(boostType))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    if (apiResponse.getStatus().getIsSuccess()) {
                        // A story boost calls onLoadedStory and shows the upload message, while a
                        // showcase boost calls onResponseShowCase; a failed status reaches
                        // neither.
                        switch (boostType) {
                            case BOOST_STORY:
                                getMvpView().onLoadedStory();
                                getMvpView().showMessage(R.string.upload_story_photo);
                                break;
                            case BOOST_SHOWCASE:
                                getMvpView().onResponseShowCase();
                                break;
                        }
                    } else {
                        handleApiError("doSetInAppConsumptionApiCall", apiResponse.getStatus());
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

    @Override
    public void onUploadStory(Uri uriPath, int orientation) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doUploadStoryApiCall(toMultipartBodyFile(new File(uriPath.getPath())), toRequestBodyText(String.valueOf(orientation)))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    if (apiResponse.getStatus().getIsSuccess()) {
                        // The consumption call is only subscribed here and completes later, so the
                        // hideLoading below runs while it may still be pending.
                        InAppConsumption(BoostType.BOOST_STORY);
                    } else {
                        handleApiError("doUploadStoryApiCall", apiResponse.getStatus());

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
                    handleApiCrash("doUploadStoryApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void requestStoryItem(String userId, boolean isNewStatus) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doGetStoryItemApiCall(storyDetailsToJSONString(userId, isNewStatus))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    if (apiResponse.getStatus().getIsSuccess()) {

                        getMvpView().onResponseStoryItem(apiResponse.getData());
                    } else {
                        handleApiError("doGetStoryItemApiCall", apiResponse.getStatus());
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
                    handleApiCrash("doGetStoryItemApiCall", throwable.getMessage());
                }));
    }


    @Override
    public void requestStartShowCase() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doSetShowCaseApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(apiResponse -> {
                    if (apiResponse.getStatus().getIsSuccess()) {
                        InAppConsumption(BoostType.BOOST_SHOWCASE);
                    } else {
                        handleApiError("doSetShowCaseApiCall", apiResponse.getStatus());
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
                    handleApiCrash("doSetShowCaseApiCall", throwable.getMessage());
                }));
    }


    @Override
    public void onHandlePremiumCheck() {
        // The stored premium status is the ordinal of the matching VerifyStatus
        getMvpView().isPremium(DataManager.VerifyStatus.values()[getDataManager().getCurrentPremiumStatus()]);
    }


    /**
     * Builds a body of the form {"consumptionType": value}, where value is the boost's getType
     * string passed through getAesEncryptValue. If put throws JSONException, the stack trace is
     * printed and the object built so far, here empty, is serialized.
     */
    public String InAppConsumptionToJSONString(BoostType boostType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("consumptionType", getAesEncryptValue(boostType.getType()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The keys are otherUserId and readStatus. A JSONException stops the remaining puts and
     * returns only what was added before it.
     */
    public String storyDetailsToJSONString(String userId, boolean isNewStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otherUserId", getAesEncryptValue(userId));
            jsonObject.put("readStatus", getAesEncryptValue(isNewStatus ? "1" : "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public MultipartBody.Part toMultipartBodyFile(File file) {
        // The form part is named "fileName" and carries the file's own name as its filename.
        // OkHttp reads a file-backed RequestBody only when it writes the request, so the file must
        // still exist when the upload runs.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData("fileName", file.getName(), requestFile);
    }

    public RequestBody toRequestBodyText(String text) {
        // Wraps a plain string as a text/plain body, which onUploadStory uses for the orientation
        // field.
        return RequestBody.create(text, MediaType.parse("text/plain"));
    }
}
