/*
 * Drives the first registration screen: it checks the age-consent flag, sends Google or Facebook
 * sign-up requests, checks whether the device is already known, and logs in by device ID. Each
 * network action shows loading on the view, runs a DataManager call on the io scheduler, observes
 * results on the ui scheduler, and adds the subscription to the shared CompositeDisposable. On
 * success the decrypted user ID goes into the API header and profile data is stored through
 * updateUserInfo before the view navigates. Server-reported failures go to handleApiError and
 * thrown errors go to handleApiCrash. The deviceId field must be filled, by onAttach or by the
 * fallback in each register method, before registerToJSONString builds a request body.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterZeroStepPresenter<V extends RegisterZeroStepMvpView> extends BasePresenter<V>
        implements RegisterZeroStepMvpPresenter<V> {

    /**
     * Device ID cached for the social sign-up request bodies. It starts empty, onAttach fills it
     * from DataManager, and registerWithGoogle and registerWithFacebook fall back to the device
     * utility when it is still empty.
     */
    private String deviceId = "";

    @Inject
    public RegisterZeroStepPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The cache is filled here because registerToJSONString reads this field directly and does
        // not look the ID up itself.
        deviceId = getDataManager().getDeviceId();
        Log.e("deviceId", "onAttach: " + deviceId);

    }

    @Override
    public void onHandleUpdateUIForGoogle(GoogleSignInAccount account) {
        getMvpView().hideKeyboard();
        // A null account means the Google sign-in produced no result, so a generic error is shown
        // instead of updating the UI.
        if (account != null) {
                getMvpView().updateUIForGoogle(account);
        } else {
            getMvpView().onError(R.string.error_message);
        }
    }

    @Override
    public void onErrorSocialAccount() {
        getMvpView().onError(R.string.error_facebook_contact);
    }

    @Override
    public void onErrorAcceptPolicy() {
        getMvpView().onError(R.string.error_accept_policy);
    }


    @Override
    public void onOpenRegisterWithEmailAddressStepOneFragment() {
        getMvpView().openRegisterStepOneFragment(DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS);
    }

    @Override
    public void onOpenRegisterWithFacebook(Context mContext, DataManager.LoggedInMode loggedInMode, String userName, String emailAddress, String idToken, String notificationCurrentToken, boolean chkAgeStatus) {
        // The consent checkbox gates the request, so nothing is sent until it is ticked.
        // loggedInMode and userName are accepted but not used in this method.
        if (!chkAgeStatus) {
            getMvpView().onError(R.string.check_the_box_to_continue);
        } else {
            registerWithFacebook(mContext, emailAddress, idToken, notificationCurrentToken);
        }
    }

    @Override
    public void onOpenRegisterWithPhoneNumberStepOneFragment() {
        getMvpView().openRegisterStepOneFragment(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER);
    }

    @Override
    public void onOpenRegisterWithGoogle(Context mContext, DataManager.LoggedInMode loggedInMode, String userName, String emailAddress, String idToken, String notificationCurrentToken, boolean chkAgeStatus) {
        // Same consent gate as the Facebook path. The Google mode is fixed inside
        // registerWithGoogle rather than taken from loggedInMode.
        if (!chkAgeStatus) {
            getMvpView().onError(R.string.check_the_box_to_continue);
        } else {
            registerWithGoogle(mContext, emailAddress, idToken, notificationCurrentToken);
        }
    }

    private void registerWithGoogle(Context mContext, String personEmail,
                                    String idToken, String currentToken) {
        getMvpView().showLoading();
        // The fallback runs before the call chain is built, so registerToJSONString, which is
        // evaluated as the call argument, sees a filled deviceId.
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }
        // The idToken is passed in the password slot, so the server receives the MD5 hash of the
        // token, AES-encrypted, as the password.
        getCompositeDisposable().add(getDataManager()
                .doRegisterWithGoogleApiCall(registerToJSONString(personEmail, idToken, currentToken))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(registerResponse -> {
                    if (registerResponse.getStatus().getIsSuccess()) {
                        LoginResponse.Data data = registerResponse.getData();
                        // Server IDs arrive AES-encrypted, so the ID is decrypted before it
                        // becomes the user-ID header for later API calls.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));
                        // The social response supplies only an ID, so the stored profile uses
                        // fixed literal defaults. The zodiac is computed from the same default
                        // birthday, and the stored password is MD5(idToken), matching the hash
                        // sent in the request.
                        getDataManager().updateUserInfo(
                                DataManager.LoggedInMode.LOGGED_IN_MODE_GOOGLE,
                                "",
                                "01/01/2000",
                                "",
                                personEmail,
                                "Adana",
                                CommonUtils.calculatorZodiac(mContext, "01/01/2000"),
                                DataManager.Gender.GENDER_MALE,
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                "",
                                "",
                                "0&0&0",
                                "&",
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                Md5Utils.Md5(idToken)
                        );
                        // The notification token is stored only after a successful registration,
                        // never on failure.
                        getDataManager().updateNotificationToken(currentToken);

                        // Track registration event
                        String source = getDataManager().getReferrerUtmSource();
                        String medium = getDataManager().getReferrerUtmMedium();
                        getDataManager().trackRegistrationEvent(source, medium);

                        getMvpView().openRegisterStepTwoFragment();
                    } else {
                        handleApiError("doRegisterWithGoogleApiCall", registerResponse.getStatus());
                    }
                    // The view may have detached while the request ran. In that case hideLoading
                    // is skipped, although the success or error branch above has already called
                    // the view.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    // Same detach guard as the success path. The crash handler runs only while a
                    // view is attached.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doRegisterWithGoogleApiCall", throwable.getMessage());
                }));
    }

    private void registerWithFacebook(Context mContext, String personEmail,
                                      String idToken, String currentToken) {
        // This mirrors registerWithGoogle step for step. It differs only in the API call, the
        // LOGGED_IN_MODE_FACEBOOK mode and the tag passed to the error handlers.
        getMvpView().showLoading();
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }
        getCompositeDisposable().add(getDataManager()
                .doRegisterWithFacebookApiCall(registerToJSONString(personEmail, idToken, currentToken))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(registerResponse -> {
                    if (registerResponse.getStatus().getIsSuccess()) {
                        LoginResponse.Data data = registerResponse.getData();

                        // The decrypted ID must be in the header before any later authenticated
                        // request is made.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));
                        getDataManager().updateUserInfo(
                                DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK,
                                "",
                                "01/01/2000",
                                "",
                                personEmail,
                                "Adana",
                                CommonUtils.calculatorZodiac(mContext, "01/01/2000"),
                                DataManager.Gender.GENDER_MALE,
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                "",
                                "",
                                "0&0&0",
                                "&",
                                DataManager.ActiveStatus.STATUS_PASSIVE,
                                Md5Utils.Md5(idToken)
                        );

                        getDataManager().updateNotificationToken(currentToken);

                        // Track registration event
                        String source = getDataManager().getReferrerUtmSource();
                        String medium = getDataManager().getReferrerUtmMedium();
                        getDataManager().trackRegistrationEvent(source, medium);

                        getMvpView().openRegisterStepTwoFragment();
                    } else {
                        handleApiError("doRegisterWithFacebookApiCall", registerResponse.getStatus());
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
                    handleApiCrash("doRegisterWithFacebookApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void checkDeviceForLogin(Context mContext) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        // This uses a local variable, so the fallback ID found here is not written back to the
        // deviceId field used by registration.
        String deviceId = getDataManager().getDeviceId();
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }
        getCompositeDisposable().add(getDataManager()
                .doDeviceIdCheckApiCall(deviceId, "YOUR_API_KEY")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(deviceCheckResponse -> {
                    if (deviceCheckResponse.getStatus().getIsSuccess()) {
                        getMvpView().onHandleSuccessfulDeviceCheck(deviceCheckResponse.getData().getUserName());
                    } else if (deviceCheckResponse.getStatus().getError().getCode() != 0) {
                        handleApiError("doDeviceIdCheckApiCall", deviceCheckResponse.getStatus());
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
                    handleApiCrash("doDeviceIdCheckApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void onLoginWithDeviceId(Context mContext, String currentToken) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        String deviceId = getDataManager().getDeviceId();
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }
        getCompositeDisposable().add(getDataManager()
                .doLoginWithDeviceIdApiCall(deviceId, "YOUR_API_KEY", currentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    if (loginResponse.getStatus().getIsSuccess()) {
                        LoginResponse.Data data = loginResponse.getData();
                        // Every profile field in the login response is AES-encrypted and is
                        // decrypted one by one before being stored locally.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));
                        String userName = getAesDecryptValue(data.getUserName());
                        String birthDay = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String emailAddress = getAesDecryptValue(data.getEmailAddress());
                        String cityName = getAesDecryptValue(data.getCity());
                        String password = getAesDecryptValue(data.getPassword());
                        String refererType = getAesDecryptValue(data.getRefererType());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        // Gender and the two status values are decrypted and then mapped to enums
                        // through their fromString converters.
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String imageLink = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String hobbies = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus premiumStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));
                        // 5 is the referer type used when the response has no value. For example,
                        // a null or empty refererType gives LoggedInMode.fromType(5), while "2"
                        // gives fromType(2).
                        int refererTypeValue = 5;
                        if (refererType != null && !refererType.isEmpty()) {
                            // A non-numeric value makes parseInt throw inside the success
                            // consumer. RxJava's lambda observer then routes that exception to the
                            // error consumer below.
                            refererTypeValue = Integer.parseInt(refererType);
                        }
                        // Argument order must match updateUserInfo exactly. The decrypted hobbies
                        // value is taken from the social-accounts field.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.fromType(refererTypeValue), userName, birthDay, phoneNumber, emailAddress, cityName, horoscope,
                                gender, phoneNumberStatus, about, imageLink, relationType,
                                hobbies, premiumStatus, password
                        );
                        getDataManager().updateNotificationToken(currentToken);
                        // The notification token is saved before navigation so the main screen can
                        // read it.
                        getMvpView().openMainActivityForLogin();
                    } else {
                        handleApiError("doLoginWithDeviceIdApiCall", loginResponse.getStatus());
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
                    handleApiCrash("onLoginWithDeviceId", throwable.getMessage());
                }));
    }

    /**
     * Builds the sign-up request body. Every value is AES-encrypted, the second argument is
     * MD5-hashed before encryption, and the remaining profile fields are fixed literals. A
     * JSONException is only printed, so the method still returns whatever keys were added before
     * the failure.
     */
    public String registerToJSONString(String mEmail, String mPassword, String currentToken) {

        JSONObject jsonBody = new JSONObject();

        // The device ID is sent as an empty string only if the constant named PRODUCTION equals
        // TEST. Otherwise the cached field is encrypted. If PRODUCTION were not an EnvironmentType
        // constant, valueOf would throw.
        String deviceId = DataManager.EnvironmentType.valueOf("PRODUCTION")
                == DataManager.EnvironmentType.TEST ? "" : getAesEncryptValue(this.deviceId);

        RefererDetailsInfo info = getDataManager().getReferrerInfo();
        // A missing referrer record is sent as an empty JSON object "{}", so the
        // refererDetailsInfo key is always present.
        String jsonResponse = info != null ? info.toJson() : "{}";

        try {
            jsonBody.put("countryCode", getAesEncryptValue("90"));
            jsonBody.put("email", getAesEncryptValue(mEmail));
            // The value is hashed first and encrypted second, so the server receives the encrypted
            // MD5 hash, not the raw value.
            jsonBody.put("password", getAesEncryptValue(Md5Utils.Md5(mPassword)));
            jsonBody.put("birthday", getAesEncryptValue("11/01/2000"));
            jsonBody.put("city", getAesEncryptValue("Adana"));
            jsonBody.put("gender", getAesEncryptValue("1"));
            jsonBody.put("horoscope", getAesEncryptValue("Kova"));
            jsonBody.put("deviceId", deviceId);
            jsonBody.put("notificationToken", getAesEncryptValue(currentToken));
            jsonBody.put("appVersion", getAesEncryptValue(getDataManager().getAppVersionName()));
            jsonBody.put("refererDetailsInfo", getAesEncryptValue(jsonResponse));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }
}
