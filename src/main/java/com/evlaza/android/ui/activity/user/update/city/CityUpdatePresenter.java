/*
 * Loads the stored city and saves a new one after two checks. A null or empty value gives the
 * empty_city error. A value that CommonUtils.isCityCheck rejects gives city_not_found. Both stop
 * before the loading indicator or any network call. A valid city is sent as JSON through the
 * profile update call, its subscription joins the shared CompositeDisposable, and the local copy
 * changes only on a success status.
 */
package com.evlaza.android.ui.activity.user.update.city;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CityUpdatePresenter  <V extends CityUpdateMvpView> extends BasePresenter<V>
        implements CityUpdateMvpPresenter<V>{

    @Inject
    public CityUpdatePresenter(DataManager dataManager,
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
        getMvpView().onLoadData(getDataManager().getCurrentCity());
    }

    @Override
    public void onHandleSave(String city) {
        // Runs on every path, including both error outcomes.
        getMvpView().hideKeyboard();

        // For example, "" goes to empty_city. A blank " " is not empty, so it is passed on to
        // isCityCheck.
        if (city != null && !city.isEmpty()) {
            if(!CommonUtils.isCityCheck(city)){
                // show error
                getMvpView().onError(R.string.city_not_found);
                return;
            }

            // Shown only after validation, so the early returns need no hideLoading.
            getMvpView().showLoading();

            getCompositeDisposable().add(getDataManager()
                    .doProfileItemUpdateApiCall(toJSONString(city))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        if (response.getStatus().getIsSuccess()) {
                            // Stores the string that was sent, which onHandleLoad returns next
                            // time.
                            getDataManager().setCurrentCity(city);
                            getMvpView().showMessage(R.string.update_successful);
                        }else{
                            handleApiError("doProfileUpdateApiCall", response.getStatus());
                        }
                        // Only hideLoading is guarded. The success message or error handling has
                        // already run by this point.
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
        }else{
            getMvpView().onError(R.string.empty_city);
        }
    }

    /**
     * For example, "Ankara" gives "subview" set to getAesEncryptValue("city") and "city" set to
     * getAesEncryptValue("Ankara"). On a JSONException the stack trace is printed and the partial
     * object is returned.
     */
    public String toJSONString(String city){
        JSONObject jResPonse = new JSONObject();
        try {
            jResPonse.put("subview", getAesEncryptValue("city"));
            jResPonse.put("city", getAesEncryptValue(city));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jResPonse.toString();
    }
}
