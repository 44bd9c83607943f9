/*
 * Shared presenter base that holds the data manager, the schedulers and a CompositeDisposable that
 * collects every subscription. onAttach stores the view and loads the saved user id and tokens
 * into the API headers, and onDetach cancels pending subscriptions and drops the view. Failed
 * calls arrive through handleApiError, with a server status, or through handleApiCrash, with a
 * message. Either path may renew the token: newAccessToken, then createAccessToken if that request
 * throws. After a successful renewal, the view's authorizationSuccessful receives the name of the
 * failed call.
 */
package com.evlaza.android.ui.base;

import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.AesCipher;
import com.evlaza.android.data.network.model.Status;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePresenter<V extends BaseMvpView> implements BaseMvpPresenter<V> {
    private static final String TAG = "BasePresenter";
    private final DataManager mDataManager;
    private final CompositeDisposable mCompositeDisposable;
    private final SchedulerProvider mSchedulerProvider;
    /**
     * Null while detached; volatile so a detach done on one thread is seen by isViewAttached
     * checks on another.
     */
    private volatile V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
        // Headers are updated only from stored values; a null id or token leaves the current
        // headers unchanged.
        if (getDataManager().getCurrentUserId() != null) {
            getDataManager().updateApiHeaderUserId(getDataManager().getCurrentUserId());
        }
        if (getDataManager().getCurrentAccessToken() != null) {
            getDataManager().updateAuthToken(getDataManager().getCurrentAccessToken(), getDataManager().getCurrentAuthAit(),
                    getDataManager().getCurrentAuthExp(), getDataManager().getCurrentRefreshToken(), getDataManager().getCurrentSecretKey(),
                    getDataManager().getCurrentAnonymousUserId());
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void onDetach() {
        // clear cancels the current subscriptions but leaves the container open to new ones, so a
        // later onAttach can still add calls.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        mMvpView = null;
    }

    /**
     * Requests a new access token; falls back to creating one if the request fails.
     */
    private void newAccessToken(String callBackApiName) {
        // The call runs on the io scheduler and its result is handled on the ui scheduler. The
        // subscription goes into the shared container, so onDetach cancels it.
        getCompositeDisposable().add(getDataManager().doNewAccessTokenApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(authResponse -> {
                    if (authResponse.getStatus().getIsSuccess()) {
                        // Keeps the stored anonymous user id; createAccessToken instead takes this
                        // id from its response.
                        getDataManager().updateAuthToken(authResponse.getData().getAccessToken(),
                                authResponse.getData().getIat(), authResponse.getData().getExp(), authResponse.getData().getRefreshToken(),
                                authResponse.getData().getSecretKey(), getDataManager().getCurrentAnonymousUserId());
                        getMvpView().authorizationSuccessful(callBackApiName);
                    } else {
                        // A refused renewal is routed by its own status code; for example, a 402
                        // logs the user out.
                        handleApiError(callBackApiName, authResponse.getStatus());
                    }
                    isViewAttached();
                }, throwable -> {
                    createAccessToken(callBackApiName);
                }));
    }

    /**
     * If refresh not working then call this case
     */
    private void createAccessToken(String callBackApiName) {
        // Sends the device description from toJSONString. A refused status goes through
        // handleApiError and a thrown error is shown, so the view is not left waiting.
        getCompositeDisposable().add(getDataManager().doCreateAccessTokenApiCall(toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Stores the anonymous user id from the response along with the new
                        // tokens.
                        getDataManager().updateAuthToken(response.getData().getAccessToken(),
                                response.getData().getIat(), response.getData().getExp(), response.getData().getRefreshToken(),
                                response.getData().getSecretKey(), response.getData().getAnonymousUserID());
                        getMvpView().authorizationSuccessful(callBackApiName);
                    } else {
                        handleApiError(callBackApiName, response.getStatus());
                    }
                    isViewAttached();
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public String getAesEncryptValue(String value) {
        try {
            String key = getDataManager().getCurrentSecretKey();
            if (key != null && value != null) {
                return AesCipher.encrypt(key, value).getData();
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e(TAG, "AES encryption failed", e);
            return "";
        }
    }

    @Override
    public String getAesDecryptValue(String value) {
        // Any failure, including a missing key, gives an empty string and nothing is logged.
        try {
            String key = getDataManager().getCurrentSecretKey();
            return AesCipher.decrypt(key, value).getData();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void handleApiError(String callBackApiName, Status status) {
        // Does nothing without an attached view, a status, or an error inside that status.
        if (!isViewAttached() || status == null || status.getError() == null) {
            return;
        }

        // Code 401 starts a token renewal. Code 402 turns night mode off, marks the user logged
        // out and sends the view to login. Any other code, for example 500, shows the server's
        // message.
        switch (status.getError().getCode()) {
            case 401:
                // Access token was expired so generate new access token
                newAccessToken(callBackApiName);
                break;
            case 402:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                getDataManager().setUserAsLoggedOut();
                getMvpView().failedToRefreshToken();
                break;
            default:
                getMvpView().onError(status.getError().getMessage());
                break;
        }
    }

    @Override
    public void handleApiCrash(String callBackApiName, String message) {
        // A null message is ignored. Any message containing the text HTTP 401 goes straight to
        // createAccessToken, skipping the refresh step; every other message is shown on the view.
        if (message != null) {
            if (message.trim().contains("HTTP 401")) {
                createAccessToken(callBackApiName);
            } else {
                getMvpView().onError(message);
            }
        }
    }

    /**
     * Builds the device description sent when creating a token: device id, SDK level as a string,
     * platform name, model, manufacturer and app version. A JSONException is printed, and the
     * fields added before it are still returned.
     */
    public String toJSONString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", getDataManager().getDeviceId());
            jsonObject.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("platformName", "Android");
            jsonObject.put("deviceModel", getDataManager().getDeviceName());
            jsonObject.put("manufacture", getDataManager().getManufacturer());
            jsonObject.put("appVersion", getDataManager().getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
