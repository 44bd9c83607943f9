/*
 * AppDataManager is the single data entry point behind DataManager, joining three collaborators:
 * ApiHelper for network requests and the request headers, PreferencesHelper for the key-value
 * store the section comments call shared preferences, and FirebaseAnalyticsHelper for event
 * tracking. Most methods pass their arguments straight to one collaborator and return its result
 * unchanged. The composite methods write several stored keys in one call, and some also copy
 * values into the ApiHeader object that ApiHelper hands out, so stored state and outgoing headers
 * agree. Availability flags written last by the save methods decide whether the matching read
 * methods rebuild referrer or device objects from storage.
 */
package com.evlaza.android.data;

import android.content.Context;
import android.util.Log;

import com.evlaza.android.data.network.ApiHeader;
import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.network.model.AuthResponse;
import com.evlaza.android.data.network.model.CallResponse;
import com.evlaza.android.data.network.model.ChatResponse;
import com.evlaza.android.data.network.model.ChatRoomResponse;
import com.evlaza.android.data.network.model.DeviceCheckResponse;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.data.network.model.GalleryResponse;
import com.evlaza.android.data.network.model.InAppPurchaseRestoreResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.data.network.model.LoveGameResponse;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.data.network.model.NotificationResponse;
import com.evlaza.android.data.network.model.ProfileInfoResponse;
import com.evlaza.android.data.network.model.PublicResponse;
import com.evlaza.android.data.network.model.StoryResponse;
import com.evlaza.android.data.prefs.PreferencesHelper;
import com.evlaza.android.di.ApplicationContext;
import com.evlaza.android.service.analytics.FirebaseAnalyticsHelper;
import com.evlaza.android.service.referrer.model.RefererDetailsInfo;
import com.evlaza.android.utils.DeviceInfo;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * With javax.inject's Singleton scope the injecting component keeps one instance, so every
 * consumer shares the same ApiHelper, PreferencesHelper and header state reached through it.
 */
@Singleton
public class AppDataManager implements DataManager {

    /**
     * Used only by the three track methods, to obtain the analytics helper; no network or
     * preference call reads it.
     */
    private final Context mContext;
    /**
     * Backing store for every getter and setter below and for the composite update methods; this
     * class holds no cached copies, so each read goes back to the helper.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Performs every request and owns the header holder that updateAuthToken,
     * updateApiHeaderUserId and updatePublicApiHeader modify through getApiHeader().
     */
    private final ApiHelper mApiHelper;

    /**
     * Constructor injection fills all three final fields; the Context parameter carries the
     * ApplicationContext qualifier, so the graph must supply the context bound under that
     * qualifier.
     */
    @Inject
    public AppDataManager(@ApplicationContext Context mContext,
                          ApiHelper mApiHelper,
                          PreferencesHelper mPreferencesHelper) {
        this.mContext = mContext;
        this.mApiHelper = mApiHelper;
        this.mPreferencesHelper = mPreferencesHelper;
    }

    @Override
    public ApiHeader getApiHeader() {
        // Returns whatever ApiHelper exposes, the same accessor the update methods in this class
        // use before writing access token, refresh token, anonymous user id, user id or
        // authorization into it.
        return mApiHelper.getApiHeader();
    }


    // API CALL
    //=============
    @Override
    public Observable<AuthResponse> doCreateAccessTokenApiCall(String request) {
        // Every network method in this section returns ApiHelper's Observable as is; no threading,
        // retry, caching or error mapping is added here, so subscribers choose schedulers and
        // handle failures themselves.
        return mApiHelper.doCreateAccessTokenApiCall(request);
    }

    @Override
    public Observable<AuthResponse> doNewAccessTokenApiCall() {
        // Takes no arguments, so anything this request sends must come from ApiHelper's own state,
        // such as the header fields that updateAuthToken copies in.
        return mApiHelper.doNewAccessTokenApiCall();
    }

    @Override
    public Observable<DeviceCheckResponse> doDeviceIdCheckApiCall(String deviceId, String requestId) {
        // deviceId and requestId are forwarded unchecked; a null or empty value reaches ApiHelper
        // exactly as given.
        return mApiHelper.doDeviceIdCheckApiCall(deviceId, requestId);
    }


    @Override
    public Observable<LoginResponse> doLoginWithDeviceIdApiCall(String deviceId, String requestId, String notificationToken) {
        // The device-id, phone, email, Facebook and Google logins each pass the notification token
        // as their last argument, and getCurrentNotificationToken is the stored copy of such a
        // token.
        return mApiHelper.doLoginWithDeviceIdApiCall(deviceId, requestId, notificationToken);
    }

    @Override
    public Observable<LoginResponse> doLoginWithPhoneNumberApiCall(String phone, String pass, String notificationToken) {
        return mApiHelper.doLoginWithPhoneNumberApiCall(phone, pass, notificationToken);
    }

    @Override
    public Observable<LoginResponse> doLoginWithEmailAddressApiCall(String email, String pass, String notificationToken) {
        return mApiHelper.doLoginWithEmailAddressApiCall(email, pass, notificationToken);
    }

    @Override
    public Observable<LoginResponse> doLoginWithFacebookApiCall(String email, String userId, String notificationToken) {
        return mApiHelper.doLoginWithFacebookApiCall(email, userId, notificationToken);
    }

    @Override
    public Observable<LoginResponse> doLoginWithGoogleApiCall(String email, String userId, String notificationToken) {
        return mApiHelper.doLoginWithGoogleApiCall(email, userId, notificationToken);
    }

    @Override
    public Observable<LoginResponse> doRegisterWithPhoneNumberApiCall(String request) {
        // All register calls take one prebuilt request string; this layer neither builds nor
        // validates its contents, and the second-step call below returns the generic
        // PublicResponse instead of LoginResponse.
        return mApiHelper.doRegisterWithPhoneNumberApiCall(request);
    }

    @Override
    public Observable<LoginResponse> doRegisterWithEmailAddressApiCall(String request) {
        return mApiHelper.doRegisterWithEmailAddressApiCall(request);
    }

