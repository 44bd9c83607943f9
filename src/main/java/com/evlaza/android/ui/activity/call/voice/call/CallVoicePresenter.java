package com.evlaza.android.ui.activity.call.voice.call;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This presenter asks the server for a voice call with the other member. The balance was checked
 * before the dialing screen opened, and the call itself is charged on the accept screen.
 */
public class CallVoicePresenter<V extends CallVoiceMvpView> extends BasePresenter<V>
        implements CallVoiceMvpPresenter<V> {

    @Inject
    public CallVoicePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    /**
     * A success hands the channel and token to the view. Failures are tagged
     * "doSetVideoCallApiCall" because that is the name CallVoiceActivity.authorizationSuccessful
     * matches to retry the call after a token refresh.
     */
    @Override
    public void onCallVoiceStart(String user_id) {
        getCompositeDisposable().add(getDataManager()
                .doSetVoiceCallApiCall(callToJSONString(user_id))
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
