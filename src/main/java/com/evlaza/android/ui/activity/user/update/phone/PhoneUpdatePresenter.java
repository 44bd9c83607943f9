/*
 * Drives the phone-number edit screen: onHandleLoad fills the view with the stored country code,
 * number and visibility flag. onHandleSave checks the entered number, sends it through DataManager
 * as a JSON body of encoded values and, on an accepted reply, writes the new values back to
 * DataManager. The request runs on the io scheduler, its reply is handled on the ui scheduler, and
 * its subscription is held in the CompositeDisposable passed to the constructor. Both handlers
 * call getMvpView directly, so a view must be attached through onAttach first.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneUpdatePresenter<V extends PhoneUpdateMvpView> extends BasePresenter<V> implements PhoneUpdateMvpPresenter<V> {

    @Inject
    public PhoneUpdatePresenter(DataManager dataManager,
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
        // A stored status of 1 is passed to the view as visible; any other value, 0 included, is
        // passed as hidden.
        getMvpView().onLoadData(getDataManager().getCurrentCountyCode(),
                getDataManager().getCurrentPhoneNumber(),
                getDataManager().getCurrentPhoneNumberStatus() == 1);
    }

    /**
     * Only a leading occurrence of the code is removed: "905551234567" with "90"
     * gives "5551234567".
     */
    @Override
    public String getOnlyPhoneNumber(String countyCode, String phoneNumber) {
        // A null argument throws NullPointerException, and an empty countyCode matches every
        // number, which is then returned unchanged.
        return phoneNumber.startsWith(countyCode) ? phoneNumber.substring(countyCode.length()) : phoneNumber;
    }

    @Override
    public void onHandleSave(String countryCode, String phoneNumber, boolean isPhoneVisibility) {
        // The keyboard is hidden even when validation then fails.
        getMvpView().hideKeyboard();
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }

        // Only the character count is checked; for example, the 9-character "555123456" stops here
        // with the second error message.
        if (phoneNumber.length() < 10) {
            getMvpView().onError(R.string.empty_phone_two);
            return;
        }

        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doProfileItemUpdateApiCall(toJSONString(countryCode, phoneNumber, isPhoneVisibility))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // On success both the number and the visibility flag are stored, so a later
                    // onHandleLoad shows the saved values.
                    if (response.getStatus().getIsSuccess()) {
                        getDataManager().setCurrentPhoneNumber(phoneNumber);
                        getDataManager().setCurrentPhoneNumberStatus(isPhoneVisibility
                                ? DataManager.ActiveStatus.STATUS_ACTIVE
                                : DataManager.ActiveStatus.STATUS_PASSIVE);

                        getMvpView().showMessage(R.string.update_successful);
                        getMvpView().updateSuccessful();
                    } else if (response.getStatus().getError().getCode() == 36) {
                        // Error code 36: only the visibility status is stored, the number itself is kept
                        getDataManager().setCurrentPhoneNumberStatus(isPhoneVisibility
                                ? DataManager.ActiveStatus.STATUS_ACTIVE
                                : DataManager.ActiveStatus.STATUS_PASSIVE);

                        getMvpView().showMessage(R.string.update_successful);
                        getMvpView().updateSuccessful();
                    } else {
                        // Any other failure goes to handleApiError with the reply status, and no
                        // DataManager value changes.
                        handleApiError("doProfileUpdateApiCall", response.getStatus());
                    }

                    // hideLoading runs after all three branches, but only while a view is still
                    // attached.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                }, e -> {
                    // Once the view has detached, the error path does nothing, not even
                    // handleApiCrash.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();

                    handleApiCrash("doProfileUpdateApiCall", e.getMessage());
                }));
    }

    @Override
    public boolean isPremium() {
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    /**
     * Builds the body with four keys: "subview" holding the literal "phoneNumber", plus the three
     * form values. Each value goes through getAesEncryptValue, and the boolean is turned into "1"
     * or "0" before that step.
     */
    public String toJSONString(String countryCode, String phoneNumber, boolean isPhoneVisibility) {
        JSONObject jsonString = new JSONObject();
        try {
            jsonString.put("subview", getAesEncryptValue("phoneNumber"));
            jsonString.put("phoneCode", getAesEncryptValue(countryCode));
            jsonString.put("phoneNumber", getAesEncryptValue(phoneNumber));
            jsonString.put("isPhoneVisibility", getAesEncryptValue(isPhoneVisibility ? "1" : "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonString.toString();
    }
}
