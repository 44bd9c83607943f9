/*
 * Reads and saves the user's about text. onHandleLoad passes the value cached in DataManager to
 * the view. onHandleSave sends the new text through doProfileItemUpdateApiCall on the io scheduler
 * and handles the reply on the ui scheduler. The cache changes only after the server reports
 * success, so a failed save leaves the old text in place. The subscription is added to the
 * CompositeDisposable supplied through BasePresenter.
 */
package com.evlaza.android.ui.activity.user.update.about;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUpdatePresenter<V extends AboutUpdateMvpView> extends BasePresenter<V> implements AboutUpdateMvpPresenter<V> {

    @Inject
    public AboutUpdatePresenter(DataManager mDataManager,
                                SchedulerProvider mSchedulerProvider,
                                CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleLoad() {
        // getMvpView is used without an attach check, so this must run after onAttach.
        getMvpView().onLoadData(getDataManager().getCurrentAbout());
    }

    @Override
    public void onHandleSave(final String txtheadline) {

        // The keyboard is hidden and the spinner is shown before the request starts; both reply
        // paths below call hideLoading while a view is attached.
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doProfileItemUpdateApiCall(toJSONString(txtheadline))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {

                        // Caching only on success means the next onHandleLoad shows what the
                        // server accepted.
                        getDataManager().setCurrentAbout(txtheadline);
                        getMvpView().showMessage(R.string.update_successful);

                    } else handleApiError("doProfileUpdateApiCall", response.getStatus());
                    // With no view attached the handler stops here, and hideLoading is not called.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleApiCrash("doProfileUpdateApiCall", throwable.getMessage());
                }));
    }



    /**
     * Builds the request body with two keys, each value passed through getAesEncryptValue. For
     * example, "Hi" gives {"subview": enc("about"), "about": enc("Hi")}. On JSONException the
     * stack trace is printed, and the object is returned with whatever keys were already put.
     */
    public String toJSONString(String txtheadline) {
        //create JSON String
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("subview", getAesEncryptValue("about"));
            jsonObject.put("about", getAesEncryptValue(txtheadline));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

}
