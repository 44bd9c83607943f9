/*
 * Reads the birthday from DataManager, applies the 18-year check to picked dates, and saves a
 * birthday through a profile update call. The request body is JSON holding two values, each passed
 * through getAesEncryptValue. The call runs on the io scheduler, its result is handled on the ui
 * scheduler, and its subscription joins the shared CompositeDisposable. The local copy changes
 * only when the response status reports success.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import android.widget.DatePicker;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class BirthdayUpdatePresenter <V extends BirthdayUpdateMvpView> extends BasePresenter<V>
        implements BirthdayUpdateMvpPresenter<V>{

    @Inject
    public BirthdayUpdatePresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleLoad() {
        getMvpView().onLoadData(getDataManager().getCurrentBirthday());
    }

    @Override
    public void checkAgeControl(DatePicker view, int year, int monthOfYear, int dayOfMonth){
        // When the check fails, the view gets the age_18_before error and updateBirthday is not
        // called, so the field keeps its old text.
        if(!CommonUtils.isAgeControlFor18(view, year, monthOfYear, dayOfMonth)) {
            getMvpView().onError(R.string.age_18_before);
        }else{
            getMvpView().updateBirthday();
        }
    }

    @Override
    public void onHandleSave(String birthday) {
        getMvpView().hideKeyboard();
        // The loading indicator is hidden again in both subscribe branches below.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doProfileItemUpdateApiCall(toJSONString(birthday))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Stores the same string that was sent, so the next onHandleLoad shows it.
                        getDataManager().setCurrentBirthday(birthday);
                        getMvpView().showMessage(R.string.update_successful);
                    }else{
                        handleApiError("doProfileUpdateApiCall", response.getStatus());
                    }
                    // Only hideLoading sits behind this attachment check. The message or error
                    // handling above has already run.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // The loading indicator is hidden before the throwable's message is passed to
                    // handleApiCrash.
                    handleApiCrash("doProfileUpdateApiCall", throwable.getMessage());
                }));
    }

    /**
     * For example, "12/04/1995" gives an object whose "subview" key holds
     * getAesEncryptValue("birthday") and whose "birthday" key holds
     * getAesEncryptValue("12/04/1995"). On a JSONException the stack trace is printed and the
     * object as built so far is returned.
     */
    public String toJSONString(String birthday){
        JSONObject jResPonse = new JSONObject();
        try {
            jResPonse.put("subview", getAesEncryptValue("birthday"));
            jResPonse.put("birthday", getAesEncryptValue(birthday));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jResPonse.toString();
    }
}
