/*
 * Defines the key-value store for the signed-in user's session, profile, settings, purchase
 * records, install-referrer data and device facts, as paired getters and setters. The application
 * component keeps one instance, built as AppPreferencesHelper from the application Context and a
 * preference name string, and hands it to AppDataManager. The interface has no method that reads
 * or clears several values at once, so each field is handled through its own pair.
 */
package com.evlaza.android.data.prefs;

import com.evlaza.android.data.DataManager;

public interface PreferencesHelper {

    /**
     * Returns an int while the setter takes a DataManager.LoggedInMode, so callers compare the
     * result against whatever int the implementation stores for each mode, not against the enum
     * itself.
     */
    int getCurrentUserLoggedInMode();

    void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode);

    String getCurrentAccessToken();

    void setCurrentAccessToken(String accessToken);

    String getCurrentRefreshToken();

    void setCurrentRefreshToken(String accessToken);

    /**
     * Both auth times are plain ints with no unit fixed here; reader and writer must use the same
     * unit, and an int cannot hold a millisecond epoch timestamp, unlike the long referrer times
     * below.
     */
    int getCurrentAuthAit();

    void setCurrentAuthAit(int accessTime);

    int getCurrentAuthExp();

    void setCurrentAuthExp(int expiration);

    String getCurrentAnonymousUserId();

    void setCurrentAnonymousUserId(String userId);

    String getCurrentUserId();

    void setCurrentUserId(String userId);

    String getCurrentUserName();

    void setCurrentUserName(String userName);

    /**
     * Like the other status getters, this returns an int though its setter takes a DataManager
     * enum; getCurrentGender is the only getter here that hands back an enum.
     */
    int getCurrentUserNameVerifyStatus();

    void setCurrentUserNameVerifyStatus(DataManager.VerifyStatus status);

    String getCurrentProfileImage();

    void setCurrentProfileImage(String profileImage);

    int getCurrentProfileImageVerifyStatus();

    void setCurrentProfileImageVerifyStatus(DataManager.VerifyStatus profileImageVerifyStatus);

    String getCurrentAbout();

    void setCurrentAbout(String about);

    int getCurrentAboutVerifyStatus();

    void setCurrentAboutVerifyStatus(DataManager.VerifyStatus aboutVerifyStatus);

    DataManager.Gender getCurrentGender();

    void setCurrentGender(DataManager.Gender gender);

    String getCurrentSecretKey();

    void setCurrentSecretKey(String secretKey);

    /**
     * Birthday and premium start and stop dates are plain strings with no format fixed here, so
     * every writer has to use the format the readers parse.
     */
    String getCurrentBirthday();

    void setCurrentBirthday(String date);

    String getCurrentCountyCode();

    void setCurrentCountyCode(String countyCode);

    String getCurrentPhoneNumber();

    void setCurrentPhoneNumber(String phoneNumber);

    int getCurrentPhoneNumberStatus();

    void setCurrentPhoneNumberStatus(DataManager.ActiveStatus status);

    String getCurrentCity();

    void setCurrentCity(String city);

    String getCurrentEmailAddress();

    void setCurrentEmailAddress(String emailAddress);

    String getCurrentPassword();

    void setCurrentPassword(String password);

    String getCurrentHoroscope();

    void setCurrentHoroscope(String horoscope);

    /**
     * Token and gift balances are separate ints, and the interface offers only set, not add, so a
     * caller changing a balance reads it, computes the new value and writes it back.
     */
    int getCurrentTokenBalance();

    void setCurrentTokenBalance(int balance);

    int getCurrentTokenGiftBalance();

    void setCurrentTokenGiftBalance(int tokenGiftBalance);

    String getCurrentRelationType();

    void setCurrentRelationType(String relationType);

    int getCurrentPremiumStatus();

    void setCurrentPremiumStatus(DataManager.ActiveStatus status);

    String getCurrentPremiumStartDate();

    void setCurrentPremiumStartDate(String premiumStartDate);

    String getCurrentPremiumStopDate();

    void setCurrentPremiumStopDate(String stopDate);

    int getCurrentPremiumManuelStatus();

    void setCurrentPremiumManuelStatus(DataManager.VerifyStatus status);

    /**
     * Social accounts come back as one string; any structure inside it is up to the code that
     * writes and parses it.
     */
    String getCurrentSocialAccounts();

    void setCurrentSocialAccounts(String userAccounts);

    int getCallUnitFee();

    void setCallUnitFee(int callUnitFee);

    /**
     * Each notification setting is a bare int per category, with vibration and sound stored beside
     * the per-category values; the allowed range is not fixed here.
     */
    int getCurrentNotificationSettingsMessages();

    void setCurrentNotificationSettingsMessages(int messagesSettings);

    int getCurrentNotificationSettingsVisitors();

    void setCurrentNotificationSettingsVisitors(int visitorsSettings);

    int getCurrentNotificationSettingsKisses();

    void setCurrentNotificationSettingsKisses(int kissesSettings);

    int getCurrentNotificationSettingsLoveGame();

    void setCurrentNotificationSettingsLoveGame(int loveGameSettings);

    int getCurrentNotificationSettingsFriendship();

    void setCurrentNotificationSettingsFriendship(int friendshipSettings);

    int getCurrentNotificationSettingsVibration();

    void setCurrentNotificationSettingsVibration(int vibrationSettings);

    int getCurrentNotificationSettingsSound();

    void setCurrentNotificationSettingsSound(int soundSettings);

    String getCurrentNotificationToken();

    void setCurrentNotificationToken(String oneSignalToken);

    String getOneSignalUserId();

    void setOneSignalUserId(String osUserId);

    /**
     * Install-referrer data is split by type: the URL and UTM fields are strings, click and
     * install times are longs, and the error code is an int.
     */
    String getReferrerUrl();

    void setReferrerUrl(String referrerUrl);

    long getReferrerInstallTime();

    void setReferrerInstallTime(long installTime);

    long getReferrerClickTime();

    void setReferrerClickTime(long clickTime);

    /**
     * Spending parameters are kept as one string, as are the premium purchase token, order id and
     * subscription.
     */
    String getTokenSpent();

    void setTokenSpent(String params);

    String getPremiumPurchasedToken();

    void setPremiumPurchasedToken(String purchasedToken);

    String getPremiumOrderId();

    void setPremiumOrderId(String orderId);

    String getPremiumSubscription();

    void setPremiumSubscription(String orderId);

    /**
     * Device facts are stored field by field, next to a separate isDeviceInfoAvailable flag.
     */
    String getAppVersionName();

    void setAppVersionName(String appVersionName);

    int getAppVersionCode();

    void setAppVersionCode(int appVersionCode);

    String getPlatformName();

    void setPlatformName(String name);

    String getPlatformVersion();

    void setPlatformVersion(String version);

    int getApiLevel();

    void setApiLevel(int apiLevel);

    String getArchitecture();

    void setArchitecture(String architecture);

    String getBrand();

    void setBrand(String brand);

    String getManufacturer();

    void setManufacturer(String manufacturer);

    String getDeviceName();

    void setDeviceName(String deviceName);

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getDeviceModel();

    void setDeviceModel(String manufacturer);

    boolean isDarkMode();

    void setDarkMode(boolean darkMode);

    boolean isDeviceInfoAvailable();

    void setDeviceInfoAvailable(boolean isAvailable);

    boolean isEmulator();

    void setIsEmulator(boolean isEmulator);

    String getIpv4Address();

    void setIpv4Address(String ipv4Address);

    String getIpv6Address();

    void setIpv6Address(String ipv6Address);

    boolean isReferrerAvailable();

    void setReferrerAvailable(boolean isAvailable);

    boolean isReferrerInstantExperienceLaunched();

    void setReferrerInstantExperienceLaunched(boolean isInstantExperienceLaunched);

    String getReferrerUtmSource();

    void setReferrerUtmSource(String utmSource);

    String getReferrerUtmMedium();

    void setReferrerUtmMedium(String utmMedium);

    int getReferrerErrorCode();

    void setReferrerErrorCode(int errorCode);
}
