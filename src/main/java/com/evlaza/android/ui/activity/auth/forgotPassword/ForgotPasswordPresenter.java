/*
 * Sends the password-reset request and reports back to the view. onHandleForgotPassword builds an
 * encrypted JSON body through resetPassToJSONString and runs the DataManager call on the I/O
 * scheduler. It handles the result on the UI scheduler, routing success to openLoginActivity and
 * failures to the base class's error handlers. The subscription is held in the CompositeDisposable
 * passed to the base class.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import android.content.Context;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordPresenter<V extends ForgotPasswordMvpView> extends BasePresenter<V> implements ForgotPasswordMvpPresenter<V> {
    @Inject
    public ForgotPasswordPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleForgotPassword(Context context, String contactValue, String valueType) {
        // Hides the keyboard and shows loading before subscribing, so the spinner stays up until
        // one of the two callbacks hides it.
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doSetForgotPassApiCall(resetPassToJSONString(contactValue, valueType))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responses -> {
                    if (responses.getStatus().getIsSuccess()) {
                        getMvpView().openLoginActivity();
                    } else handleApiError("doSetForgotPassApiCall", responses.getStatus());
                    // Loading is hidden only while a view is still attached.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleApiCrash("doSetForgotPassApiCall", throwable.getMessage());
                }));
    }

    public String resetPassToJSONString(String contactValue, String valueType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every value passes through getAesEncryptValue. The same encrypted contact value goes
            // under both phoneNumber and emailAddress, and type carries valueType.
            jsonObject.put("phoneNumber", getAesEncryptValue(contactValue));
            jsonObject.put("emailAddress", getAesEncryptValue(contactValue));
            jsonObject.put("type", getAesEncryptValue(valueType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
