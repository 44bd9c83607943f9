/*
 * Decides where the app goes after the splash screen. onAttach applies the stored dark-mode flag
 * as the default night mode. onHandleUpdateToken then either sends a changed OneSignal id to the
 * server through onUpdateToken or runs onCheckPremium, and each of those calls decideNextActivity
 * on success or on a stream error. decideNextActivity opens the register screen for logged-out
 * users and the main screen otherwise. Requests run on the io scheduler, reply on the ui
 * scheduler, and are added to the presenter's CompositeDisposable.
 */
package com.evlaza.android.ui.activity.splash;

import androidx.appcompat.app.AppCompatDelegate;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    @Inject
    public SplashPresenter(DataManager mDataManager,
                           SchedulerProvider mSchedulerProvider,
                           CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // setDefaultNightMode is process-wide, so the choice covers every AppCompat screen, not
        // only this one.
        if(getDataManager().isDarkMode()){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void decideNextActivity() {
        getDataManager().updatePublicApiHeader("successful");
        // Only the logged-out mode, compared by its type value, leads to register; every other
        // mode opens the main screen.
        if (getDataManager().getCurrentUserLoggedInMode()
                == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            getMvpView().openRegisterActivity();
        }
        else {
            getMvpView().openMainActivity();
        }
    }

    @Override
    public void onHandleUpdateToken() {
        String notificationCurrentToken = getDataManager().getOneSignalUserId();
        // With no id, the flow goes to the premium check. A missing or differing stored token is
        // sent to the server, and a matching one goes to the premium check. For example, stored
        // "a" and current "b" calls onUpdateToken("b").
        if (notificationCurrentToken != null && !notificationCurrentToken.isEmpty()){
            if (getDataManager().getCurrentNotificationToken() != null) {
                if (!getDataManager().getCurrentNotificationToken().equals(notificationCurrentToken)) {
                    onUpdateToken(notificationCurrentToken);
                    return;
                }
                onCheckPremium();
                return;
            }
            onUpdateToken(notificationCurrentToken);
            return;
        }
        onCheckPremium();
    }

    @Override
    public boolean isLogin(){
        return getDataManager().getCurrentUserLoggedInMode()
                != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();
    }

    /**
     * Reads the purchase history, decrypts the premium status string with getAesDecryptValue, maps
     * it with ActiveStatus.fromString, and stores it before navigating.
     */
    public void onCheckPremium(){
        getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()){
                        DataManager.ActiveStatus status = DataManager.ActiveStatus.fromString(getAesDecryptValue(
                                response.getData().getBalance().getPremiumStatus()));
                        getDataManager().updatePremiumStatus(status);
                        // On API failure decideNextActivity is not called from here; a thrown
                        // error still moves on, as the token update does.
                        decideNextActivity();
                    }
                    else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) return;
                }, throwable -> {
                    if (!isViewAttached()) return;
                    decideNextActivity();
                }));
    }

    /**
     * The token path navigates straight after the update and does not run onCheckPremium.
     */
    private void onUpdateToken (String notificationCurrentToken) {
        getCompositeDisposable().add(getDataManager().doSetUpdateNotificationApiCall(notificationToJSONString(notificationCurrentToken))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()){
                        // The token is stored only after the server accepts it, so after a failed
                        // update the ids still differ and the next launch sends it again.
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        decideNextActivity();
                    }
                    else {
                        handleApiError("doSetUpdateNotificationApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) return;
                }, throwable -> {
                    if (!isViewAttached()) return;
                    decideNextActivity();
                }));
    }

    /**
     * If put throws, the exception is printed and the empty object "{}" is returned.
     */
    public String notificationToJSONString (String notificationCurrentToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notificationToken", getAesEncryptValue(notificationCurrentToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