    @Override
    public Observable<LoginResponse> doRegisterWithFacebookApiCall(String request) {
        return mApiHelper.doRegisterWithFacebookApiCall(request);
    }

    @Override
    public Observable<LoginResponse> doRegisterWithGoogleApiCall(String request) {
        return mApiHelper.doRegisterWithGoogleApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doRegisterSecondStepApiCall(String request) {
        return mApiHelper.doRegisterSecondStepApiCall(request);
    }


    @Override
    public Observable<FeedResponse> doFeedApiCall(String subView, String gender, String city, int pageNumber) {
        // pageNumber is passed through with no range check, so paging bounds are whatever
        // ApiHelper and the server apply; the chat, love game and friendship lists page the same
        // way.
        return mApiHelper.doFeedApiCall(subView, gender, city, pageNumber);
    }

    @Override
    public Observable<GalleryResponse> doGalleryApiCall(String otherUserId) {
        return mApiHelper.doGalleryApiCall(otherUserId);
    }

    @Override
    public Observable<ChatResponse> doChatApiCall(int pageNumber) {
        return mApiHelper.doChatApiCall(pageNumber);
    }

    @Override
    public Observable<ChatRoomResponse> doChatRoomApiCall(String otherUserId, int pageNumber) {
        return mApiHelper.doChatRoomApiCall(otherUserId, pageNumber);
    }

    @Override
    public Observable<InteractionResponse> doInteractionsApiCall(String subView) {
        return mApiHelper.doInteractionsApiCall(subView);
    }

    @Override
    public Observable<PublicResponse> doProfileItemUpdateApiCall(String request) {
        return mApiHelper.doProfileItemUpdateApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doReportApiCall(String request) {
        return mApiHelper.doReportApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetPremiumApiCall(String request) {
        return mApiHelper.doSetPremiumApiCall(request);
    }


    @Override
    public Observable<PublicResponse> doUploadAlbumApiCall(MultipartBody.Part file, RequestBody orientationValue) {
        // The file part and orientation body are built by the caller; the message image, video,
        // voice and story uploads below follow the same pattern, with the other user's id also
        // sent as a RequestBody.
        return mApiHelper.doUploadAlbumApiCall(file, orientationValue);
    }


    @Override
    public Observable<LoveGameResponse> doLoveGameApiCall(int pageNumber) {
        return mApiHelper.doLoveGameApiCall(pageNumber);
    }

    @Override
    public Observable<PublicResponse> doSetLoveGameApiCall(String request) {
        return mApiHelper.doSetLoveGameApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetFriendShipApiCall(String request) {
        return mApiHelper.doSetFriendShipApiCall(request);
    }

    @Override
    public Observable<FriendshipResponse> doGetFriendShipApiCall(String subView, int pageNumber) {
        return mApiHelper.doGetFriendShipApiCall(subView, pageNumber);
    }

    @Override
    public Observable<PublicResponse> doSetSendMessageTextApiCall(String request) {
        return mApiHelper.doSetSendMessageTextApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetSendMessageTextUsingCoinsApiCall(String request) {
        // Spending coins on a message goes only through this request; the locally stored token
        // balance is not changed here, so setCurrentTokenBalance has to be called separately if
        // the shown balance should change.
        return mApiHelper.doSetSendMessageTextUsingCoinsApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doUploadMessageImageApiCall(MultipartBody.Part file, RequestBody otherUserId, RequestBody orientationValue) {
        return mApiHelper.doUploadMessageImageApiCall(file, otherUserId, orientationValue);
    }

    @Override
    public Observable<PublicResponse> doUploadMessageVideoApiCall(MultipartBody.Part video, RequestBody otherUserId) {
        return mApiHelper.doUploadMessageVideoApiCall(video, otherUserId);
    }

    @Override
    public Observable<PublicResponse> doUploadMessageVoiceApiCall(MultipartBody.Part voice, RequestBody otherUserId) {
        return mApiHelper.doUploadMessageVoiceApiCall(voice, otherUserId);
    }

    @Override
    public Observable<PublicResponse> doSetTestNotificationApiCall() {
        return mApiHelper.doSetTestNotificationApiCall();
    }

    @Override
    public Observable<PublicResponse> doSetKissingApiCall(String request) {
        return mApiHelper.doSetKissingApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetForgotPassApiCall(String request) {
        return mApiHelper.doSetForgotPassApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetUpdateNotificationApiCall(String status) {
        return mApiHelper.doSetUpdateNotificationApiCall(status);
    }

    @Override
    public Observable<MyPurchaseHistoryResponse> doGetMyPurchaseHistoryApiCall() {
        return mApiHelper.doGetMyPurchaseHistoryApiCall();
    }

    @Override
    public Observable<PublicResponse> doSetInAppPurchasedApiCall(String request) {
        return mApiHelper.doSetInAppPurchasedApiCall(request);
    }

    @Override
    public Observable<MyPurchaseHistoryResponse> doSetInAppConsumptionApiCall(String request) {
        // Unlike the other purchase calls, the consumption request answers with a
        // MyPurchaseHistoryResponse rather than a PublicResponse.
        return mApiHelper.doSetInAppConsumptionApiCall(request);
    }

    @Override
    public Observable<NotificationResponse> doGetNotificationsApiCall() {
        return mApiHelper.doGetNotificationsApiCall();
    }

    @Override
    public Observable<PublicResponse> doNotificationReadApiCall(String notifyId) {
        return mApiHelper.doNotificationReadApiCall(notifyId);
    }


    @Override
    public Observable<ProfileInfoResponse> doGetProfileInfoApiCall() {
        return mApiHelper.doGetProfileInfoApiCall();
    }

    @Override
    public Observable<PublicResponse> doUploadStoryApiCall(MultipartBody.Part file, RequestBody orientationValue) {
        return mApiHelper.doUploadStoryApiCall(file, orientationValue);
    }

    @Override
    public Observable<StoryResponse> doGetStoryItemApiCall(String storyName) {
        return mApiHelper.doGetStoryItemApiCall(storyName);
    }

    @Override
    public Observable<PublicResponse> doSetShowCaseApiCall() {
        return mApiHelper.doSetShowCaseApiCall();
    }

    @Override
    public Observable<CallResponse> doSetVideoCallApiCall(String otherUserId) {
        // Video and voice calls both return CallResponse and take only the other user's id;
        // callUnitFee and token balances stored below are not read or written here.
        return mApiHelper.doSetVideoCallApiCall(otherUserId);
    }

    @Override
    public Observable<CallResponse> doSetVoiceCallApiCall(String otherUserId) {
        return mApiHelper.doSetVoiceCallApiCall(otherUserId);
    }

    @Override
    public Observable<PublicResponse> doSetUserBlockApiCall(String otherUserId) {
        return mApiHelper.doSetUserBlockApiCall(otherUserId);
    }

    @Override
    public Observable<PublicResponse> doSetUserReportApiCall(String request) {
        return mApiHelper.doSetUserReportApiCall(request);
    }

    @Override
    public Observable<PublicResponse> doSetDeleteUserBlockApiCall(String otherUserId) {
        return mApiHelper.doSetDeleteUserBlockApiCall(otherUserId);
    }

    @Override
    public Observable<PublicResponse> doSetMessageRemoveApiCall(String otherUserId) {
        return mApiHelper.doSetMessageRemoveApiCall(otherUserId);
    }

    @Override
    public Observable<InAppPurchaseRestoreResponse> doSetInAppRestoreAllApiCall(String request) {
        // Restore returns its own InAppPurchaseRestoreResponse; the stored premium order id,
        // subscription and purchased token are not updated by this call.
        return mApiHelper.doSetInAppRestoreAllApiCall(request);
    }


    // SHARED PREFERENCES
    //============================

    @Override
    public void setDarkMode(boolean darkMode) {
        // setUserAsLoggedOut calls this with false, so the dark mode choice is reset on logout
        // along with the profile fields.
        mPreferencesHelper.setDarkMode(darkMode);
    }

    @Override
    public boolean isDarkMode() {
        return mPreferencesHelper.isDarkMode();
    }

    @Override
    public String getCurrentAccessToken() {
        // Reads only the stored token; the copy in the protected header is separate, and
        // setCurrentAccessToken changes storage alone, while updateAuthToken writes both.
        return mPreferencesHelper.getCurrentAccessToken();
    }

    @Override
    public void setCurrentAccessToken(String accessToken) {
        mPreferencesHelper.setCurrentAccessToken(accessToken);
    }

    @Override
    public String getCurrentRefreshToken() {
        return mPreferencesHelper.getCurrentRefreshToken();
    }

    @Override
    public void setCurrentRefreshToken(String refreshToken) {
        mPreferencesHelper.setCurrentRefreshToken(refreshToken);
    }

    @Override
    public String getCurrentAnonymousUserId() {
        return mPreferencesHelper.getCurrentAnonymousUserId();
    }

    @Override
    public void setCurrentAnonymousUserId(String anonymousUserId) {
        mPreferencesHelper.setCurrentAnonymousUserId(anonymousUserId);
    }

    @Override
    public String getCurrentSecretKey() {
        return mPreferencesHelper.getCurrentSecretKey();
    }

    @Override
    public void setCurrentSecretKey(String secretKey) {
        mPreferencesHelper.setCurrentSecretKey(secretKey);
    }

    @Override
    public int getCurrentAuthAit() {
        // ait and exp are stored as plain ints with no conversion here; updateAuthToken writes
        // them together with the tokens they belong to.
        return mPreferencesHelper.getCurrentAuthAit();
    }

    @Override
    public void setCurrentAuthAit(int authAit) {
        mPreferencesHelper.setCurrentAuthAit(authAit);
    }

    @Override
    public int getCurrentAuthExp() {
        return mPreferencesHelper.getCurrentAuthExp();
    }

    @Override
    public void setCurrentAuthExp(int authExp) {
        mPreferencesHelper.setCurrentAuthExp(authExp);
    }

    @Override
    public void setPremiumOrderId(String orderId) {
        mPreferencesHelper.setPremiumOrderId(orderId);
    }

    @Override
    public String getPremiumOrderId() {
        return mPreferencesHelper.getPremiumOrderId();
    }

    @Override
    public void setPremiumSubscription(String subscriptionId) {
        mPreferencesHelper.setPremiumSubscription(subscriptionId);
    }

    @Override
    public String getPremiumSubscription() {
        return mPreferencesHelper.getPremiumSubscription();
    }

    @Override
    public void setPremiumPurchasedToken(String purchasedToken) {
        mPreferencesHelper.setPremiumPurchasedToken(purchasedToken);
    }

    @Override
    public String getPremiumPurchasedToken() {
        return mPreferencesHelper.getPremiumPurchasedToken();
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // The getter yields an int while the setter takes a LoggedInMode, so any conversion
        // between enum and stored number happens inside PreferencesHelper; logout writes
        // LOGGED_IN_MODE_LOGGED_OUT through updateUserInfo.
        return mPreferencesHelper.getCurrentUserLoggedInMode();
    }

    @Override
    public void setCurrentUserLoggedInMode(LoggedInMode mode) {
        mPreferencesHelper.setCurrentUserLoggedInMode(mode);
    }

    @Override
    public String getCurrentUserId() {
        return mPreferencesHelper.getCurrentUserId();
    }

    @Override
    public void setCurrentUserId(String userId) {
        // Writes storage only; updateApiHeaderUserId is the variant that also puts the id into the
        // protected header, and logout leaves the stored id unchanged.
        mPreferencesHelper.setCurrentUserId(userId);
    }

    @Override
    public String getCurrentUserName() {
        return mPreferencesHelper.getCurrentUserName();
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPreferencesHelper.setCurrentUserName(userName);
    }

    @Override
    public String getCurrentBirthday() {
        return mPreferencesHelper.getCurrentBirthday();
    }

    @Override
    public void setCurrentBirthday(String birthday) {
        mPreferencesHelper.setCurrentBirthday(birthday);
    }

    @Override
    public String getCurrentCountyCode() {
        return mPreferencesHelper.getCurrentCountyCode();
    }

    @Override
    public void setCurrentCountyCode(String countyCode) {
        mPreferencesHelper.setCurrentCountyCode(countyCode);
    }

    @Override
    public String getCurrentPhoneNumber() {
        return mPreferencesHelper.getCurrentPhoneNumber();
    }

    @Override
    public void setCurrentPhoneNumber(String phoneNumber) {
        mPreferencesHelper.setCurrentPhoneNumber(phoneNumber);
    }

    @Override
    public String getCurrentEmailAddress() {
        return mPreferencesHelper.getCurrentEmailAddress();
    }

    @Override
    public void setCurrentEmailAddress(String emailAddress) {
        mPreferencesHelper.setCurrentEmailAddress(emailAddress);
    }

    @Override
    public String getCurrentPassword() {
        return mPreferencesHelper.getCurrentPassword();
    }

    @Override
    public void setCurrentPassword(String password) {
        // updateUserInfo also writes this key, and setUserAsLoggedOut overwrites it with an empty
        // string.
        mPreferencesHelper.setCurrentPassword(password);
    }

    @Override
    public String getCurrentCity() {
        return mPreferencesHelper.getCurrentCity();
    }

    @Override
    public void setCurrentCity(String city) {
        mPreferencesHelper.setCurrentCity(city);
    }

    @Override
    public String getCurrentHoroscope() {
        return mPreferencesHelper.getCurrentHoroscope();
    }

    @Override
    public void setCurrentHoroscope(String horoscope) {
        mPreferencesHelper.setCurrentHoroscope(horoscope);
    }

    @Override
    public Gender getCurrentGender() {
        // Gender is an enum in both directions, unlike the status fields below; logout stores
        // GENDER_MALE as its reset value.
        return mPreferencesHelper.getCurrentGender();
    }

    @Override
    public void setCurrentGender(Gender gender) {
        mPreferencesHelper.setCurrentGender(gender);
    }

    @Override
    public int getCurrentPhoneNumberStatus() {
        // Status getters return int while their setters take ActiveStatus; logout writes
        // STATUS_PASSIVE for both phone-number and premium status.
        return mPreferencesHelper.getCurrentPhoneNumberStatus();
    }

    @Override
    public void setCurrentPhoneNumberStatus(ActiveStatus status) {
        mPreferencesHelper.setCurrentPhoneNumberStatus(status);
    }

    @Override
    public String getCurrentAbout() {
        return mPreferencesHelper.getCurrentAbout();
    }

    @Override
    public void setCurrentAbout(String about) {
        mPreferencesHelper.setCurrentAbout(about);
    }

    @Override
    public String getCurrentProfileImage() {
        return mPreferencesHelper.getCurrentProfileImage();
    }

    @Override
    public void setCurrentProfileImage(String profileImage) {
        mPreferencesHelper.setCurrentProfileImage(profileImage);
    }

    @Override
    public String getCurrentRelationType() {
        return mPreferencesHelper.getCurrentRelationType();
    }

    @Override
    public void setCurrentRelationType(String relationType) {
        mPreferencesHelper.setCurrentRelationType(relationType);
    }

    @Override
    public String getCurrentSocialAccounts() {
        return mPreferencesHelper.getCurrentSocialAccounts();
    }

    @Override
    public void setCurrentSocialAccounts(String socialAccounts) {
        mPreferencesHelper.setCurrentSocialAccounts(socialAccounts);
    }

    @Override
    public int getCurrentPremiumStatus() {
        return mPreferencesHelper.getCurrentPremiumStatus();
    }

    @Override
    public void setCurrentPremiumStatus(ActiveStatus status) {
        mPreferencesHelper.setCurrentPremiumStatus(status);
    }

    @Override
    public String getCurrentPremiumStartDate() {
        return mPreferencesHelper.getCurrentPremiumStartDate();
    }

    @Override
    public void setCurrentPremiumStartDate(String startDate) {
        mPreferencesHelper.setCurrentPremiumStartDate(startDate);
    }

    @Override
    public String getCurrentPremiumStopDate() {
        return mPreferencesHelper.getCurrentPremiumStopDate();
    }

    @Override
    public void setCurrentPremiumStopDate(String stopDate) {
        mPreferencesHelper.setCurrentPremiumStopDate(stopDate);
    }

    @Override
    public int getCurrentPremiumManuelStatus() {
        // The four verify-status getters return int while their setters take VerifyStatus; none of
        // them are touched by updateUserInfo or logout.
        return mPreferencesHelper.getCurrentPremiumManuelStatus();
    }

    @Override
    public void setCurrentPremiumManuelStatus(VerifyStatus status) {
        mPreferencesHelper.setCurrentPremiumManuelStatus(status);
    }

    @Override
    public int getCurrentAboutVerifyStatus() {
        return mPreferencesHelper.getCurrentAboutVerifyStatus();
    }

    @Override
    public void setCurrentAboutVerifyStatus(VerifyStatus status) {
        mPreferencesHelper.setCurrentAboutVerifyStatus(status);
    }

    @Override
    public int getCurrentUserNameVerifyStatus() {
        return mPreferencesHelper.getCurrentUserNameVerifyStatus();
    }

    @Override
    public void setCurrentUserNameVerifyStatus(VerifyStatus status) {
        mPreferencesHelper.setCurrentUserNameVerifyStatus(status);
    }

    @Override
    public int getCurrentProfileImageVerifyStatus() {
        return mPreferencesHelper.getCurrentProfileImageVerifyStatus();
    }

    @Override
    public void setCurrentProfileImageVerifyStatus(VerifyStatus status) {
        mPreferencesHelper.setCurrentProfileImageVerifyStatus(status);
    }


    @Override
    public String getCurrentNotificationToken() {
        // updateNotificationToken writes this same key; no header field is changed when the token
        // changes.
        return mPreferencesHelper.getCurrentNotificationToken();
    }

    @Override
    public void setCurrentNotificationToken(String notificationToken) {
        mPreferencesHelper.setCurrentNotificationToken(notificationToken);
    }


    @Override
    public int getCurrentNotificationSettingsSound() {
        // The seven notification settings are stored as ints and are left unchanged by
        // setUserAsLoggedOut, so they persist across logout.
        return mPreferencesHelper.getCurrentNotificationSettingsSound();
    }

    @Override
    public void setCurrentNotificationSettingsSound(int sound) {
        mPreferencesHelper.setCurrentNotificationSettingsSound(sound);
    }

    @Override
    public int getCurrentNotificationSettingsVibration() {
        return mPreferencesHelper.getCurrentNotificationSettingsVibration();
    }

    @Override
    public void setCurrentNotificationSettingsVibration(int vibration) {
        mPreferencesHelper.setCurrentNotificationSettingsVibration(vibration);
    }

    @Override
    public int getCurrentNotificationSettingsVisitors() {
        return mPreferencesHelper.getCurrentNotificationSettingsVisitors();
    }

    @Override
    public void setCurrentNotificationSettingsVisitors(int visitors) {
        mPreferencesHelper.setCurrentNotificationSettingsVisitors(visitors);
    }

    @Override
    public int getCurrentNotificationSettingsKisses() {
        return mPreferencesHelper.getCurrentNotificationSettingsKisses();
    }

    @Override
    public void setCurrentNotificationSettingsKisses(int kisses) {
        mPreferencesHelper.setCurrentNotificationSettingsKisses(kisses);
    }

    @Override
    public int getCurrentNotificationSettingsLoveGame() {
        return mPreferencesHelper.getCurrentNotificationSettingsLoveGame();
    }

    @Override
    public void setCurrentNotificationSettingsLoveGame(int loveGame) {
        mPreferencesHelper.setCurrentNotificationSettingsLoveGame(loveGame);
    }

    @Override
    public int getCurrentNotificationSettingsFriendship() {
        return mPreferencesHelper.getCurrentNotificationSettingsFriendship();
    }

    @Override
    public void setCurrentNotificationSettingsFriendship(int friendship) {
        mPreferencesHelper.setCurrentNotificationSettingsFriendship(friendship);
    }

    @Override
    public int getCurrentNotificationSettingsMessages() {
        return mPreferencesHelper.getCurrentNotificationSettingsMessages();
    }

    @Override
    public void setCurrentNotificationSettingsMessages(int messages) {
        mPreferencesHelper.setCurrentNotificationSettingsMessages(messages);
    }


    @Override
    public int getCurrentTokenBalance() {
        // Token balance, gift balance, call unit fee and tokens spent are written only through
        // their own setters; no request method or logout in this class changes them.
        return mPreferencesHelper.getCurrentTokenBalance();
    }

    @Override
    public void setCurrentTokenBalance(int tokenBalance) {
        mPreferencesHelper.setCurrentTokenBalance(tokenBalance);
    }

    @Override
    public int getCurrentTokenGiftBalance() {
        return mPreferencesHelper.getCurrentTokenGiftBalance();
    }

    @Override
    public void setCurrentTokenGiftBalance(int tokenGiftBalance) {
        mPreferencesHelper.setCurrentTokenGiftBalance(tokenGiftBalance);
    }

    @Override
    public int getCallUnitFee() {
        return mPreferencesHelper.getCallUnitFee();
    }

    @Override
    public void setCallUnitFee(int callUnitFee) {
        mPreferencesHelper.setCallUnitFee(callUnitFee);
    }

    @Override
    public String getTokenSpent() {
        // tokenSpent is kept as a String, not an int like the balances, so any arithmetic needs
        // parsing by the caller.
        return mPreferencesHelper.getTokenSpent();
    }

    @Override
    public void setTokenSpent(String tokenSpent) {
        mPreferencesHelper.setTokenSpent(tokenSpent);
    }

    @Override
    public String getOneSignalUserId() {
        return mPreferencesHelper.getOneSignalUserId();
    }

    @Override
    public void setOneSignalUserId(String oneSignalUserId) {
        mPreferencesHelper.setOneSignalUserId(oneSignalUserId);
    }

    @Override
    public void updateApiHeaderUserId(String userId) {
        mPreferencesHelper.setCurrentUserId(userId);
        // The id is written to storage first and then into the protected header, so both the
        // stored value and the header used for later requests carry the same user id.
        mApiHelper.getApiHeader().getProtectedApiHeader().setUserId(userId);
    }

    @Override
    public void updatePublicApiHeader(String accessToken) {
        // Sets Authorization on the public header only and stores nothing, so the value lives only
        // as long as the header object, unlike updateAuthToken, which persists its tokens.
        mApiHelper.getApiHeader().getPublicApiHeader().setAuthorization(accessToken);
    }

    // Referrer SharedPreferences Implementation
    // ===========================================

    @Override
    public void setReferrerUrl(String referrerUrl) {
        // Each referrer field is its own stored key; saveReferrerInfo fills them together and
        // getReferrerInfo reads them back.
        mPreferencesHelper.setReferrerUrl(referrerUrl);
    }

    @Override
    public String getReferrerUrl() {
        return mPreferencesHelper.getReferrerUrl();
    }

    @Override
    public void setReferrerUtmSource(String utmSource) {
        mPreferencesHelper.setReferrerUtmSource(utmSource);
    }

    @Override
    public String getReferrerUtmSource() {
        return mPreferencesHelper.getReferrerUtmSource();
    }

    @Override
    public void setReferrerUtmMedium(String utmMedium) {
        mPreferencesHelper.setReferrerUtmMedium(utmMedium);
    }

    @Override
    public String getReferrerUtmMedium() {
        return mPreferencesHelper.getReferrerUtmMedium();
    }

    @Override
    public void setReferrerInstallTime(long installTime) {
        mPreferencesHelper.setReferrerInstallTime(installTime);
    }

    @Override
    public long getReferrerInstallTime() {
        return mPreferencesHelper.getReferrerInstallTime();
    }

    @Override
    public void setReferrerClickTime(long clickTime) {
        mPreferencesHelper.setReferrerClickTime(clickTime);
    }

    @Override
    public long getReferrerClickTime() {
        return mPreferencesHelper.getReferrerClickTime();
    }

    @Override
    public void setReferrerAvailable(boolean available) {
        mPreferencesHelper.setReferrerAvailable(available);
    }

    @Override
    public boolean isReferrerAvailable() {
        return mPreferencesHelper.isReferrerAvailable();
    }

    @Override
    public void setReferrerErrorCode(int errorCode) {
        mPreferencesHelper.setReferrerErrorCode(errorCode);
    }

    @Override
    public int getReferrerErrorCode() {
        return mPreferencesHelper.getReferrerErrorCode();
    }

    @Override
    public void setReferrerInstantExperienceLaunched(boolean launched) {
        mPreferencesHelper.setReferrerInstantExperienceLaunched(launched);
    }

    @Override
    public boolean isReferrerInstantExperienceLaunched() {
        return mPreferencesHelper.isReferrerInstantExperienceLaunched();
    }

    @Override
    public void saveReferrerInfo(RefererDetailsInfo referrerInfo) {
        // A non-null info overwrites every referrer key; a null info only clears the availability
        // flag and leaves the previous values stored but unread by getReferrerInfo.
        if (referrerInfo != null) {
            // Null strings are stored as empty strings, so a missing UTM source saves "" and reads
            // back as "" rather than null.
            setReferrerUrl(referrerInfo.getReferrerUrl() != null ? referrerInfo.getReferrerUrl() : "");
            setReferrerUtmSource(referrerInfo.getUtmSource() != null ? referrerInfo.getUtmSource() : "");
            setReferrerUtmMedium(referrerInfo.getUtmMedium() != null ? referrerInfo.getUtmMedium() : "");
            // Install and click times and the instant-experience flag are copied as is, since
            // their getters here are not null-checked.
            setReferrerInstallTime(referrerInfo.getAppInstallTime());
            setReferrerClickTime(referrerInfo.getReferrerClickTime());
            setReferrerInstantExperienceLaunched(referrerInfo.isInstantExperienceLaunched());
            // The flag is set after all fields are written, so on the calling thread a true flag
            // follows a complete write.
            setReferrerAvailable(true);
        } else {
            // Marking unavailable makes getReferrerInfo return an empty object even though older
            // referrer values remain stored.
            setReferrerAvailable(false);
        }
    }

    @Override
    public RefererDetailsInfo getReferrerInfo() {
        // This method never returns null: when the flag is false it returns a fresh
        // RefererDetailsInfo holding only that class's default field values.
        RefererDetailsInfo referrerInfo = new RefererDetailsInfo();
        // Fields are copied back only while the flag is true, for example after saveReferrerInfo
        // with non-null data and before any saveReferrerInfo(null).
        if (isReferrerAvailable()) {
            referrerInfo.setReferrerUrl(getReferrerUrl());
            referrerInfo.setUtmSource(getReferrerUtmSource());
            referrerInfo.setUtmMedium(getReferrerUtmMedium());
            referrerInfo.setAppInstallTime(getReferrerInstallTime());
            referrerInfo.setReferrerClickTime(getReferrerClickTime());
            referrerInfo.setInstantExperienceLaunched(isReferrerInstantExperienceLaunched());
        }
        return referrerInfo;
    }

    // Device Info SharedPreferences Implementation
    // =============================================

    @Override
    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        // A null DeviceInfo does nothing, not even clearing the availability flag, so previously
        // saved device data stays readable.
        if (deviceInfo != null) {
            // As with referrer data, null strings become empty strings; the version code, API
            // level and emulator flag are primitives copied directly.
            setDeviceId(deviceInfo.getDeviceId() != null ? deviceInfo.getDeviceId() : "");
            setAppVersionName(deviceInfo.getAppVersionName() != null ? deviceInfo.getAppVersionName() : "");
            setAppVersionCode(deviceInfo.getAppVersionCode());
            setPlatformName(deviceInfo.getPlatformName() != null ? deviceInfo.getPlatformName() : "");
            setPlatformVersion(deviceInfo.getPlatformVersion() != null ? deviceInfo.getPlatformVersion() : "");
            setApiLevel(deviceInfo.getApiLevel());
            setDeviceName(deviceInfo.getDeviceName() != null ? deviceInfo.getDeviceName() : "");
            setManufacturer(deviceInfo.getManufacturer() != null ? deviceInfo.getManufacturer() : "");
            setDeviceModel(deviceInfo.getDeviceModel() != null ? deviceInfo.getDeviceModel() : "");
            setBrand(deviceInfo.getBrand() != null ? deviceInfo.getBrand() : "");
            setArchitecture(deviceInfo.getArchitecture() != null ? deviceInfo.getArchitecture() : "");
            setIsEmulator(deviceInfo.isEmulator());
            setIpv4Address(deviceInfo.getIpv4Address() != null ? deviceInfo.getIpv4Address() : "");
            setIpv6Address(deviceInfo.getIpv6Address() != null ? deviceInfo.getIpv6Address() : "");
            // Availability is written last, after all fourteen fields, the same ordering
            // saveReferrerInfo uses.
            setDeviceInfoAvailable(true);
        }
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Unlike getReferrerInfo, this returns null when no device info was ever saved, so callers
        // must check for null before use.
        DeviceInfo deviceInfo = null;
        if (isDeviceInfoAvailable()) {
            deviceInfo = new DeviceInfo();
            deviceInfo.setDeviceId(getDeviceId());
            deviceInfo.setAppVersionName(getAppVersionName());
            deviceInfo.setAppVersionCode(getAppVersionCode());
            deviceInfo.setPlatformName(getPlatformName());
            deviceInfo.setPlatformVersion(getPlatformVersion());
            deviceInfo.setApiLevel(getApiLevel());
            deviceInfo.setDeviceName(getDeviceName());
            deviceInfo.setManufacturer(getManufacturer());
            deviceInfo.setDeviceModel(getDeviceModel());
            deviceInfo.setBrand(getBrand());
            deviceInfo.setArchitecture(getArchitecture());
            // Storage writes this through setIsEmulator and reads it through isEmulator, while the
            // DeviceInfo object uses setEmulator.
            deviceInfo.setEmulator(isEmulator());
            deviceInfo.setIpv4Address(getIpv4Address());
            deviceInfo.setIpv6Address(getIpv6Address());
        }
        return deviceInfo;
    }

    @Override
    public void setDeviceId(String deviceId) {
        // The device setters and getters below each map one DeviceInfo field to one stored key and
        // are used in pairs by saveDeviceInfo and getDeviceInfo.
        mPreferencesHelper.setDeviceId(deviceId);
    }

    @Override
    public String getDeviceId() {
        return mPreferencesHelper.getDeviceId();
    }

    @Override
    public void setAppVersionName(String appVersionName) {
        mPreferencesHelper.setAppVersionName(appVersionName);
    }

    @Override
    public String getAppVersionName() {
        return mPreferencesHelper.getAppVersionName();
    }

    @Override
    public void setAppVersionCode(int appVersionCode) {
        mPreferencesHelper.setAppVersionCode(appVersionCode);
    }

    @Override
    public int getAppVersionCode() {
        return mPreferencesHelper.getAppVersionCode();
    }

    @Override
    public void setPlatformName(String platformName) {
        mPreferencesHelper.setPlatformName(platformName);
    }

    @Override
    public String getPlatformName() {
        return mPreferencesHelper.getPlatformName();
    }

    @Override
    public void setPlatformVersion(String platformVersion) {
        mPreferencesHelper.setPlatformVersion(platformVersion);
    }

    @Override
    public String getPlatformVersion() {
        return mPreferencesHelper.getPlatformVersion();
    }

    @Override
    public void setApiLevel(int apiLevel) {
        mPreferencesHelper.setApiLevel(apiLevel);
    }

    @Override
    public int getApiLevel() {
        return mPreferencesHelper.getApiLevel();
    }

    @Override
    public void setDeviceName(String deviceName) {
        mPreferencesHelper.setDeviceName(deviceName);
    }

    @Override
    public String getDeviceName() {
        return mPreferencesHelper.getDeviceName();
    }

    @Override
    public void setManufacturer(String manufacturer) {
        mPreferencesHelper.setManufacturer(manufacturer);
    }

    @Override
    public String getManufacturer() {
        return mPreferencesHelper.getManufacturer();
    }

    @Override
    public void setDeviceModel(String deviceModel) {
        mPreferencesHelper.setDeviceModel(deviceModel);
    }

    @Override
    public String getDeviceModel() {
        return mPreferencesHelper.getDeviceModel();
    }

    @Override
    public void setBrand(String brand) {
        mPreferencesHelper.setBrand(brand);
    }

    @Override
    public String getBrand() {
        return mPreferencesHelper.getBrand();
    }

    @Override
    public void setArchitecture(String architecture) {
        mPreferencesHelper.setArchitecture(architecture);
    }

    @Override
    public String getArchitecture() {
        return mPreferencesHelper.getArchitecture();
    }

    @Override
    public void setIsEmulator(boolean isEmulator) {
        mPreferencesHelper.setIsEmulator(isEmulator);
    }

    @Override
    public boolean isEmulator() {
        return mPreferencesHelper.isEmulator();
    }

    @Override
    public void setIpv4Address(String ipv4Address) {
        mPreferencesHelper.setIpv4Address(ipv4Address);
    }

    @Override
    public String getIpv4Address() {
        return mPreferencesHelper.getIpv4Address();
    }

    @Override
    public void setIpv6Address(String ipv6Address) {
        mPreferencesHelper.setIpv6Address(ipv6Address);
    }

    @Override
    public String getIpv6Address() {
        return mPreferencesHelper.getIpv6Address();
    }

    @Override
    public void setDeviceInfoAvailable(boolean available) {
        // Only saveDeviceInfo sets this to true; no method in this class sets it back to false.
        mPreferencesHelper.setDeviceInfoAvailable(available);
    }

    @Override
    public boolean isDeviceInfoAvailable() {
        return mPreferencesHelper.isDeviceInfoAvailable();
    }

    // Firebase Analytics Methods
    // =============================

    @Override
    public void trackSubscriptionPurchase(String subscriptionId, String period, String currency, String price, String utmSource, String utmMedium) {
        // Every tracking method fetches the helper on each call, checks it for null and for
        // isInitialized, and catches any Exception, so an analytics failure is logged and never
        // reaches a purchase or registration flow.
        try {
            FirebaseAnalyticsHelper analyticsHelper = FirebaseAnalyticsHelper.getInstance(mContext);
            if (analyticsHelper != null && analyticsHelper.isInitialized() ) {
                // Currency and price arrive as strings and are passed unchanged, with the UTM
                // source and medium alongside, for example those read from getReferrerUtmSource
                // and getReferrerUtmMedium.
                analyticsHelper.subscriptionGroupByUtmSource(subscriptionId, period, currency, price, utmSource, utmMedium);
                Log.d("AppDataManager", "Subscription purchase tracked");
            } else {
                // When analytics is not ready the event is dropped after a warning; nothing is
                // queued for a later retry.
                Log.w("AppDataManager", "Analytics not available for subscription tracking");
            }
        } catch (Exception e) {
            Log.e("AppDataManager", "Error tracking subscription purchase", e);
        }
    }

    @Override
    public void trackPaymentInfo(String productId, String productName, String productType, String currency, String price, String source) {
        try {
            FirebaseAnalyticsHelper analyticsHelper = FirebaseAnalyticsHelper.getInstance(mContext);
            if (analyticsHelper != null && analyticsHelper.isInitialized() ) {
                // The product id is also written into the debug log line below, so it identifies
                // which purchase was tracked.
                analyticsHelper.addPaymentInfoEvent(productId, productName, productType, currency, price, source);
                Log.d("AppDataManager", "Payment info tracked for product: " + productId);
            } else {
                Log.w("AppDataManager", "Analytics not available for payment tracking");
            }
        } catch (Exception e) {
            Log.e("AppDataManager", "Error tracking payment info", e);
        }
    }

    @Override
    public void trackRegistrationEvent(String utmSource, String utmMedium) {
        try {
            FirebaseAnalyticsHelper analyticsHelper = FirebaseAnalyticsHelper.getInstance(mContext);
            if (analyticsHelper != null && analyticsHelper.isInitialized() ) {
                // Only the two UTM strings are sent with the registration event; empty values, as
                // stored by saveReferrerInfo for missing fields, pass straight through.
                analyticsHelper.registerEvent(utmSource, utmMedium);
                Log.d("AppDataManager", "Registration event tracked");
            } else {
                Log.w("AppDataManager", "Analytics not available for registration tracking");
            }
        } catch (Exception e) {
            Log.e("AppDataManager", "Error tracking registration event", e);
        }
    }


    @Override
    public void updateAuthToken(String accessToken, int ait, int exp, String refreshToken, String secretKey, String anonymousUserId) {
        // All six token values are persisted first, so a later read of any getter returns the new
        // session even if header updates were skipped.
        mPreferencesHelper.setCurrentAccessToken(accessToken);
        mPreferencesHelper.setCurrentRefreshToken(refreshToken);
        mPreferencesHelper.setCurrentAnonymousUserId(anonymousUserId);
        mPreferencesHelper.setCurrentSecretKey(secretKey);
        mPreferencesHelper.setCurrentAuthAit(ait);
        mPreferencesHelper.setCurrentAuthExp(exp);

        // Only access token, refresh token and anonymous user id are copied into the protected
        // header; secret key, ait and exp are persisted but not placed in the header.
        mApiHelper.getApiHeader().getProtectedApiHeader().setAccessToken(accessToken);
        mApiHelper.getApiHeader().getProtectedApiHeader().setRefreshToken(refreshToken);
        mApiHelper.getApiHeader().getProtectedApiHeader().setAnonymousUserId(anonymousUserId);
    }

    @Override
    public void setUserAsLoggedOut() {
        // Logout resets dark mode and profile data but leaves tokens, user id, headers, premium
        // purchase data, balances, notification settings, referrer and device info as they were.
        setDarkMode(false);
        // Arguments are positional and most are strings: after the logged-out mode come six empty
        // strings for name, birthday, phone, email, city and horoscope, then gender and phone
        // status, four for about, image, relation and social accounts, premium status and finally
        // password, so a swapped position still compiles.
        updateUserInfo(
                LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT,
                "",
                "",
                "",
                "",
                "",
                "",
                Gender.GENDER_MALE,
                ActiveStatus.STATUS_PASSIVE,
                "",
                "",
                "",
                "",
                ActiveStatus.STATUS_PASSIVE,
                ""
        );
    }


    @Override
    public void updateUserInfo(
            LoggedInMode loggedInMode,
            String userName,
            String birthday,
            String phoneNumber,
            String emailAddress,
            String city,
            String horoscope,
            Gender gender,
            ActiveStatus phoneNumberStatus,
            String about,
            String profileImage,
            String relationType,
            String socialAccounts,
            ActiveStatus premiumStatus,
            String password) {
        // Fifteen keys are written in one pass with no checks, so null strings are handed to
        // PreferencesHelper as given; user id, county code, verify statuses and premium dates are
        // not part of this update.
        mPreferencesHelper.setCurrentUserLoggedInMode(loggedInMode);
        mPreferencesHelper.setCurrentUserName(userName);
        mPreferencesHelper.setCurrentBirthday(birthday);
        mPreferencesHelper.setCurrentPhoneNumber(phoneNumber);
        mPreferencesHelper.setCurrentEmailAddress(emailAddress);
        mPreferencesHelper.setCurrentCity(city);
        mPreferencesHelper.setCurrentHoroscope(horoscope);
        mPreferencesHelper.setCurrentGender(gender);
        mPreferencesHelper.setCurrentPhoneNumberStatus(phoneNumberStatus);
        mPreferencesHelper.setCurrentAbout(about);
        mPreferencesHelper.setCurrentProfileImage(profileImage);
        mPreferencesHelper.setCurrentRelationType(relationType);
        mPreferencesHelper.setCurrentSocialAccounts(socialAccounts);
        mPreferencesHelper.setCurrentPremiumStatus(premiumStatus);
        mPreferencesHelper.setCurrentPassword(password);

    }

    @Override
    public void updatePremiumInfo(String purchasedToken, String orderId, String subscriptionId) {
        // The purchased token is the first parameter but is stored last; callers must follow the
        // parameter order (token, order id, subscription id), not the order of the writes.
        mPreferencesHelper.setPremiumOrderId(orderId);
        mPreferencesHelper.setPremiumSubscription(subscriptionId);
        mPreferencesHelper.setPremiumPurchasedToken(purchasedToken);
    }


    @Override
    public void updateNotificationToken(String notificationToken) {
        // Same effect as setCurrentNotificationToken; it changes only the stored token and no
        // header.
        mPreferencesHelper.setCurrentNotificationToken(notificationToken);
    }


    @Override
    public void updatePremiumStatus(ActiveStatus status) {
        // Same effect as setCurrentPremiumStatus; premium start and stop dates and the purchase
        // identifiers keep their stored values.
        mPreferencesHelper.setCurrentPremiumStatus(status);
    }
}
