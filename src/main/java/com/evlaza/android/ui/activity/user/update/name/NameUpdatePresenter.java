/*
 * Presenter of the name update screen. onHandleLoad gives the view the user name held by
 * DataManager. onHandleSave checks the new name and sends it, built through toJSONString, to the
 * profile update call on the io scheduler. On a success status it stores the name in DataManager
 * and shows a message on the ui scheduler. The subscription goes into the presenter's
 * CompositeDisposable.
 */
package com.evlaza.android.ui.activity.user.update.name;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class NameUpdatePresenter<V extends NameUpdateMvpView> extends BasePresenter<V> implements NameUpdateMvpPresenter<V> {

    @Inject
    public NameUpdatePresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleLoad() {
        getMvpView().onLoadData(getDataManager().getCurrentUserName());
    }

    @Override
    public void onHandleSave(String userName) {
        getMvpView().hideKeyboard();
        // The checks run before showLoading, so a rejected name never shows the loading state and
        // sends nothing.
        if (userName == null || userName.isEmpty()) {
            getMvpView().onError(R.string.empty_user_name);
            return;
        }
        // length counts UTF-16 chars without trimming: "Al" (2) is rejected, while "Ali" or three
        // spaces (3) pass.
        if (userName.length() < 3) {
            getMvpView().onError(R.string.short_user_name);
            return;
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doProfileItemUpdateApiCall(toJSONString(userName))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        // The local name changes only after the server reports success.
                        getDataManager().setCurrentUserName(userName);
                        getMvpView().showMessage(R.string.update_successful);
                    } else {
                        handleApiError("doProfileUpdateApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    // The error path hides loading and reports through handleApiCrash only while a
                    // view is attached.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doProfileUpdateApiCall", throwable.getMessage());
                }));
    }

    public String toJSONString(String username) {
        JSONObject obj = new JSONObject();
        try {
            // The label and the name both go through getAesEncryptValue.
            obj.put("subview", getAesEncryptValue("username"));
            obj.put("username", getAesEncryptValue(username));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
