/*
 * Stores the app's session, profile, premium, notification, coin, install-referrer and
 * device-information values as flat key/value pairs in one private SharedPreferences file, behind
 * the PreferencesHelper interface. The constructor opens the file once. After that, each getter
 * reads a single key with a fixed default, and each setter opens a new editor, writes one key and
 * calls apply(). No setter is grouped with another, so storing several related values, such as an
 * access and a refresh token, takes separate edits. Code that reads between those calls can see a
 * mix of new and old values.
 */
package com.evlaza.android.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.ApplicationContext;
import com.evlaza.android.di.PreferenceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Each key constant's string is the name under which its value is saved in the file. Changing
     * a string leaves the old entry unreachable, and the matching getter then returns its default
     * as if nothing had ever been stored.
     */
    private static final String PREF_KEY_DARK_MODE = "PREF_KEY_DARK_MODE";

    /**
     * The access and refresh tokens have separate keys and separate setters, so nothing here keeps
     * them in step with each other.
     */
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    private static final String PREF_KEY_ANONYMOUS_USER_ID = "PREF_KEY_ANONYMOUS_USER_ID";

    private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    private static final String PREF_KEY_BIRTHDAY = "PREF_KEY_BIRTHDAY";

    /**
     * Public, unlike most keys here, so code outside this class can name the same stored entry
     * directly. The phone number, logged-in mode and sound, vibration and message notification
     * keys are public for the same reason.
     */
    public static final String PREF_KEY_SECRET_KEY = "PREF_KEY_SECRET_KEY";
    /**
     * Holds a plain int written by setCurrentAuthAit; nothing here relates it to the value under
     * PREF_KEY_AUTH_EXP.
     */
    private static final String PREF_KEY_AUTH_AIT = "PREF_KEY_AUTH_AIT";
    private static final String PREF_KEY_AUTH_EXP = "PREF_KEY_AUTH_EXP";

    private static final String PREF_KEY_COUNTRY_CODE = "PREF_KEY_COUNTRY_CODE";
    public static final String PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER";
    private static final String PREF_KEY_EMAIL_ADDRESS = "PREF_KEY_EMAIL_ADDRESS";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    private static final String PREF_KEY_CITY = "PREF_KEY_CITY";
    private static final String PREF_KEY_HOROSCOPE = "PREF_KEY_HOROSCOPE";
    private static final String PREF_KEY_GENDER = "PREF_KEY_GENDER";
    private static final String PREF_KEY_ABOUT = "PREF_KEY_ABOUT";
    private static final String PREF_KEY_PROFILE_IMAGE = "PREF_KEY_PROFILE_IMAGE";
    private static final String PREF_KEY_RELATION_TYPE = "PREF_KEY_RELATION_TYPE";
    private static final String PREF_KEY_SOCIAL_ACCOUNTS = "PREF_KEY_SOCIAL_ACCOUNTS";
    /**
     * Holds the int from an ActiveStatus's getType(), not the enum itself, like the premium and
     * verify status keys below.
     */
    private static final String PREF_KEY_PHONE_NUMBER_STATUS = "PREF_KEY_PHONE_NUMBER_STATUS";

    private static final String PREF_KEY_PREMIUM_STATUS = "PREF_KEY_PREMIUM_STATUS";
    private static final String PREF_KEY_PREMIUM_START_DATE = "PREF_KEY_PREMIUM_START_DATE";
    private static final String PREF_KEY_PREMIUM_STOP_DATE = "PREF_KEY_PREMIUM_STOP_DATE";
    private static final String PREF_KEY_PREMIUM_MANUEL_STATUS = "PREF_KEY_PREMIUM_MANUEL_STATUS";

    private static final String PREF_KEY_ABOUT_VERIFY_STATUS = "PREF_KEY_ABOUT_VERIFY_STATUS";
    private static final String PREF_KEY_NAME_VERIFY_STATUS = "PREF_KEY_NAME_VERIFY_STATUS";
    private static final String PREF_KEY_IMAGE_VERIFY_STATUS = "PREF_KEY_IMAGE_VERIFY_STATUS";

    private static final String PREF_KEY_NOTIFICATION_TOKEN = "PREF_KEY_NOTIFICATION_TOKEN";
    public static final String PREF_KEY_NOTIFICATION_SETTINGS_SOUND = "PREF_KEY_NOTIFICATION_SETTINGS_SOUND";
    public static final String PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION = "PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION";
    private static final String PREF_KEY_NOTIFICATION_SETTINGS_VISITORS = "PREF_KEY_NOTIFICATION_SETTINGS_VISITORS";
    private static final String PREF_KEY_NOTIFICATION_SETTINGS_KISSES = "PREF_KEY_NOTIFICATION_SETTINGS_KISSES";
    private static final String PREF_KEY_NOTIFICATION_SETTINGS_LOVE_GAME = "PREF_KEY_NOTIFICATION_SETTINGS_LOVE_GAME";
    private static final String PREF_KEY_NOTIFICATION_SETTINGS_FRIENDSHIP = "PREF_KEY_NOTIFICATION_SETTINGS_FRIENDSHIP";
    public static final String PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES = "PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES";

    /**
     * The regular and gift coin balances are stored under separate int keys; no method here adds
     * them together.
     */
    private static final String PREF_KEY_COINS_BALANCE = "PREF_KEY_COINS_BALANCE";
    private static final String PREF_KEY_COINS_GIFT_BALANCE = "PREF_KEY_COINS_GIFT_BALANCE";

    private static final String PREF_KEY_COINS_SPENT = "PREF_KEY_COINS_SPENT";
    private static final String PREF_KEY_CALL_UNIT_FEE = "PREF_KEY_CALL_UNIT_FEE";

    /**
     * Holds the int from DataManager.LoggedInMode.getType(). The getter returns that int and never
     * converts it back to the enum.
     */
    public static final String PREF_KEY_LOGGED_IN_MODE = "PREF_KEY_LOGGED_IN_MODE";
    public static final String PREF_KEY_ONE_SIGNAL_USER_ID = "PREF_KEY_ONE_SIGNAL_USER_ID";

    /**
     * The three IMAGE_PREMIUM keys back the premium order id, subscription and purchase-token
     * accessors near the top of the class, even though those method names do not mention an image.
     */
    private static final String PREF_KEY_IMAGE_PREMIUM_TOKEN = "PREF_KEY_IMAGE_PREMIUM_TOKEN";
    private static final String PREF_KEY_IMAGE_PREMIUM_ORDER_ID = "PREF_KEY_IMAGE_PREMIUM_ORDER_ID";
    private static final String PREF_KEY_IMAGE_PREMIUM_SUBSCRIPTION = "PREF_KEY_IMAGE_PREMIUM_SUBSCRIPTION";

    private static final String PREF_KEY_REFERRER_URL = "PREF_KEY_REFERRER_URL";
    private static final String PREF_KEY_REFERRER_UTM_SOURCE = "PREF_KEY_REFERRER_UTM_SOURCE";
    private static final String PREF_KEY_REFERRER_UTM_MEDIUM = "PREF_KEY_REFERRER_UTM_MEDIUM";
    private static final String PREF_KEY_REFERRER_INSTALL_TIME = "PREF_KEY_REFERRER_INSTALL_TIME";
    private static final String PREF_KEY_REFERRER_CLICK_TIME = "PREF_KEY_REFERRER_CLICK_TIME";
    /**
     * The referrer string getters return "" when their key is missing, so an empty string alone
     * does not show whether anything was ever stored. This flag is kept alongside them and reads
     * false until it is written.
     */
    private static final String PREF_KEY_REFERRER_AVAILABLE = "PREF_KEY_REFERRER_AVAILABLE";
    private static final String PREF_KEY_REFERRER_ERROR_CODE = "PREF_KEY_REFERRER_ERROR_CODE";
    private static final String PREF_KEY_REFERRER_INSTANT_EXPERIENCE = "PREF_KEY_REFERRER_INSTANT_EXPERIENCE";

    // Device Information
    private static final String PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID";
    private static final String PREF_KEY_APP_VERSION_NAME = "PREF_KEY_APP_VERSION_NAME";
    private static final String PREF_KEY_APP_VERSION_CODE = "PREF_KEY_APP_VERSION_CODE";
    private static final String PREF_KEY_PLATFORM_NAME = "PREF_KEY_PLATFORM_NAME";
    private static final String PREF_KEY_PLATFORM_VERSION = "PREF_KEY_PLATFORM_VERSION";
    private static final String PREF_KEY_API_LEVEL = "PREF_KEY_API_LEVEL";
    private static final String PREF_KEY_DEVICE_NAME = "PREF_KEY_DEVICE_NAME";
    private static final String PREF_KEY_MANUFACTURER = "PREF_KEY_MANUFACTURER";
    private static final String PREF_KEY_DEVICE_MODEL = "PREF_KEY_DEVICE_MODEL";
    private static final String PREF_KEY_BRAND = "PREF_KEY_BRAND";
    private static final String PREF_KEY_ARCHITECTURE = "PREF_KEY_ARCHITECTURE";
    private static final String PREF_KEY_IS_EMULATOR = "PREF_KEY_IS_EMULATOR";
    private static final String PREF_KEY_IPV4_ADDRESS = "PREF_KEY_IPV4_ADDRESS";
    private static final String PREF_KEY_IPV6_ADDRESS = "PREF_KEY_IPV6_ADDRESS";
    /**
     * Kept apart from the device fields above it and defaults to false. It is written only by
     * setDeviceInfoAvailable, never as a side effect of storing any device field.
     */
    private static final String PREF_KEY_DEVICE_INFO_AVAILABLE = "PREF_KEY_DEVICE_INFO_AVAILABLE";

    /**
     * The single backing store that every accessor goes through. Because nothing is cached in this
     * object, each read reflects the latest write made through this file, including writes whose
     * apply() has not yet reached disk.
     */
    private final SharedPreferences mPrefs;

    /**
     * The injector supplies the application context and the file name. The name decides which file
     * every key lives in, so two helpers built with different names keep entirely separate values.
     */
    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE restricts the file to this app. The platform hands back the same
        // SharedPreferences object for the same name within a process, so all holders of this name
        // share one in-memory map.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void setPremiumOrderId(String orderId) {
        // Every setter in the class follows this pattern. A new Editor is created per call,
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure, and putString with null removes the key.
        mPrefs.edit().putString(PREF_KEY_IMAGE_PREMIUM_ORDER_ID, orderId).apply();
    }

    @Override
    public String getPremiumOrderId() {
        // Returns null until an order id has been stored, and again after a null has been stored,
        // since that removes the key.
        return mPrefs.getString(PREF_KEY_IMAGE_PREMIUM_ORDER_ID, null);
    }

    @Override
    public void setPremiumSubscription(String subscriptionId) {
        // Overwrites any earlier subscription id; only the latest value is kept.
        mPrefs.edit().putString(PREF_KEY_IMAGE_PREMIUM_SUBSCRIPTION, subscriptionId).apply();
    }

    @Override
    public String getPremiumSubscription() {
        return mPrefs.getString(PREF_KEY_IMAGE_PREMIUM_SUBSCRIPTION, null);
    }

    @Override
    public void setPremiumPurchasedToken(String purchasedToken) {
        // Written independently of the order id and subscription, so all three can disagree if a
        // caller stores only some of them.
        mPrefs.edit().putString(PREF_KEY_IMAGE_PREMIUM_TOKEN, purchasedToken).apply();
    }

    @Override
    public String getPremiumPurchasedToken() {
        return mPrefs.getString(PREF_KEY_IMAGE_PREMIUM_TOKEN, null);
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // With nothing stored, this returns LOGGED_IN_MODE_LOGGED_OUT.getType(), so a fresh
        // install or a wiped file reads as logged out. Callers compare the result against
        // getType() values, not enum constants.
        return mPrefs.getInt(PREF_KEY_LOGGED_IN_MODE,
                DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public void setCurrentUserLoggedInMode(DataManager.LoggedInMode mode) {
        // mode must not be null, because mode.getType() would throw NullPointerException before
        // any edit is opened.
        mPrefs.edit().putInt(PREF_KEY_LOGGED_IN_MODE, mode.getType()).apply();
    }

    @Override
    public void setDarkMode(boolean flag) {
        mPrefs.edit().putBoolean(PREF_KEY_DARK_MODE, flag).apply();
    }

    @Override
    public boolean isDarkMode() {
        // Returns false until a flag has been stored, so dark mode reads as off by default.
        return mPrefs.getBoolean(PREF_KEY_DARK_MODE, false);
    }

    @Override
    public String getCurrentAccessToken() {
        // Returns null until a token has been stored, so callers must handle null before using it.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void setCurrentAccessToken(String accessToken) {
        // Stores only the access token. Updating both tokens takes a second call to
        // setCurrentRefreshToken, which is a separate edit.
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public String getCurrentRefreshToken() {
        return mPrefs.getString(PREF_KEY_REFRESH_TOKEN, null);
    }

    @Override
    public void setCurrentRefreshToken(String refreshToken) {
        mPrefs.edit().putString(PREF_KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    @Override
    public String getCurrentAnonymousUserId() {
        return mPrefs.getString(PREF_KEY_ANONYMOUS_USER_ID, null);
    }

    @Override
    public void setCurrentAnonymousUserId(String userId) {
        // Stored under its own key, separate from PREF_KEY_USER_ID; setting one never changes the
        // other.
        mPrefs.edit().putString(PREF_KEY_ANONYMOUS_USER_ID, userId).apply();
    }

    @Override
    public String getCurrentSecretKey() {
        // Reads the entry under the public PREF_KEY_SECRET_KEY and returns null when it is absent.
        return mPrefs.getString(PREF_KEY_SECRET_KEY, null);
    }

    @Override
    public void setCurrentSecretKey(String secretKey) {
        mPrefs.edit().putString(PREF_KEY_SECRET_KEY, secretKey).apply();
    }

    @Override
    public int getCurrentAuthAit() {
        // Returns 0 when nothing is stored. The value is kept with putInt, so it must fit in a
        // 32-bit int.
        return mPrefs.getInt(PREF_KEY_AUTH_AIT, 0);
    }

    @Override
    public void setCurrentAuthAit(int authAit) {
        mPrefs.edit().putInt(PREF_KEY_AUTH_AIT, authAit).apply();
    }

    @Override
    public int getCurrentAuthExp() {
        // Also returns 0 when absent, so a stored 0 and a missing value look the same to callers.
        return mPrefs.getInt(PREF_KEY_AUTH_EXP, 0);
    }

    @Override
    public void setCurrentAuthExp(int authExp) {
        mPrefs.edit().putInt(PREF_KEY_AUTH_EXP, authExp).apply();
    }

    @Override
    public String getCurrentUserId() {
        return mPrefs.getString(PREF_KEY_USER_ID, null);
    }

    @Override
    public void setCurrentUserId(String userId) {
        mPrefs.edit().putString(PREF_KEY_USER_ID, userId).apply();
    }

    @Override
    public String getCurrentUserName() {
        return mPrefs.getString(PREF_KEY_USER_NAME, null);
    }

    @Override
    public void setCurrentUserName(String userName) {
        mPrefs.edit().putString(PREF_KEY_USER_NAME, userName).apply();
    }

    @Override
    public String getCurrentBirthday() {
        return mPrefs.getString(PREF_KEY_BIRTHDAY, null);
    }

    @Override
    public void setCurrentBirthday(String birthday) {
        mPrefs.edit().putString(PREF_KEY_BIRTHDAY, birthday).apply();
    }

    @Override
    public String getCurrentCountyCode() {
        // Unlike the other profile strings, this defaults to "90" rather than null. For example,
        // setCurrentCountyCode(null) removes the key, and this method then returns "90".
        return mPrefs.getString(PREF_KEY_COUNTRY_CODE, "90");
    }

    @Override
    public void setCurrentCountyCode(String countryCode) {
        mPrefs.edit().putString(PREF_KEY_COUNTRY_CODE, countryCode).apply();
    }

    @Override
    public String getCurrentPhoneNumber() {
        // Reads the public PREF_KEY_PHONE_NUMBER entry; returns null until a number is stored.
        return mPrefs.getString(PREF_KEY_PHONE_NUMBER, null);
    }

    @Override
    public void setCurrentPhoneNumber(String phoneNumber) {
        mPrefs.edit().putString(PREF_KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    @Override
    public String getCurrentEmailAddress() {
        return mPrefs.getString(PREF_KEY_EMAIL_ADDRESS, null);
    }

    @Override
    public void setCurrentEmailAddress(String email) {
        mPrefs.edit().putString(PREF_KEY_EMAIL_ADDRESS, email).apply();
    }

    @Override
    public String getCurrentPassword() {
        // Returns null until a value is stored, matching the other profile strings.
        return mPrefs.getString(PREF_KEY_PASSWORD, null);
    }

    @Override
    public void setCurrentPassword(String password) {
        mPrefs.edit().putString(PREF_KEY_PASSWORD, password).apply();
    }

    @Override
    public String getCurrentCity() {
        return mPrefs.getString(PREF_KEY_CITY, null);
    }

    @Override
    public void setCurrentCity(String city) {
        mPrefs.edit().putString(PREF_KEY_CITY, city).apply();
    }

    @Override
    public String getCurrentHoroscope() {
        return mPrefs.getString(PREF_KEY_HOROSCOPE, null);
    }

    @Override
    public void setCurrentHoroscope(String horoscope) {
        mPrefs.edit().putString(PREF_KEY_HOROSCOPE, horoscope).apply();
    }

    @Override
    public DataManager.Gender getCurrentGender() {
        // The stored string is passed through DataManager.Gender.fromString. When no gender is
        // stored, GENDER_MALE.getType() is substituted first, so fromString receives that type
        // string rather than null.
        return DataManager.Gender.fromString(mPrefs.getString(PREF_KEY_GENDER,
                DataManager.Gender.GENDER_MALE.getType()));
    }

    @Override
    public void setCurrentGender(DataManager.Gender gender) {
        // Stores the enum's type string, which is exactly what getCurrentGender later feeds back
        // to fromString. A null gender throws NullPointerException at getType().
        mPrefs.edit().putString(PREF_KEY_GENDER, gender.getType()).apply();
    }

    @Override
    public int getCurrentPhoneNumberStatus() {
        // Returns the raw int, or 0 when absent, even though the setter takes an ActiveStatus and
        // stores its getType().
        return mPrefs.getInt(PREF_KEY_PHONE_NUMBER_STATUS, 0);
    }

    @Override
    public void setCurrentPhoneNumberStatus(DataManager.ActiveStatus phoneNumberStatus) {
        mPrefs.edit().putInt(PREF_KEY_PHONE_NUMBER_STATUS, phoneNumberStatus.getType()).apply();
    }

    @Override
    public String getCurrentAbout() {
        return mPrefs.getString(PREF_KEY_ABOUT, null);
    }

    @Override
    public void setCurrentAbout(String about) {
        mPrefs.edit().putString(PREF_KEY_ABOUT, about).apply();
    }

    @Override
    public String getCurrentProfileImage() {
        return mPrefs.getString(PREF_KEY_PROFILE_IMAGE, null);
    }

    @Override
    public void setCurrentProfileImage(String profileImage) {
        mPrefs.edit().putString(PREF_KEY_PROFILE_IMAGE, profileImage).apply();
    }

    @Override
    public String getCurrentRelationType() {
        return mPrefs.getString(PREF_KEY_RELATION_TYPE, null);
    }

    @Override
    public void setCurrentRelationType(String relationType) {
        mPrefs.edit().putString(PREF_KEY_RELATION_TYPE, relationType).apply();
    }

    @Override
    public String getCurrentSocialAccounts() {
        // Kept as one opaque string; no parsing or validation happens here.
        return mPrefs.getString(PREF_KEY_SOCIAL_ACCOUNTS, null);
    }

    @Override
    public void setCurrentSocialAccounts(String socialAccounts) {
        mPrefs.edit().putString(PREF_KEY_SOCIAL_ACCOUNTS, socialAccounts).apply();
    }

    @Override
    public int getCurrentPremiumStatus() {
        // Same pattern as the phone number status: an ActiveStatus is written in, and an int with
        // default 0 comes back.
        return mPrefs.getInt(PREF_KEY_PREMIUM_STATUS, 0);
    }

    @Override
    public void setCurrentPremiumStatus(DataManager.ActiveStatus status) {
        mPrefs.edit().putInt(PREF_KEY_PREMIUM_STATUS, status.getType()).apply();
    }

    @Override
    public String getCurrentPremiumStartDate() {
        // The start and stop dates are stored as opaque strings that default to null. Nothing here
        // parses them or checks that the start comes before the stop.
        return mPrefs.getString(PREF_KEY_PREMIUM_START_DATE, null);
    }

    @Override
    public void setCurrentPremiumStartDate(String premiumStartDate) {
        mPrefs.edit().putString(PREF_KEY_PREMIUM_START_DATE, premiumStartDate).apply();
    }

    @Override
    public String getCurrentPremiumStopDate() {
        return mPrefs.getString(PREF_KEY_PREMIUM_STOP_DATE, null);
    }

    @Override
    public void setCurrentPremiumStopDate(String premiumStopDate) {
        mPrefs.edit().putString(PREF_KEY_PREMIUM_STOP_DATE, premiumStopDate).apply();
    }

    @Override
    public int getCurrentPremiumManuelStatus() {
        // Stores a VerifyStatus, unlike premium status, which takes an ActiveStatus. Both still
        // read back as an int with default 0.
        return mPrefs.getInt(PREF_KEY_PREMIUM_MANUEL_STATUS, 0);
    }

    @Override
    public void setCurrentPremiumManuelStatus(DataManager.VerifyStatus status) {
        mPrefs.edit().putInt(PREF_KEY_PREMIUM_MANUEL_STATUS, status.getType()).apply();
    }

    @Override
    public int getCurrentAboutVerifyStatus() {
        // The about, user-name and profile-image verify statuses each have their own key and each
        // default to 0. Updating one never touches the others.
        return mPrefs.getInt(PREF_KEY_ABOUT_VERIFY_STATUS, 0);
    }

    @Override
    public void setCurrentAboutVerifyStatus(DataManager.VerifyStatus status) {
        mPrefs.edit().putInt(PREF_KEY_ABOUT_VERIFY_STATUS, status.getType()).apply();
    }

    @Override
    public int getCurrentUserNameVerifyStatus() {
        return mPrefs.getInt(PREF_KEY_NAME_VERIFY_STATUS, 0);
    }

    @Override
    public void setCurrentUserNameVerifyStatus(DataManager.VerifyStatus status) {
        mPrefs.edit().putInt(PREF_KEY_NAME_VERIFY_STATUS, status.getType()).apply();
    }

    @Override
    public int getCurrentProfileImageVerifyStatus() {
        return mPrefs.getInt(PREF_KEY_IMAGE_VERIFY_STATUS, 0);
    }

    @Override
    public void setCurrentProfileImageVerifyStatus(DataManager.VerifyStatus status) {
        mPrefs.edit().putInt(PREF_KEY_IMAGE_VERIFY_STATUS, status.getType()).apply();
    }

    @Override
    public String getCurrentNotificationToken() {
        // Returns null until a token is stored.
        return mPrefs.getString(PREF_KEY_NOTIFICATION_TOKEN, null);
    }

    @Override
    public void setCurrentNotificationToken(String token) {
        mPrefs.edit().putString(PREF_KEY_NOTIFICATION_TOKEN, token).apply();
    }

    @Override
    public int getCurrentNotificationSettingsSound() {
        // The notification settings default to 1 rather than 0, so every category reads as 1 until
        // a value is written.
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_SOUND, 1);
    }

    @Override
    public void setCurrentNotificationSettingsSound(int status) {
        // Accepts any int with no range check and stores it unchanged. For example, storing 0
        // makes the getter return 0 instead of the default 1.
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_SOUND, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsVibration() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION, 1);
    }

    @Override
    public void setCurrentNotificationSettingsVibration(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_VIBRATION, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsVisitors() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_VISITORS, 1);
    }

    @Override
    public void setCurrentNotificationSettingsVisitors(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_VISITORS, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsKisses() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_KISSES, 1);
    }

    @Override
    public void setCurrentNotificationSettingsKisses(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_KISSES, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsLoveGame() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_LOVE_GAME, 1);
    }

    @Override
    public void setCurrentNotificationSettingsLoveGame(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_LOVE_GAME, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsFriendship() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_FRIENDSHIP, 1);
    }

    @Override
    public void setCurrentNotificationSettingsFriendship(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_FRIENDSHIP, status).apply();
    }

    @Override
    public int getCurrentNotificationSettingsMessages() {
        return mPrefs.getInt(PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES, 1);
    }

    @Override
    public void setCurrentNotificationSettingsMessages(int status) {
        mPrefs.edit().putInt(PREF_KEY_NOTIFICATION_SETTINGS_MESSAGES, status).apply();
    }

    @Override
    public int getCurrentTokenBalance() {
        // Returns 0 when absent.
        return mPrefs.getInt(PREF_KEY_COINS_BALANCE, 0);
    }

    @Override
    public void setCurrentTokenBalance(int coins) {
        // Overwrites rather than adds. For example, calling this with 5 when 10 is stored leaves
        // 5, not 15.
        mPrefs.edit().putInt(PREF_KEY_COINS_BALANCE, coins).apply();
    }

    @Override
    public int getCurrentTokenGiftBalance() {
        // Read from its own key; this method never includes the regular balance.
        return mPrefs.getInt(PREF_KEY_COINS_GIFT_BALANCE, 0);
    }

    @Override
    public void setCurrentTokenGiftBalance(int giftCoins) {
        mPrefs.edit().putInt(PREF_KEY_COINS_GIFT_BALANCE, giftCoins).apply();
    }

    @Override
    public int getCallUnitFee() {
        // Returns 90 when no fee has been stored, not 0.
        return mPrefs.getInt(PREF_KEY_CALL_UNIT_FEE, 90);
    }

    @Override
    public void setCallUnitFee(int callUnitFee) {
        mPrefs.edit().putInt(PREF_KEY_CALL_UNIT_FEE, callUnitFee).apply();
    }

    @Override
    public String getTokenSpent() {
        // Stored as a String, unlike the int balances, and returns null when absent.
        return mPrefs.getString(PREF_KEY_COINS_SPENT, null);
    }

    @Override
    public void setTokenSpent(String token) {
        mPrefs.edit().putString(PREF_KEY_COINS_SPENT, token).apply();
    }

    @Override
    public String getOneSignalUserId() {
        // Returns "" rather than null when absent. Storing null removes the key, after which this
        // returns "" again.
        return mPrefs.getString(PREF_KEY_ONE_SIGNAL_USER_ID, "");
    }

    @Override
    public void setOneSignalUserId(String oneSignalUserId) {
        mPrefs.edit().putString(PREF_KEY_ONE_SIGNAL_USER_ID, oneSignalUserId).apply();
    }

    @Override
    public void setReferrerUrl(String url) {
        mPrefs.edit().putString(PREF_KEY_REFERRER_URL, url).apply();
    }

    @Override
    public String getReferrerUrl() {
        // The referrer URL and UTM strings all default to "", so callers test for emptiness rather
        // than null.
        return mPrefs.getString(PREF_KEY_REFERRER_URL, "");
    }

    @Override
    public void setReferrerUtmSource(String utmSource) {
        mPrefs.edit().putString(PREF_KEY_REFERRER_UTM_SOURCE, utmSource).apply();
    }

    @Override
    public String getReferrerUtmSource() {
        return mPrefs.getString(PREF_KEY_REFERRER_UTM_SOURCE, "");
    }

    @Override
    public void setReferrerUtmMedium(String utmMedium) {
        mPrefs.edit().putString(PREF_KEY_REFERRER_UTM_MEDIUM, utmMedium).apply();
    }

    @Override
    public String getReferrerUtmMedium() {
        return mPrefs.getString(PREF_KEY_REFERRER_UTM_MEDIUM, "");
    }

    @Override
    public void setReferrerInstallTime(long installTime) {
        // Stored with putLong, so a long value is kept without truncation.
        mPrefs.edit().putLong(PREF_KEY_REFERRER_INSTALL_TIME, installTime).apply();
    }

    @Override
    public long getReferrerInstallTime() {
        // Returns 0L when no install time has been stored.
        return mPrefs.getLong(PREF_KEY_REFERRER_INSTALL_TIME, 0L);
    }

    @Override
    public void setReferrerClickTime(long clickTime) {
        mPrefs.edit().putLong(PREF_KEY_REFERRER_CLICK_TIME, clickTime).apply();
    }

    @Override
    public long getReferrerClickTime() {
        // Also returns 0L when absent, and it is stored independently of the install time.
        return mPrefs.getLong(PREF_KEY_REFERRER_CLICK_TIME, 0L);
    }

    @Override
    public void setReferrerAvailable(boolean available) {
        mPrefs.edit().putBoolean(PREF_KEY_REFERRER_AVAILABLE, available).apply();
    }

    @Override
    public boolean isReferrerAvailable() {
        // Returns false until the flag is written, whatever the referrer strings hold.
        return mPrefs.getBoolean(PREF_KEY_REFERRER_AVAILABLE, false);
    }

    @Override
    public void setReferrerErrorCode(int errorCode) {
        mPrefs.edit().putInt(PREF_KEY_REFERRER_ERROR_CODE, errorCode).apply();
    }

    @Override
    public int getReferrerErrorCode() {
        // Defaults to -1 rather than 0, so an unset code reads as -1.
        return mPrefs.getInt(PREF_KEY_REFERRER_ERROR_CODE, -1);
    }

    @Override
    public void setReferrerInstantExperienceLaunched(boolean launched) {
        mPrefs.edit().putBoolean(PREF_KEY_REFERRER_INSTANT_EXPERIENCE, launched).apply();
    }

    @Override
    public boolean isReferrerInstantExperienceLaunched() {
        // Returns false until the flag is written.
        return mPrefs.getBoolean(PREF_KEY_REFERRER_INSTANT_EXPERIENCE, false);
    }

    @Override
    public void setDeviceId(String deviceId) {
        mPrefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId).apply();
    }

    @Override
    public String getDeviceId() {
        // The device-information strings default to "", the ints to 0 and the booleans to false.
        return mPrefs.getString(PREF_KEY_DEVICE_ID, "");
    }

    @Override
    public void setAppVersionName(String versionName) {
        mPrefs.edit().putString(PREF_KEY_APP_VERSION_NAME, versionName).apply();
    }

    @Override
    public String getAppVersionName() {
        return mPrefs.getString(PREF_KEY_APP_VERSION_NAME, "");
    }

    @Override
    public void setAppVersionCode(int versionCode) {
        // Stored as an int, separate from the version name string.
        mPrefs.edit().putInt(PREF_KEY_APP_VERSION_CODE, versionCode).apply();
    }

    @Override
    public int getAppVersionCode() {
        // Returns 0 when no version code has been stored.
        return mPrefs.getInt(PREF_KEY_APP_VERSION_CODE, 0);
    }

    @Override
    public void setPlatformName(String platformName) {
        mPrefs.edit().putString(PREF_KEY_PLATFORM_NAME, platformName).apply();
    }

    @Override
    public String getPlatformName() {
        return mPrefs.getString(PREF_KEY_PLATFORM_NAME, "");
    }

    @Override
    public void setPlatformVersion(String platformVersion) {
        mPrefs.edit().putString(PREF_KEY_PLATFORM_VERSION, platformVersion).apply();
    }

    @Override
    public String getPlatformVersion() {
        return mPrefs.getString(PREF_KEY_PLATFORM_VERSION, "");
    }

    @Override
    public void setApiLevel(int apiLevel) {
        mPrefs.edit().putInt(PREF_KEY_API_LEVEL, apiLevel).apply();
    }

    @Override
    public int getApiLevel() {
        // Returns 0 when no API level has been stored.
        return mPrefs.getInt(PREF_KEY_API_LEVEL, 0);
    }

    @Override
    public void setDeviceName(String deviceName) {
        mPrefs.edit().putString(PREF_KEY_DEVICE_NAME, deviceName).apply();
    }

    @Override
    public String getDeviceName() {
        return mPrefs.getString(PREF_KEY_DEVICE_NAME, "");
    }

    @Override
    public void setManufacturer(String manufacturer) {
        mPrefs.edit().putString(PREF_KEY_MANUFACTURER, manufacturer).apply();
    }

    @Override
    public String getManufacturer() {
        return mPrefs.getString(PREF_KEY_MANUFACTURER, "");
    }

    @Override
    public void setDeviceModel(String deviceModel) {
        mPrefs.edit().putString(PREF_KEY_DEVICE_MODEL, deviceModel).apply();
    }

    @Override
    public String getDeviceModel() {
        return mPrefs.getString(PREF_KEY_DEVICE_MODEL, "");
    }

    @Override
    public void setBrand(String brand) {
        mPrefs.edit().putString(PREF_KEY_BRAND, brand).apply();
    }

    @Override
    public String getBrand() {
        return mPrefs.getString(PREF_KEY_BRAND, "");
    }

    @Override
    public void setArchitecture(String architecture) {
        mPrefs.edit().putString(PREF_KEY_ARCHITECTURE, architecture).apply();
    }

    @Override
    public String getArchitecture() {
        return mPrefs.getString(PREF_KEY_ARCHITECTURE, "");
    }

    @Override
    public void setIsEmulator(boolean isEmulator) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_EMULATOR, isEmulator).apply();
    }

    @Override
    public boolean isEmulator() {
        // Returns false until a value is stored.
        return mPrefs.getBoolean(PREF_KEY_IS_EMULATOR, false);
    }

    @Override
    public void setIpv4Address(String ipv4) {
        // Stores the address text as given; no format check happens here.
        mPrefs.edit().putString(PREF_KEY_IPV4_ADDRESS, ipv4).apply();
    }

    @Override
    public String getIpv4Address() {
        return mPrefs.getString(PREF_KEY_IPV4_ADDRESS, "");
    }

    @Override
    public void setIpv6Address(String ipv6) {
        mPrefs.edit().putString(PREF_KEY_IPV6_ADDRESS, ipv6).apply();
    }

    @Override
    public String getIpv6Address() {
        // Returns "" when absent, and it is kept independently of the IPv4 entry.
        return mPrefs.getString(PREF_KEY_IPV6_ADDRESS, "");
    }

    @Override
    public void setDeviceInfoAvailable(boolean available) {
        mPrefs.edit().putBoolean(PREF_KEY_DEVICE_INFO_AVAILABLE, available).apply();
    }

    @Override
    public boolean isDeviceInfoAvailable() {
        // Because this flag is set on its own, it can be true while some device fields still
        // return their defaults.
        return mPrefs.getBoolean(PREF_KEY_DEVICE_INFO_AVAILABLE, false);
    }
}
