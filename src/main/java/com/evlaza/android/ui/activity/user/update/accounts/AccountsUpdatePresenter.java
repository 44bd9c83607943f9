/*
 * Loads and saves the user's social account names. onHandleLoad hands the cached accounts string
 * from DataManager to the view. onHandleSave first requires a premium status of 1; otherwise it
 * only shows the premium dialog and sends nothing. With premium, it joins both names with "&" and
 * sends them through doProfileItemUpdateApiCall on the io scheduler. On a success reply it caches
 * the joined string and tells the view. This presenter does not call openDialogCoinsRequired.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountsUpdatePresenter<V extends AccountsUpdateMvpView> extends BasePresenter<V> implements AccountsUpdateMvpPresenter<V> {

    @Inject
    public AccountsUpdatePresenter(DataManager mDataManager,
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

        // getMvpView is used without an attach check, so this must follow onAttach.
        getMvpView().onLoadData(getDataManager().getCurrentSocialAccounts());

    }

    @Override
    public void onHandleSave(final String fbAccountEdit, final String igAccountEdit) {

        // Any status other than 1, for example 0, counts as not premium.
        if (getDataManager().getCurrentPremiumStatus() != 1) {
            getMvpView().showPremiumDialog();
        } else {

            getMvpView().showLoading();
            getMvpView().hideKeyboard();

            // For example, "alice" and "bob" become "alice&bob"; an empty Facebook field still
            // keeps the separator, giving "&bob".
            final String concatAccounts = fbAccountEdit + "&" + igAccountEdit;

            getCompositeDisposable().add(getDataManager()
                    .doProfileItemUpdateApiCall(toJSONString(concatAccounts))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {
                        if (response.getStatus().getIsSuccess()) {

                            // The cache takes the joined string only after the server confirms, so
                            // the next load returns the saved pair.
                            getDataManager().setCurrentSocialAccounts(concatAccounts);
                            getMvpView().showMessage(R.string.update_successful);
                            getMvpView().updateSuccessful();

                        } else handleApiError("doSetUpdateAccountsApiCall", response.getStatus());
                        // With no view attached the handler stops here, and hideLoading is not
                        // called.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                    }, throwable -> {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        handleApiCrash("doSetUpdateAccountsApiCall", throwable.getMessage());
                    }));
        }
    }


    /**
     * Same body shape as the about screen, under the key "accounts". For example, {"subview":
     * enc("accounts"), "accounts": enc("alice&bob")}. On JSONException the partly filled object is
     * returned.
     */
    public String toJSONString(String concatAccounts) {
        //create JSON String
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subview", getAesEncryptValue("accounts"));
            jsonObject.put("accounts", getAesEncryptValue(concatAccounts));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
