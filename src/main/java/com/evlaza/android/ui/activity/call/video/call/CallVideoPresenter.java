package com.evlaza.android.ui.activity.call.video.call;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This presenter asks the server for a video call with the other member. The balance was checked
 * before the dialing screen opened, and the call itself is charged on the accept screen.
 */
public class CallVideoPresenter<V extends CallVideoMvpView> extends BasePresenter<V>
        implements CallVideoMvpPresenter<V> {

    @Inject
    public CallVideoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    /**
     * A success hands the channel and token to the view. Failures carry the name that
     * CallVideoActivity.authorizationSuccessful matches, so a refreshed token retries the call.
     */
    @Override
    public void onCallVideoStart(String receiverId) {
        getCompositeDisposable().add(getDataManager()
                .doSetVideoCallApiCall(callToJSONString(receiverId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleStartedVideoCall(response.getData().getChannelId(),
                                response.getData().getToken());
                    } else {
                        handleApiError("doSetVideoCallApiCall", response.getStatus());
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doSetVideoCallApiCall", throwable.getMessage());

                }));
    }

    /**
     * The receiver's id is encrypted like the other member ids the app sends.
     */
    public String callToJSONString(String otherUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
