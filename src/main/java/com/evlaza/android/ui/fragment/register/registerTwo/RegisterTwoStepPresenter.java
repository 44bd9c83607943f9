/*
 * Validates the step-two answers, sends them encrypted to the server and, on success, saves them
 * as the current profile before opening the main screen. The fragment calls checkAgeControl from
 * its date picker and onHandleRegistrationSecondStep from its finish button. The presenter answers
 * only through the view's onError, updateBirthday, hideKeyboard, showLoading, hideLoading and
 * openMainActivity.
 */
package com.evlaza.android.ui.fragment.register.registerTwo;

import android.content.Context;
import android.widget.DatePicker;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.ui.dialog.RegisterSecondStepDialog;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step one registered the member with placeholder details; this step sends the real ones, with the
 * checks of the profile-update screens, and then opens the main screen.
 */
public class RegisterTwoStepPresenter<V extends RegisterTwoStepMvpView> extends BasePresenter<V>
        implements RegisterTwoStepMvpPresenter<V> {

    @Inject
    public RegisterTwoStepPresenter(DataManager mDataManager,
                                    SchedulerProvider mSchedulerProvider,
                                    CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    /**
     * The view's updateBirthday writes out the date the fragment has already stored in its
     * calendar, so only a date that passes the 18-year check reaches the birthday field. A
     * rejected date only shows an error and leaves the field's text unchanged.
     */
    @Override
    public void checkAgeControl(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (!CommonUtils.isAgeControlFor18(view, year, monthOfYear, dayOfMonth)) {
            getMvpView().onError(R.string.age_18_before);
        } else {
            getMvpView().updateBirthday();
        }
    }

    @Override
    public void onHandleRegistrationSecondStep(Context context, RegisterSecondStepDialog.RegisterSecondStepModel model) {
        getMvpView().hideKeyboard();

        String userName = model.getUserName();
        // The checks run in a fixed order and stop at the first failure, so only one error shows
        // at a time. For example, an empty name reports empty_user_name, while "Al" passes this
        // check but fails the next one because it has only two characters.
        if (userName == null || userName.isEmpty()) {
            getMvpView().onError(R.string.empty_user_name);
            return;
        }
        if (userName.length() < 3) {
            getMvpView().onError(R.string.short_user_name);
            return;
        }
        if (model.getBirthday() == null || model.getBirthday().isEmpty()) {
            getMvpView().onError(R.string.auth_empty_birthday);
            return;
        }
        if (model.getCity() == null || model.getCity().isEmpty()) {
            getMvpView().onError(R.string.empty_city);
            return;
        }
        if (!CommonUtils.isCityCheck(model.getCity())) {
            getMvpView().onError(R.string.city_not_found);
            return;
        }

        // The sign is worked out once, before the request, so the same value is sent to the server
        // and later stored on success.
        String horoscope = CommonUtils.calculatorZodiac(context, model.getBirthday());

        getMvpView().showLoading();
        // The subscription is kept in the composite disposable returned by getCompositeDisposable.
        // The request runs on the io scheduler, and its result arrives on the ui scheduler, where
        // the view can be touched.
        getCompositeDisposable().add(getDataManager()
                .doRegisterSecondStepApiCall(toJSONString(model, horoscope))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // The stored profile takes the new details only once the server has them.
                        getDataManager().setCurrentUserName(userName);
                        getDataManager().setCurrentBirthday(model.getBirthday());
                        getDataManager().setCurrentGender(model.getGender());
                        getDataManager().setCurrentCity(model.getCity());
                        getDataManager().setCurrentHoroscope(horoscope);
                        getMvpView().openMainActivity();
                    } else {
                        // This endpoint name must match the string that
                        // RegisterTwoStepFragment.authorizationSuccessful compares against,
                        // because that match is what reruns the finish step.
                        handleApiError("doRegisterSecondStepApiCall", response.getStatus());
                    }
                    // On success, openMainActivity has already finished the hosting activity. In
                    // either case, loading is hidden only while a view is still attached.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doRegisterSecondStepApiCall", throwable.getMessage());
                }));
    }

    /**
     * Every value is encrypted, under the names the profile-update requests use for the same
     * fields; the gender goes as its type ("MALE" or "FEMALE").
     */
    public String toJSONString(RegisterSecondStepDialog.RegisterSecondStepModel model, String horoscope) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", getAesEncryptValue(model.getUserName()));
            jsonObject.put("birthday", getAesEncryptValue(model.getBirthday()));
            jsonObject.put("gender", getAesEncryptValue(model.getGender().getType()));
            jsonObject.put("city", getAesEncryptValue(model.getCity()));
            jsonObject.put("horoscope", getAesEncryptValue(horoscope));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
