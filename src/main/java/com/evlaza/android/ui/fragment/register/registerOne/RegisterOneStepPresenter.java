/*
 * Drives the first registration screen. It checks the phone or email, the password and its repeat,
 * and the age checkbox, then posts an AES-encrypted JSON body to the matching registration call.
 * On success it stores the new account locally and moves the view to step two. It can also ask
 * whether this device already has an account, and log in by device id, copying the decrypted
 * profile into DataManager before opening the main screen. The deviceId field is filled in
 * onAttach and read by registerToJSONString. Every network call runs on the io scheduler, delivers
 * on the ui scheduler and is held in the shared CompositeDisposable.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import android.content.Context;
import android.util.Log;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.service.referrer.model.RefererDetailsInfo;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.DeviceAndSystemInfoUtils;
import com.evlaza.android.utils.Md5Utils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterOneStepPresenter<V extends RegisterOneStepMvpView> extends BasePresenter<V> implements RegisterOneStepMvpPresenter<V> {

    /**
     * Cached at attach and refilled in onHandleRegistrationFinish when null or empty. Only the
     * registration body reads it; the device-check and device-login methods use their own local
     * copies and leave this field unchanged.
     */
    private String deviceId;

    /**
     * All three dependencies go straight to BasePresenter and are read back through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public RegisterOneStepPresenter(DataManager mDataManager,
                                    SchedulerProvider mSchedulerProvider,
                                    CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // May come back null or empty, which is why the registration path checks both cases before
        // building a request.
        deviceId = getDataManager().getDeviceId();
        Log.e("deviceId", "onAttach: " + deviceId);
    }

    @Override
    public void onOpenRegisterStepTwoFragment() {
        // Navigates without any validation or network call, unlike the success path of
        // registration, which reaches the same screen only after the server accepts the account.
        getMvpView().openRegisterStepTwoFragment();
    }

    /**
     * Checks run in a fixed order and the first failure reports one error string and returns, so
     * no loading indicator is shown and no request is sent unless every check passes.
     */
    @Override
    public void onHandleRegistrationFinish(Context context,
                                           DataManager.LoggedInMode loggedInMode,
                                           String countryCode,
                                           String phoneNumber,
                                           String password,
                                           String passwordAgain,
                                           String email,
                                           String idToken,
                                           String notificationCurrentToken,
                                           boolean chkAgeStatus) {

        if (loggedInMode == DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER) {

            // Concatenating before the null check means a null part becomes the text "null"
            // instead of throwing, so it is the explicit null test on the next line that rejects
            // it.
            String totalPhoneNumber = countryCode + phoneNumber;

            if (countryCode == null || phoneNumber == null || totalPhoneNumber.isEmpty()) {
                getMvpView().onError(R.string.empty_phone);
                return;
            }

            // The minimum counts country code and number together: "90" + "1234567" is 9
            // characters and gets empty_phone_two, while "90" + "12345678" is 10 and passes.
            if (totalPhoneNumber.length() < 10) {
                getMvpView().onError(R.string.empty_phone_two);
                return;
            }

        } else if (loggedInMode == DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS) {

            if (email == null || email.isEmpty()) {
                getMvpView().onError(R.string.empty_email);
                return;
            }

            // What counts as a valid address is decided entirely by CommonUtils.isValidEmail.
            if (!CommonUtils.isValidEmail(email)) {
                getMvpView().onError(R.string.check_email);
                return;
            }
        }

        // Password checks apply to both modes; a mode other than phone or email skips the
        // identifier checks above and goes straight here.
        if (password == null || password.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }

        if (password.length() < 8) {
            getMvpView().onError(R.string.short_password);
            return;
        }

        if (passwordAgain == null || passwordAgain.isEmpty()) {
            getMvpView().onError(R.string.empty_again_password);
            return;
        }

        // String.equals is exact and case-sensitive, so "Abcdefgh" and "abcdefgh" count as a
        // mismatch.
        if (!password.equals(passwordAgain)) {
            getMvpView().onError(R.string.no_match_password);
            return;
        }

        if (!chkAgeStatus) {
            getMvpView().onError(R.string.check_the_box_to_continue);
            return;
        }

        // Must run before registration because registerToJSONString reads this field to fill the
        // deviceId entry of the request body.
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(context).getDeviceId();
        }

        // A mode that is neither phone nor email passes validation but starts no request and shows
        // no loading.
        if (loggedInMode == DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER) {

            registerWithPhoneNumber(context, countryCode, phoneNumber, password, notificationCurrentToken);

        } else if (loggedInMode == DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS) {

            registerWithEmailAddress(context, email, password, notificationCurrentToken);
        }
    }

    private void registerWithPhoneNumber(Context context,
                                         String countryCode,
                                         String phoneNumber,
                                         String password,
                                         String notificationId) {

        // Shown before subscribing; both the success and error handlers hide it again, but only
        // while the view is still attached.
        getMvpView().showLoading();

        // The body carries an empty email, and the subscription is added to the composite so it is
        // disposed together with the presenter's other calls.
        getCompositeDisposable().add(getDataManager()
                .doRegisterWithPhoneNumberApiCall(registerToJSONString(countryCode, phoneNumber, "", password, notificationId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        LoginResponse.Data loggedInData = response.getData();

                        // The server returns the new user id encrypted; it is decrypted first so
                        // later API calls carry the plain id in their header.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(loggedInData.getId()));

                        // Saves the phone number with fixed default profile values and a passive
                        // phone status; the password is kept only as its MD5 hash, the same hash
                        // sent in the request.
                        getDataManager().updateUserInfo(
                                DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER,
                                "",
                                "11/01/2000",
                                phoneNumber,
                                "",
                                "Adana",
                                "Kova",
                                DataManager.Gender.GENDER_MALE,
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                "",
                                "",
                                "0&0&0",
                                "&",
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                Md5Utils.Md5(password));

                        getDataManager().updateNotificationToken(notificationId);

                        // Referrer UTM source and medium are read from DataManager and reported
                        // with the registration event.
                        String referrerUtmSource = getDataManager().getReferrerUtmSource();
                        String referrerUtmMedium = getDataManager().getReferrerUtmMedium();

                        getDataManager().trackRegistrationEvent(referrerUtmSource, referrerUtmMedium);

                        getMvpView().openRegisterStepTwoFragment();

                    } else {
                        // handle response error
                        handleApiError("doRegisterWithPhoneNumberApiCall", response.getStatus());
                    }

                    // Reached after both success and API error, so loading is hidden in either
                    // case when the view is attached.
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    // Transport or parsing failures land here; only the throwable's message is
                    // passed on to handleApiCrash.
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    // handle the error here
                    handleApiCrash("doRegisterWithPhoneNumberApiCall", throwable.getMessage());
                }));
    }

    private void registerWithEmailAddress(Context context,
                                          String email,
                                          String password,
                                          String notificationId) {

        getMvpView().showLoading();

        // Same flow as the phone path, but the body carries empty country code and phone number,
        // and the saved profile keeps the email instead.
        getCompositeDisposable().add(getDataManager()
                .doRegisterWithEmailAddressApiCall(registerToJSONString("", "", email, password, notificationId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        LoginResponse.Data loggedInData = response.getData();

                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(loggedInData.getId()));

                        getDataManager().updateUserInfo(
                                DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS,
                                "",
                                "11/01/2000",
                                "",
                                email,
                                "Adana",
                                "Kova",
                                DataManager.Gender.GENDER_MALE,
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                "",
                                "",
                                "0&0&0",
                                "&",
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                Md5Utils.Md5(password));

                        getDataManager().updateNotificationToken(notificationId);

                        String referrerUtmSource = getDataManager().getReferrerUtmSource();
                        String referrerUtmMedium = getDataManager().getReferrerUtmMedium();

                        getDataManager().trackRegistrationEvent(referrerUtmSource, referrerUtmMedium);

                        getMvpView().openRegisterStepTwoFragment();

                    } else {
                        // handle response error
                        handleApiError("doRegisterWithEmailAddressApiCall", response.getStatus());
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
                    // handle the error here
                    handleApiCrash("doRegisterWithEmailAddressApiCall", throwable.getMessage());
                }));
    }

    /**
     * Asks the server whether this device id already belongs to an account and hands the returned
     * user name to the view, which decides what to offer next.
     */
    @Override
    public void checkDeviceForLogin(Context context) {

        // Check if the device has an account.
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        // A local variable that shadows the field, so the fallback below does not update the field
        // used by registration.
        String deviceId = getDataManager().getDeviceId();

        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(context).getDeviceId();
        }

        getCompositeDisposable().add(getDataManager()
                .doDeviceIdCheckApiCall(deviceId, "YOUR_API_KEY")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().onHandleSuccessfulDeviceCheck(response.getData().getUserName());

                    } else {
                        // An error code of 0 is not reported to the user; only the loading
                        // indicator is hidden.
                        if (response.getStatus().getError().getCode() != 0) {
                            // handle response error
                            handleApiError("doDeviceIdCheckApiCall", response.getStatus());
                        }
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
                    // handle the error here
                    handleApiCrash("doDeviceIdCheckApiCall", throwable.getMessage());
                }));
    }

    /**
     * Logs in by device id alone and, on success, rebuilds the whole local profile from the server
     * response before opening the main screen.
     */
    @Override
    public void onLoginWithDeviceId(Context context, String notificationCurrentToken) {

        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        String deviceId = getDataManager().getDeviceId();

        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(context).getDeviceId();
        }

        getCompositeDisposable().add(getDataManager()
                .doLoginWithDeviceIdApiCall(deviceId, "YOUR_API_KEY", notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        LoginResponse.Data loggedInData = response.getData();

                        // Every profile field arrives encrypted and is decrypted one by one before
                        // being stored.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(loggedInData.getId()));

                        String userName = getAesDecryptValue(loggedInData.getUserName());
                        String birthday = getAesDecryptValue(loggedInData.getBirthday());
                        String phoneNumber = getAesDecryptValue(loggedInData.getPhoneNumber());
                        String emailAddress = getAesDecryptValue(loggedInData.getEmailAddress());
                        String city = getAesDecryptValue(loggedInData.getCity());
                        String password = getAesDecryptValue(loggedInData.getPassword());

                        String refererType = getAesDecryptValue(loggedInData.getRefererType());
                        String horoscope = getAesDecryptValue(loggedInData.getHoroscope());

                        // Gender and both status values are mapped from their decrypted text
                        // through the enums' fromString methods.
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(loggedInData.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(loggedInData.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(loggedInData.getAbout());
                        String imageUrl = getAesDecryptValue(loggedInData.getProfileImage());
                        String relationType = getAesDecryptValue(loggedInData.getRelationType());
                        String socialAccounts = getAesDecryptValue(loggedInData.getSocialAccounts());
                        DataManager.ActiveStatus premiumStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(loggedInData.getPremiumStatus()));

                        int refererTypeInt;
                        // An empty or missing referer type defaults to 5; otherwise the text is
                        // parsed, so "2" becomes 2, and the number picks the login mode through
                        // LoggedInMode.fromType.
                        if (refererType == null || refererType.isEmpty()) {
                            refererTypeInt = 5;
                        } else {
                            refererTypeInt = Integer.parseInt(refererType);
                        }

                        // Set user info data
                        getDataManager().updateUserInfo(
                                DataManager.LoggedInMode.fromType(refererTypeInt),
                                userName,
                                birthday,
                                phoneNumber,
                                emailAddress,
                                city,
                                horoscope,
                                gender,
                                phoneNumberStatus,
                                about,
                                imageUrl,
                                relationType,
                                socialAccounts,
                                premiumStatus,
                                password);

                        // The token passed in by the caller is stored after the profile, just
                        // before switching to the main activity.
                        getDataManager().updateNotificationToken(notificationCurrentToken);

                        getMvpView().openMainActivity();

                    } else {
                        // handle response error
                        handleApiError("doLoginWithDeviceIdApiCall", response.getStatus());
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

                    // Logged under the method name instead of the API call name used by the other
                    // handlers.
                    handleApiCrash("onLoginWithDeviceId", throwable.getMessage());
                }));
    }

    /**
     * Builds the registration request body. Each value is AES-encrypted through
     * getAesEncryptValue, and unused identifiers are passed in as empty strings by the callers.
     */
    public String registerToJSONString(String countryCode, String phoneNumber, String email, String password, String notificationId) {

        JSONObject jsonObject = new JSONObject();

        // The device id entry is empty only when this environment comparison yields TEST;
        // otherwise it is the encrypted deviceId field.
        String apiDeviceId = DataManager.EnvironmentType.valueOf("PRODUCTION") == DataManager.EnvironmentType.TEST ?
                "" : getAesEncryptValue(deviceId);

        System.out.println("getDeviceInfo" + getDataManager().getDeviceInfo().getDeviceId());
        System.out.println("getDeviceInfo" + getDataManager().getDeviceInfo().getApiLevel());
        System.out.println("getDeviceInfo" + getDataManager().getDeviceInfo().getAppVersionName());

        // Referrer details are serialized to JSON, and null becomes "{}", so the
        // refererDetailsInfo entry always holds JSON text before encryption.
        RefererDetailsInfo refererDetailsInfo = getDataManager().getReferrerInfo();
        String refererJsonStr;

        if (refererDetailsInfo != null) {
            refererJsonStr = refererDetailsInfo.toJson();
        } else {
            refererJsonStr = "{}";
        }

        try {
            jsonObject.put("countryCode", getAesEncryptValue(countryCode));
            jsonObject.put("phoneNumber", getAesEncryptValue(phoneNumber));
            jsonObject.put("email", getAesEncryptValue(email));
            // The password is MD5-hashed first and then encrypted; the success handlers store the
            // same hash locally.
            jsonObject.put("password", getAesEncryptValue(Md5Utils.Md5(password)));

            // These fixed profile defaults match the values the success handlers write into the
            // local user info.
            jsonObject.put("birthday", getAesEncryptValue("11/01/2000"));
            jsonObject.put("city", getAesEncryptValue("Adana"));
            jsonObject.put("gender", getAesEncryptValue("1"));
            jsonObject.put("horoscope", getAesEncryptValue("Kova"));

            jsonObject.put("deviceId", apiDeviceId);
            jsonObject.put("notificationToken", getAesEncryptValue(notificationId));

            jsonObject.put("appVersion", getAesEncryptValue(getDataManager().getAppVersionName()));
            jsonObject.put("refererDetailsInfo", getAesEncryptValue(refererJsonStr));

        } catch (JSONException e) {
            // A JSONException is only printed, and the object is still returned with whatever
            // entries were put before the failure.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
