/*
 * Checks a password change on the device, then sends it to the server and reports the result to
 * the view. onHandleSave stops at the first failing check: current password, then empty new
 * password, then length, then empty confirmation, then mismatch. Once all checks pass, it builds
 * the request body with toJSONString and subscribes to the profile update call on the io
 * scheduler, handling the reply on the ui scheduler. On success the stored current-password value
 * is replaced. The subscription goes into the shared CompositeDisposable.
 */
package com.evlaza.android.ui.activity.user.update.password;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.Md5Utils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdatePresenter<V extends PasswordUpdateMvpView> extends BasePresenter<V>
        implements PasswordUpdateMvpPresenter<V> {

    @Inject
    public PasswordUpdatePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleSave(String currentPass, String newPass, String newPassAgain) {
        getMvpView().hideKeyboard();
        // The typed current password is passed through Md5Utils.Md5 and compared with the stored
        // value, so the stored value must be in that same form.
        if (!Md5Utils.Md5(currentPass).equals(getDataManager().getCurrentPassword())) {
            getMvpView().onError(R.string.wrong_current_password);
            return;
        }
        if (newPass == null || newPass.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }
        // Minimum is eight characters: "abc1234" (7) is rejected, "abc12345" (8) passes.
        if (newPass.length() < 8) {
            getMvpView().onError(R.string.short_password);
            return;
        }
        if (newPassAgain == null || newPassAgain.isEmpty()) {
            getMvpView().onError(R.string.empty_again_password);
            return;
        }
        // Both values are known to be non-empty here, so only a real mismatch reaches this error.
        if (!newPass.equals(newPassAgain)) {
            getMvpView().onError(R.string.no_match_password);
            return;
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doProfileItemUpdateApiCall(toJSONString(currentPass, newPass))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Stored in the same Md5Utils.Md5 form, so the next onHandleSave compares
                        // the current password against the new one.
                        getDataManager().setCurrentPassword(Md5Utils.Md5(newPass));
                        getMvpView().onResponseSuccessful();
                        getMvpView().showMessage(R.string.update_successful);
                    } else {
                        handleApiError("doProfileUpdateApiCall", response.getStatus());
                    }

                    // If the view detached while the call ran, the loading indicator is not
                    // touched.
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                    // The error path hides loading first, then reports the throwable's message
                    // under the same call name as the success path.
                    handleApiCrash("doProfileUpdateApiCall", throwable.getMessage());
                }));
    }

    /**
     * Each value is first passed through Md5Utils.Md5 where shown and then through
     * getAesEncryptValue. If a put throws JSONException, the trace is printed and the partly
     * filled object is still returned as a string.
     */
    public String toJSONString(String oldPassword, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subview", getAesEncryptValue("password"));
            jsonObject.put("oldPassword", getAesEncryptValue(Md5Utils.Md5(oldPassword)));
            jsonObject.put("password", getAesEncryptValue(Md5Utils.Md5(password)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The password screen has no data to load; the method does nothing.
     */
    @Override
    public void onHandleLoad() {
    }
}
