/*
 * Presenter of the gender update screen. onHandleLoad passes the gender held by DataManager to the
 * view. onHandleSave sends a chosen gender to the profile update call, with a body built by
 * toJSONString; on success it stores the gender in DataManager and shows a message. The request
 * runs on the io scheduler, results return on the ui scheduler, and the subscription is added to
 * the presenter's CompositeDisposable.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class GenderUpdatePresenter<V extends GenderUpdateMvpView> extends BasePresenter<V> implements GenderUpdateMvpPresenter<V> {

    @Inject
    public GenderUpdatePresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleLoad() {
        // There is no isViewAttached check here, so this expects a view already attached through
        // onAttach.
        getMvpView().onLoadData(getDataManager().getCurrentGender());
    }

    @Override
    public void onHandleSave(DataManager.Gender gender) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        // The value sent is gender.getType(); the callbacks below are delivered on the ui
        // scheduler, where the view may be touched.
        getCompositeDisposable().add(getDataManager().doProfileItemUpdateApiCall(toJSONString(gender.getType()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // Stored as the other update screens store theirs, so the profile and this
                        // screen show the saved gender.
                        getDataManager().setCurrentGender(gender);
                        getMvpView().showMessage(R.string.update_successful);
                    } else {
                        handleApiError("doProfileUpdateApiCall", response.getStatus());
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
                    handleApiCrash("doProfileUpdateApiCall", throwable.getMessage());
                }));
    }

    public String toJSONString(String gender) {
        JSONObject obj = new JSONObject();
        try {
            // Both the field label and the value go through getAesEncryptValue; if put throws, the
            // object built so far is still returned.
            obj.put("subview", getAesEncryptValue("gender"));
            obj.put("gender", getAesEncryptValue(gender));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
