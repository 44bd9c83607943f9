/*
 * Runs the login screen's requests: each entry point updates the view, sends one DataManager
 * request on the io() scheduler and handles the reply on the ui() scheduler. On a successful
 * login, every LoginResponse field is run through getAesDecryptValue. The user id goes to
 * updateApiHeaderUserId and the profile to updateUserInfo, then the notification token is saved
 * and the main screen opens. A failed status goes to handleApiError and a thrown error to
 * handleApiCrash. Every subscription is added to the CompositeDisposable held by BasePresenter, so
 * they can all be disposed together.
 */
package com.evlaza.android.ui.activity.auth.login;

import android.content.Context;
import android.util.Log;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.DeviceAndSystemInfoUtils;
import com.evlaza.android.utils.Md5Utils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Generic over the view type so any LoginMvpView subtype can be bound; every view call goes
 * through getMvpView() from BasePresenter.
 */
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V>
        implements LoginMvpPresenter<V> {

    /**
     * Takes no state of its own; the three collaborators are handed to BasePresenter and read back
     * through getDataManager(), getSchedulerProvider() and getCompositeDisposable().
     */
    @Inject
    public LoginPresenter(DataManager mDataManager,
                          SchedulerProvider mSchedulerProvider,
                          CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }


    /**
     * Adds nothing beyond the base attach; kept as an override point for work that must run once
     * the view is bound.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Asks the server whether this device id is already known; on success only the returned user
     * name is passed to the view, and nothing is stored locally.
     */
    @Override
    public void checkDeviceForLogin(Context mContext) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        // A stored id wins; the id read from the device is used only when the stored one is the
        // empty string.
        String deviceId = getDataManager().getDeviceId();
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }
        // subscribeOn moves the request to the io() scheduler and observeOn brings both callbacks
        // back to ui(), so the view methods below run on the ui() scheduler.
        getCompositeDisposable().add(getDataManager()
                .doDeviceIdCheckApiCall(deviceId, "YOUR_GUEST_TOKEN")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(deviceCheckResponse -> {
                    if (deviceCheckResponse.getStatus().getIsSuccess()) {

                        getMvpView().onHandleSuccessfulDeviceCheck(deviceCheckResponse.getData().getUserName());
                    } else {
                        // A failed status whose error code is 0 shows no error; the loading state
                        // is still hidden below. For example, isSuccess false with code 0 just
                        // clears the spinner, while code 7 also goes to handleApiError.
                        if (deviceCheckResponse.getStatus().getError().getCode() != 0) {
                            handleApiError("doDeviceIdCheckApiCall", deviceCheckResponse.getStatus());
                        }
                    }
                    // The reply can arrive after the view has detached, so the loading indicator
                    // is only touched while a view is still attached.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    // Same attach check on the failure path; the spinner is hidden before the
                    // crash handler runs.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doDeviceIdCheckApiCall", throwable.getMessage());
                }));
    }


    /**
     * Logs in with this device id alone; the login mode stored afterwards comes from the server's
     * referer type instead of being fixed, as it is in the other login methods.
     */
    @Override
    public void onLoginWithDeviceId(Context mContext, String notificationCurrentToken) {

        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        // Same id choice as checkDeviceForLogin, so both requests send the same device id.
        String deviceId = getDataManager().getDeviceId();
        if (deviceId.isEmpty()) {
            deviceId = DeviceAndSystemInfoUtils.getInstance(mContext).getDeviceId();
        }

        getCompositeDisposable().add(getDataManager()
                .doLoginWithDeviceIdApiCall(deviceId, "YOUR_GUEST_TOKEN", notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    if (loginResponse.getStatus().getIsSuccess()) {

                        LoginResponse.Data data = loginResponse.getData();

                        // The user id is set as an API header value before any profile field is
                        // stored or the main screen opens.
                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));

                        String userName = getAesDecryptValue(data.getUserName());
                        String birthday = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String emailAddress = getAesDecryptValue(data.getEmailAddress());
                        String city = getAesDecryptValue(data.getCity());
                        // Here the password comes from the server reply, after getAesDecryptValue,
                        // and is stored as returned; the other logins store the MD5 of what the
                        // user entered.
                        String password = getAesDecryptValue(data.getPassword());
                        String refererType = getAesDecryptValue(data.getRefererType());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String profileImage = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String socialAccounts = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus activeStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));
                        // 5 is the mode number used when the reply has no referer type; for
                        // example, null or "" gives fromType(5), while "2" gives fromType(2).
                        int mRefererType = 5;
                        if (refererType != null && !refererType.isEmpty()) {
                            // A non-numeric value throws NumberFormatException inside this
                            // consumer; RxJava's lambda observer passes that to the error consumer
                            // below, which ends in handleApiCrash.
                            mRefererType = Integer.parseInt(refererType);
                        }

                        Log.e("TAG", "onLoginWithDeviceId: " + mRefererType);

                        // The argument order of updateUserInfo matters: mode first, then profile
                        // fields, with the password last; every login method here follows the same
                        // order.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.fromType(mRefererType), userName, birthday, phoneNumber,
                                emailAddress, city, horoscope, gender, phoneNumberStatus, about, profileImage,
                                relationType, socialAccounts, activeStatus, password);
                        // The token is saved only after a successful login, and openMainActivity
                        // is the last step, after all local state is written.
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        getMvpView().openMainActivity();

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
     * Checks the phone number and password locally before any network call; each failed check
     * shows one error and returns without changing the loading state.
     */
    @Override
    public void onLoginWithPhoneNumber(Context mContext, String mobileNumber, String password, String notificationCurrentToken) {

        // Checks run in order, so an empty number reports empty_phone and never reaches the length
        // check.
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            getMvpView().onError(R.string.empty_phone);
            return;
        }
        // Fewer than 11 characters is rejected; for example, "0555123456" (10 chars) shows
        // empty_phone_two, while an 11-character number goes on to the password check.
        if (mobileNumber == null || mobileNumber.length() < 11) {
            getMvpView().onError(R.string.empty_phone_two);
            return;
        }
        if (password == null || password.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        // The password is sent as its MD5 value; the same hash is stored with the profile below,
        // so the plain password is never passed to DataManager.
        getCompositeDisposable().add(getDataManager()
                .doLoginWithPhoneNumberApiCall(mobileNumber, Md5Utils.Md5(password), notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    if (loginResponse.getStatus().getIsSuccess()) {

                        LoginResponse.Data data = loginResponse.getData();

                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));

                        String userName = getAesDecryptValue(data.getUserName());
                        String birthday = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String emailAddress = getAesDecryptValue(data.getEmailAddress());
                        String city = getAesDecryptValue(data.getCity());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String profileImage = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String socialAccounts = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus activeStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));


                        // Mode is fixed to phone number regardless of the reply, and the password
                        // argument is recomputed as the MD5 of the user's input.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER, userName, birthday, phoneNumber,
                                emailAddress, city, horoscope, gender, phoneNumberStatus, about, profileImage,
                                relationType, socialAccounts, activeStatus, Md5Utils.Md5(password));
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        getMvpView().openMainActivity();

                    } else {
                        handleApiError("doLoginWithPhoneNumberApiCall", loginResponse.getStatus());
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
                    handleApiCrash("doLoginWithPhoneNumberApiCall", throwable.getMessage());
                }));
    }

    /**
     * Has no local input checks, unlike the phone login; the email address is sent as given, and
     * the ID token only in its MD5 form.
     */
    @Override
    public void onLoginWithGoogle(Context mContext, String emailAddress, String IdToken, String notificationCurrentToken) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doLoginWithGoogleApiCall(emailAddress, Md5Utils.Md5(IdToken), notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    // Success handling mirrors the phone login except for the mode and the stored
                    // credential, which is the MD5 of the ID token.
                    if (loginResponse.getStatus().getIsSuccess()) {

                        LoginResponse.Data data = loginResponse.getData();

                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));

                        String userName = getAesDecryptValue(data.getUserName());
                        String birthday = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String userEmailAddress = getAesDecryptValue(data.getEmailAddress());
                        String city = getAesDecryptValue(data.getCity());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String profileImage = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String socialAccounts = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus activeStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));


                        // The stored credential is the token hash, so a later step that reads the
                        // saved password gets this value for Google users.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.LOGGED_IN_MODE_GOOGLE, userName, birthday, phoneNumber,
                                userEmailAddress, city, horoscope, gender, phoneNumberStatus, about, profileImage,
                                relationType, socialAccounts, activeStatus, Md5Utils.Md5(IdToken));
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        getMvpView().openMainActivity();

                    } else {
                        handleApiError("doLoginWithGoogleApiCall", loginResponse.getStatus());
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
                    handleApiCrash("doLoginWithGoogleApiCall", throwable.getMessage());
                }));
    }

    /**
     * Same flow as the Google login with the Facebook request and mode; the ID token is again sent
     * and stored only as its MD5 value.
     */
    @Override
    public void onLoginWithFacebook(Context mContext, String emailAddress, String IdToken, String notificationCurrentToken) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doLoginWithFacebookApiCall(emailAddress, Md5Utils.Md5(IdToken), notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    if (loginResponse.getStatus().getIsSuccess()) {

                        LoginResponse.Data data = loginResponse.getData();

                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));

                        String userName = getAesDecryptValue(data.getUserName());
                        String birthday = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String userEmailAddress = getAesDecryptValue(data.getEmailAddress());
                        String city = getAesDecryptValue(data.getCity());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String profileImage = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String socialAccounts = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus activeStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));


                        // Mode is fixed to Facebook; the rest of the argument list matches the
                        // other login methods field for field.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK, userName, birthday, phoneNumber,
                                userEmailAddress, city, horoscope, gender, phoneNumberStatus, about, profileImage,
                                relationType, socialAccounts, activeStatus, Md5Utils.Md5(IdToken));
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        getMvpView().openMainActivity();

                    } else {
                        handleApiError("doLoginWithFacebookApiCall", loginResponse.getStatus());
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
                    handleApiCrash("doLoginWithFacebookApiCall", throwable.getMessage());
                }));
    }

    /**
     * Makes no request and does not touch the loading state; it only shows the fixed
     * social-account error string.
     */
    @Override
    public void onErrorSocialAccount() {
        getMvpView().onError(R.string.error_facebook_contact);
    }

    /**
     * Unlike the phone login, the email address and password are not checked locally; an empty
     * value is sent as is and left to the server's status reply.
     */
    @Override
    public void onLoginWithEmail(Context mContext, String emailAddress, String password, String notificationCurrentToken) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .doLoginWithEmailAddressApiCall(emailAddress, Md5Utils.Md5(password), notificationCurrentToken)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(loginResponse -> {
                    if (loginResponse.getStatus().getIsSuccess()) {

                        LoginResponse.Data data = loginResponse.getData();

                        getDataManager().updateApiHeaderUserId(getAesDecryptValue(data.getId()));

                        String userName = getAesDecryptValue(data.getUserName());
                        String birthday = getAesDecryptValue(data.getBirthday());
                        String phoneNumber = getAesDecryptValue(data.getPhoneNumber());
                        String userEmailAddress = getAesDecryptValue(data.getEmailAddress());
                        String city = getAesDecryptValue(data.getCity());
                        String horoscope = getAesDecryptValue(data.getHoroscope());
                        DataManager.Gender gender = DataManager.Gender.fromString(getAesDecryptValue(data.getGender()));
                        DataManager.ActiveStatus phoneNumberStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPhoneNumberStatus()));
                        String about = getAesDecryptValue(data.getAbout());
                        String profileImage = getAesDecryptValue(data.getProfileImage());
                        String relationType = getAesDecryptValue(data.getRelationType());
                        String socialAccounts = getAesDecryptValue(data.getSocialAccounts());
                        DataManager.ActiveStatus activeStatus = DataManager.ActiveStatus.fromString(getAesDecryptValue(data.getPremiumStatus()));


                        // Mode is fixed to email address, and the password is again stored as the
                        // MD5 of the user's input, matching what was sent.
                        getDataManager().updateUserInfo(DataManager.LoggedInMode.LOGGED_IN_MODE_EMAIL_ADDRESS, userName, birthday, phoneNumber,
                                userEmailAddress, city, horoscope, gender, phoneNumberStatus, about, profileImage,
                                relationType, socialAccounts, activeStatus, Md5Utils.Md5(password));
                        getDataManager().updateNotificationToken(notificationCurrentToken);
                        getMvpView().openMainActivity();

                    } else {
                        handleApiError("doLoginWithEmailAddressApiCall", loginResponse.getStatus());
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
                    handleApiCrash("doLoginWithEmailAddressApiCall", throwable.getMessage());
                }));
    }

}
