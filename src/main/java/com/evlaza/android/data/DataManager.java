/*
 * Declares one data-access contract that joins ApiHelper and PreferencesHelper and adds session,
 * token, premium, referrer, tracking and device-info operations. The nested enums carry the
 * integer or string code for login mode, gender, verification status, active status and
 * consumption type. Their lookup methods turn a code back into a constant, and each handles
 * unknown input in its own way.
 */
package com.evlaza.android.data;

import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.prefs.PreferencesHelper;
import com.evlaza.android.service.referrer.model.RefererDetailsInfo;
import com.evlaza.android.utils.DeviceInfo;

public interface DataManager extends ApiHelper, PreferencesHelper {

  void updateUserInfo(LoggedInMode loggedInMode, String userName,
                      String birthday, String phoneNumber,
                      String emailAddress, String city,
                      String horoscope, Gender gender,
                      ActiveStatus phoneNumberStatus, String about,
                      String profileImage, String relationType,
                      String socialAccounts, ActiveStatus premiumStatus,
                      String password);

  void setUserAsLoggedOut();

  void updateNotificationToken(String notificationToken);

  void updateAuthToken(String accessToken, int ait, int exp, String refreshToken, String secretKey, String anonymousUserId);

  void updateApiHeaderUserId(String userId);

  void updatePublicApiHeader(String accessToken);

  void updatePremiumStatus(ActiveStatus activeStatus);

  void updatePremiumInfo(String purchasedToken, String orderId, String subscriptionId);


  void saveReferrerInfo(RefererDetailsInfo referrerInfo);

  RefererDetailsInfo getReferrerInfo();

  /**
   * Track registration event
   */
  void trackRegistrationEvent(String utmSource, String utmMedium);

  /**
   * Track payment info
   */
  void trackPaymentInfo(String productId, String productName, String productType, String currency, String price, String source);

  /**
   * Track subscription purchase
   */
  void trackSubscriptionPurchase(String subscriptionId, String period, String currency, String price, String utmSource, String utmMedium);

  /**
   * Save device info
   */
  void saveDeviceInfo(com.evlaza.android.utils.DeviceInfo deviceInfo);

  /**
   * Get saved device info
   */
  com.evlaza.android.utils.DeviceInfo getDeviceInfo();

  /**
   * Each mode carries a fixed integer code from 0 to 4, and fromType maps a code back to its mode.
   */
  enum LoggedInMode {
    LOGGED_IN_MODE_LOGGED_OUT(0),
    LOGGED_IN_MODE_FACEBOOK(1),
    LOGGED_IN_MODE_GOOGLE(2),
    LOGGED_IN_MODE_PHONE_NUMBER(3),
    LOGGED_IN_MODE_EMAIL_ADDRESS(4);

    private final int mType;

    LoggedInMode(int type) {
      this.mType = type;
    }

    public int getType() {
      return mType;
    }

    /**
     * Scans all five constants in order; a code with no match, such as 7 or -1, falls back to
     * LOGGED_IN_MODE_LOGGED_OUT instead of returning null.
     */
    public static LoggedInMode fromType(int type) {
      for (LoggedInMode status : values()) {
        if (status.getType() == type) {
          return status;
        }
      }
      return LOGGED_IN_MODE_LOGGED_OUT;
    }
  }

  enum Gender {
    GENDER_FEMALE("FEMALE"),

    GENDER_MALE("MALE");

    private final String mType;

    Gender(String type) {
      this.mType = type;
    }

    public String getType() {
      return mType;
    }

    /**
     * Matches while ignoring case, so "male" and "Male" both give GENDER_MALE; unmatched or null
     * text returns null, because equalsIgnoreCase(null) is false, so callers must handle null.
     */
    public static Gender fromString(String text) {
      for (Gender gender : Gender.values()) {
        if (gender.mType.equalsIgnoreCase(text)) {
          return gender;
        }
      }
      return null;
    }
  }

  /**
   * Uses the same 0/1 codes as ActiveStatus but offers no reverse lookup.
   */
  enum VerifyStatus {
    STATUS_PASSIVE(0),

    STATUS_ACTIVE(1);

    private final int mType;

    VerifyStatus(int type) {
      this.mType = type;
    }

    public int getType() {
      return mType;
    }
  }

  enum ActiveStatus {
    STATUS_PASSIVE(0),

    STATUS_ACTIVE(1);

    private final int mType;

    ActiveStatus(int type) {
      this.mType = type;
    }

    public int getType() {
      return mType;
    }

    /**
     * Parses the text once for each constant: "1" gives STATUS_ACTIVE and "2" gives null, while
     * null or non-numeric text such as "yes" throws NumberFormatException before any match is
     * tried.
     */
    public static ActiveStatus fromString(String text) {
      for (ActiveStatus status : ActiveStatus.values()) {
        if (status.mType == Integer.parseInt(text)) {
          return status;
        }
      }
      return null;
    }
  }

  /**
   * Consumption type enum
   */
  enum ConsumptionType {
    /**
     * These codes are lowercase with underscores, unlike the upper-case Gender codes.
     */
    SOCIAL("social"),
    VIDEO_CALL("video_call"),
    VOICE_CALL("voice_call"),
    GIFT("gift"),
    BLUR("blur");

    private final String mType;

    ConsumptionType(String type) {
      this.mType = type;
    }

    public String getType() {
      return mType;
    }
  }
  /**
   * These constants carry no code, only their names.
   */
  enum EnvironmentType {
    TEST,
    PRODUCTION
  }
}
