/*
 * Sends purchase, payment-info, registration and test events to Firebase Analytics through one
 * process-wide instance built from the application context. Each public event method checks
 * readiness, turns raw price text and currency hints into a double and a currency code, trims
 * parameter values, builds a Bundle with a single item entry and passes it to logEventSafely,
 * which logs and swallows any failure. The subscription and payment-info paths then call
 * logProductPurchase, so one call records several events. Readiness depends on isInitialized and
 * firebaseAnalytics together: both are set once in the constructor and cleared by cleanup or
 * resetInstance, and only a fresh getInstance restores logging after that.
 */
package com.evlaza.android.service.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evlaza.android.utils.CommonUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirebaseAnalyticsHelper implements AnalyticsHelper {

    private static final String TAG = "FirebaseAnalyticsHelper";

    // Event names for better organization
    private static final String EVENT_PREMIUM_PURCHASE = "premium_purchase";
    /**
     * Registration event names; the second is used when the UTM source is null or blank after
     * trimming.
     */
    private static final String EVENT_UTM_REGISTRATION = "utm_registration";
    private static final String EVENT_UNKNOWN_UTM = "unknown_utm_source";

    // Parameter names
    private static final String PARAM_PURCHASE_SOURCE = "purchase_source";
    private static final String PARAM_PRODUCT_TYPE = "product_type";
    private static final String PARAM_UTM_SOURCE = "utm_source";
    private static final String PARAM_UTM_MEDIUM = "utm_medium";

    // Default values
    private static final String DEFAULT_CURRENCY_TL = "TRY";
    /**
     * Matched as a plain substring in price text and stripped before parsing; TL_TEXT is matched
     * after upper-casing.
     */
    private static final String TL_SYMBOL = "₺";
    private static final String TL_TEXT = "TL";

    // Validation constants
    private static final int MAX_EVENT_NAME_LENGTH = 40;
    private static final int MAX_PARAM_NAME_LENGTH = 40;
    /**
     * Parameter values longer than this are truncated by sanitizeParameterValue; event names are
     * cut to MAX_EVENT_NAME_LENGTH by sanitizeEventName.
     */
    private static final int MAX_PARAM_VALUE_LENGTH = 100;

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * published inside the LOCK block.
     */
    private static volatile FirebaseAnalyticsHelper instance;
    private static final Object LOCK = new Object();

    /**
     * Holds the application context rather than the caller's context; it is read only once, by
     * initializeFirebase during construction.
     */
    private final WeakReference<Context> contextRef;
    private volatile FirebaseAnalytics firebaseAnalytics;
    /**
     * Set true only after FirebaseAnalytics.getInstance succeeds; together with a non-null
     * firebaseAnalytics it gates every logging path.
     */
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);

    /**
     * A null context leaves the helper permanently not ready, because initializeFirebase returns
     * early and nothing retries it.
     */
    private FirebaseAnalyticsHelper(Context context) {
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
        initializeFirebase();
    }

    /**
     * Double-checked locking: only the first call's context is used and later contexts are
     * ignored. If that first context is null, the cached instance never becomes ready until
     * resetInstance clears it and getInstance is called again.
     */
    public static FirebaseAnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new FirebaseAnalyticsHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Initialize Firebase Analytics with proper error handling
     */
    private void initializeFirebase() {
        // Null when the constructor received a null context.
        Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context is null, cannot initialize Firebase Analytics");
            return;
        }

        try {
            // The flag is set after the instance is stored, so a reader that sees isInitialized
            // true also finds firebaseAnalytics assigned.
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            this.isInitialized.set(true);
            Log.d(TAG, "Firebase Analytics initialized successfully");
        } catch (Exception e) {
            Log.e(TAG, "Error initializing Firebase Analytics", e);
            this.isInitialized.set(false);
        }
    }

    /**
     * Grouping Subscription Events by UTM Source
     */
    @Override
    public void subscriptionGroupByUtmSource(String subscriptionId, String period, String currency,
                                             String price, String originalUtmSource, String originalUtmMedium) {
        // Returning early drops the event, leaving only a warning in the log.
        if (!validateFirebaseReady()) {
            return;
        }

        // Runtime exceptions from conversion or Bundle building are caught below, so callers never
        // see a failure.
        try {
            // Parameter validation and conversion
            double validPrice = convertPriceSafely(price);
            // A non-blank currency argument always wins; only a null or blank one lets the price
            // text decide, and TRY is the last fallback.
            String validCurrency = detectAndNormalizeCurrency(currency, price);
            String validSubscriptionId = sanitizeParameterValue(subscriptionId, "unknown");
            String validPeriod = sanitizeParameterValue(period, "unknown");

            // Log standard e-commerce purchase event
            Bundle purchaseParams = new Bundle();
            // The PURCHASE event here uses the subscription id itself as transaction id, while
            // logProductPurchase appends a timestamp.
            purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, validCurrency);
            purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, validPrice);
            purchaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, validSubscriptionId);

            // A null default means a missing or blank UTM value adds no key at all instead of a
            // placeholder.
            String utmSource = sanitizeParameterValue(originalUtmSource, null);
            String utmMedium = sanitizeParameterValue(originalUtmMedium, null);

            // Each value is stored under both the utm_ key and Firebase's standard source or
            // medium key.
            if (utmSource != null) {
                // Add UTM parameters with standard names
                purchaseParams.putString(PARAM_UTM_SOURCE, utmSource);
                purchaseParams.putString(FirebaseAnalytics.Param.SOURCE, utmSource);
            }
            if (utmMedium != null) {
                purchaseParams.putString(PARAM_UTM_MEDIUM, utmMedium);
                purchaseParams.putString(FirebaseAnalytics.Param.MEDIUM, utmMedium);
            }

            // Add items array for e-commerce standard (subscription id as name, period as category)
            purchaseParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                    createStandardItemArray(validSubscriptionId, validSubscriptionId, validPeriod,
                            validCurrency, validPrice, 1));

            // Use standard Firebase e-commerce event
            logEventSafely(FirebaseAnalytics.Event.PURCHASE, purchaseParams);

            // Create custom event for UTM source tracking
            String customEventName = createCustomEventName(EVENT_PREMIUM_PURCHASE,
                    originalUtmSource, originalUtmMedium);

            // Create custom event with proper naming convention
            Bundle customEventParams = new Bundle(purchaseParams);
            // The copied bundle carries every purchase parameter plus product_type, under a name
            // such as premium_purchase_instagram when the cleaned source is 'Instagram', or
            // premium_purchase_unknown when the source is missing.
            customEventParams.putString(PARAM_PRODUCT_TYPE, "subscription");
            logEventSafely(customEventName, customEventParams);

            // The call below logs a second PURCHASE with a timestamped transaction id and a
            // product_ event, so a successful call records four events.
            Log.i(TAG, "Subscription purchase events logged successfully");

            // Also send to logProductPurchase for consistency
            logProductPurchase(validSubscriptionId, validSubscriptionId, "subs",
                    validCurrency, validPrice, "subscription");

        } catch (Exception e) {
            // Errors inside logProductPurchase are caught there, so this handler only sees
            // failures from the steps before it.
            Log.e(TAG, "Error in subscriptionGroupByUtmSource", e);
        }
    }

    /**
     *添加支付信息事件 - 用户添加产品到购物车或开始结账过程时触发
     *
     *Also known as "AddPaymentInfo," this event is triggered when a user adds a product
     *to their shopping cart or begins the checkout process.
     */
    @Override
    public void addPaymentInfoEvent(String productId, String productName, String productType,
                                    String currency, String price, String source) {
        if (!validateFirebaseReady()) {
            return;
        }

        try {
            // Parameter validation
            double validPrice = convertPriceSafely(price);
            String validCurrency = detectAndNormalizeCurrency(currency, price);
            String validProductId = sanitizeParameterValue(productId, "unknown");
            // A missing product name falls back to the already sanitized id, which itself defaults
            // to 'unknown'.
            String validProductName = sanitizeParameterValue(productName, validProductId);
            String validProductType = sanitizeParameterValue(productType, "unknown");
            String validSource = sanitizeParameterValue(source, "unknown");

            Bundle addPaymentParams = new Bundle();
            addPaymentParams.putString(FirebaseAnalytics.Param.CURRENCY, validCurrency);
            addPaymentParams.putDouble(FirebaseAnalytics.Param.VALUE, validPrice);
            // The payment type is a fixed literal that no argument changes.
            addPaymentParams.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, "google_pay");
            addPaymentParams.putString(PARAM_PURCHASE_SOURCE, validSource);

            // Add item information
            addPaymentParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                    createStandardItemArray(validProductId, validProductName, validProductType,
                            validCurrency, validPrice, 1));

            // logProductPurchase then logs PURCHASE and a product_ event for the same item, so one
            // call yields three events.
            logEventSafely(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, addPaymentParams);

            Log.i(TAG, "Add payment info event logged successfully");

            // Also send to logProductPurchase for consistency
            logProductPurchase(validProductId, validProductName, validProductType,
                    validCurrency, validPrice, validSource);

        } catch (Exception e) {
            Log.e(TAG, "Error in addPaymentInfoEvent", e);
        }
    }

    /**
     * UTM Source event logging with fallback
     */
    @Override
    public void registerEvent(String utmSource, String utmMedium) {
        if (!validateFirebaseReady()) {
            return;
        }

        try {
            Bundle registrationParams = new Bundle();

            // Validate and add UTM parameters
            utmSource = sanitizeParameterValue(utmSource, null);
            utmMedium = sanitizeParameterValue(utmMedium, null);

            // Blank inputs were turned into null above, so these checks also skip whitespace-only
            // values.
            if (utmSource != null) {
                registrationParams.putString(FirebaseAnalytics.Param.SOURCE, utmSource);
                registrationParams.putString(PARAM_UTM_SOURCE, utmSource);
            }
            if (utmMedium != null) {
                registrationParams.putString(FirebaseAnalytics.Param.MEDIUM, utmMedium);
                registrationParams.putString(PARAM_UTM_MEDIUM, utmMedium);
            }

            // Choose appropriate event name
            String eventName = (utmSource != null) ? EVENT_UTM_REGISTRATION : EVENT_UNKNOWN_UTM;
            // The name is utm_registration when a source survived sanitizing and
            // unknown_utm_source otherwise; a medium alone does not change it.
            logEventSafely(eventName, registrationParams);

            // Also log a standard sign-up event
            Bundle loginParams = new Bundle();
            // SIGN_UP is logged on every call, even without a source, always with the method
            // 'utm_referral'.
            loginParams.putString(FirebaseAnalytics.Param.METHOD, "utm_referral");
            if (utmSource != null) {
                loginParams.putString(FirebaseAnalytics.Param.SOURCE, utmSource);
            }
            logEventSafely(FirebaseAnalytics.Event.SIGN_UP, loginParams);

            Log.i(TAG, "Registration events logged successfully");

        } catch (Exception e) {
            Log.e(TAG, "Error in registerEvent", e);
        }
    }

    @Override
    public void sendTestEvent(String user_id) {
        if (!validateFirebaseReady()) {
            return;
        }

        try {
            Bundle testParams = new Bundle();
            // A null or blank user id is reported as 'anonymous'; longer ids are cut to 100
            // characters.
            testParams.putString("test_user_id", sanitizeParameterValue(user_id, "anonymous"));
            testParams.putLong("test_timestamp", System.currentTimeMillis());

            logEventSafely("debug_test_event", testParams);
            Log.i(TAG, "Test event logged successfully");

        } catch (Exception e) {
            Log.e(TAG, "Error in sendTestEvent", e);
        }
    }

    /**
     * Skips price and currency parsing by passing a numeric price and TRY straight to
     * logProductPurchase.
     */
    public void sendTestEvent2(){
        logProductPurchase("test_product",
                "TEST PRODUCT",
                "subscription",
                DEFAULT_CURRENCY_TL,
                99.99,
                "google_play");
    }

    // ==================== HELPER METHODS ====================

    /**
     * Enhanced product purchase logging with standard e-commerce events
     */
    private void logProductPurchase(String productId, String productName, String productType,
                                    String currency, double price, String source) {
        // Checked here because sendTestEvent2 and eventProductId reach this method without a
        // readiness check of their own.
        if (!validateFirebaseReady()) {
            return;
        }

        try {
            Bundle purchaseParams = new Bundle();
            // Currency and price are used as given; the public callers normalize them first.
            purchaseParams.putString(FirebaseAnalytics.Param.CURRENCY, currency);
            purchaseParams.putDouble(FirebaseAnalytics.Param.VALUE, price);
            // The id is the product id, an underscore and the current millisecond clock value.
            purchaseParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID,
                    generateTransactionId(productId));
            purchaseParams.putString(PARAM_PURCHASE_SOURCE, source);

// Add standardized item array
            purchaseParams.putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                    createStandardItemArray(productId, productName, productType,
                            currency, price, 1));

            logEventSafely(FirebaseAnalytics.Event.PURCHASE, purchaseParams);

// Custom event with proper naming
            String customEventName = sanitizeEventName("product_" + productId);
            // The custom name comes from the product id, so 'premium.monthly' gives
            // product_premium_monthly; the copy adds product_type without altering the bundle
            // already logged.
            Bundle customParams = new Bundle(purchaseParams);
            customParams.putString(PARAM_PRODUCT_TYPE, productType);

            logEventSafely(customEventName, customParams);

            Log.i(TAG, "Product purchase logged: " + productId);

        } catch (Exception e) {
            Log.e(TAG, "Error in logProductPurchase", e);
        }
    }

    /**
     * Create standardized item array following Firebase e-commerce specs
     */
    private Bundle[] createStandardItemArray(String productId, String productName,
                                             String productType, String currency, double price, int quantity) {
        // Every caller passes quantity 1, so each event lists exactly one item whose category is
        // the product type or, for subscriptions, the period.
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, productName);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productType);
        item.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        item.putDouble(FirebaseAnalytics.Param.PRICE, price);
        item.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

        return new Bundle[]{item};
    }

    /**
     * Create custom event name with UTM source
     */
    private String createCustomEventName(String baseEventName, String utmSource, String utmMedium) {
        // A null or empty source, or one that cleans to nothing, gives the fixed suffix _unknown,
        // which needs no sanitizing.
        if (utmSource == null || utmSource.isEmpty()) {
            return baseEventName + "_unknown";
        }

        String cleanSource = CommonUtils.clearSpecialCharacters(utmSource);
        if (cleanSource == null || cleanSource.isEmpty()) {
            return baseEventName + "_unknown";
        }

        // Lower-casing and sanitizeEventName keep the combined name within the allowed characters
        // and the 40-character cap, truncating long sources.
        return sanitizeEventName(baseEventName + "_" + cleanSource.toLowerCase());
    }

    /**
     * Currency validation and normalization
     */
    private String detectAndNormalizeCurrency(String currency, String priceText) {
        // If currency is explicitly provided, validate it
        if (currency != null && !currency.trim().isEmpty()) {
            // normalizeCurrencyCode never returns null, so this branch always returns and the
            // price text is only consulted for a null or blank currency.
            String normalizedCurrency = normalizeCurrencyCode(currency.trim());
            if (normalizedCurrency != null) {
                return normalizedCurrency;
            }
        }

        // If currency is not provided, detect from price
        if (priceText != null && !priceText.trim().isEmpty()) {
            // Checks run in this order, so text naming lira and another currency resolves to TRY;
            // with no currency, '9,99 €' gives EUR.
            if (priceText.contains(TL_SYMBOL) ||
                    priceText.toUpperCase().contains(TL_TEXT) ||
                    priceText.toUpperCase().contains("LIRA") ||
                    priceText.toUpperCase().contains("TRY")) {
                return DEFAULT_CURRENCY_TL;
            }

            if (priceText.contains("$") || priceText.toUpperCase().contains("USD") ||
                    priceText.toUpperCase().contains("DOLLAR")) {
                return "USD";
            }

            if (priceText.contains("€") || priceText.toUpperCase().contains("EUR") ||
                    priceText.toUpperCase().contains("EURO")) {
                return "EUR";
            }

            if (priceText.contains("£") || priceText.toUpperCase().contains("GBP") ||
                    priceText.toUpperCase().contains("POUND")) {
                return "GBP";
            }
        }

        // Reached when the price text is blank or names no known currency.
        return DEFAULT_CURRENCY_TL;
    }

    /**
     * Normalize and validate currency codes
     */
    private String normalizeCurrencyCode(String currency) {
        if (currency == null || currency.isEmpty()) {
            return DEFAULT_CURRENCY_TL;
        }

        // Upper-casing lets 'usd', 'Euro' or 'tl' match; symbols are unaffected by it.
        String upperCurrency = currency.toUpperCase().trim();

        // Turkish Lira variations
        if (upperCurrency.equals("TL") || upperCurrency.equals("TRY") ||
                upperCurrency.equals("LIRA") || upperCurrency.equals("TÜRK LİRASI") ||
                upperCurrency.equals("TURK LIRASI") || upperCurrency.equals(TL_SYMBOL)) {
            return DEFAULT_CURRENCY_TL;
        }

        // Dollar variations
        if (upperCurrency.equals("USD") || upperCurrency.equals("DOLLAR") ||
                upperCurrency.equals("$")) {
            return "USD";
        }

        // Euro variations
        if (upperCurrency.equals("EUR") || upperCurrency.equals("EURO") ||
                upperCurrency.equals("€")) {
            return "EUR";
        }

        // Pound variations
        if (upperCurrency.equals("GBP") || upperCurrency.equals("POUND") ||
                upperCurrency.equals("£")) {
            return "GBP";
        }

        // Validate standard 3-letter ISO currency codes
        if (upperCurrency.matches("^[A-Z]{3}$")) {
            // Any other three-letter input passes through upper-cased, so 'jpy' becomes JPY;
            // inputs of other lengths fall through to TRY.
            return upperCurrency;
        }

        // Default to TL if unrecognized
        return DEFAULT_CURRENCY_TL;
    }

    /**
     * Enhanced price conversion with better error handling and validation
     */
    private double convertPriceSafely(String priceText) {
        // Null or empty text counts as a zero price, as does text made only of symbols or currency
        // words.
        if (priceText == null || priceText.isEmpty()) {
            return 0.0;
        }

        try {
            String trimmedPrice = priceText.trim();

            // Remove Turkish Lira symbols and text
            String cleanPrice = trimmedPrice.replaceAll("[" + TL_SYMBOL + "]", "");
            // Currency words are removed together with surrounding spaces, ignoring case, so
            // '49,99 TL' becomes '49,99'.
            cleanPrice = cleanPrice.replaceAll("(?i)\\s*(TL|TRY|LIRA|TÜRK LİRASI|TURK LIRASI)\\s*", "");

            // Remove other currency symbols
            cleanPrice = cleanPrice.replaceAll("[$€£¥₹₽¢]", "");
            cleanPrice = cleanPrice.replaceAll("(?i)\\s*(USD|EUR|GBP|JPY|INR|RUB|DOLLAR|EURO|POUND)\\s*", "");

            // Remove whitespace
            cleanPrice = cleanPrice.trim();

            // Empty here means the text had no digits or separators, for example 'TL' alone.
            if (cleanPrice.isEmpty()) {
                return 0.0;
            }

            // Handle European format (1.234,56) vs US format (1,234.56)
            if (cleanPrice.matches(".*\\d+,\\d{2}$")) {
                // European format: decimal comma
                cleanPrice = cleanPrice.replace(".", "").replace(",", ".");
            } else if (cleanPrice.matches(".*\\d+,\\d{1}$")) {
                // Single decimal digit
                cleanPrice = cleanPrice.replace(".", "").replace(",", ".");
            } else {
                // The last separator is taken as the decimal separator, earlier ones as thousands separators
                int lastDotIndex = cleanPrice.lastIndexOf('.');
                // Reached only when the text does not end in a comma and one or two digits; those
                // cases, like '1.234,56' becoming 1234.56, were handled above by dropping dots and
                // turning the comma into the decimal point.
                int lastCommaIndex = cleanPrice.lastIndexOf(',');

                // Example: in '1,234.56' the last dot follows the last comma, so the part before
                // it loses its separators and 1234.56 results. A separator at index 0, as in '.5',
                // fails the > 0 test, is dropped, and gives 5.
                if (lastDotIndex > lastCommaIndex && lastDotIndex > 0) {
                    // Dot is decimal separator
                    cleanPrice = cleanPrice.substring(0, lastDotIndex).replaceAll("[,.]", "")
                            + cleanPrice.substring(lastDotIndex);
                } else if (lastCommaIndex > lastDotIndex && lastCommaIndex > 0) {
                    // Comma is decimal separator
                    cleanPrice = cleanPrice.substring(0, lastCommaIndex).replaceAll("[,.]", "")
                            + cleanPrice.substring(lastCommaIndex).replace(",", ".");
                } else {
                    // No usable decimal separator, drop all separators
                    cleanPrice = cleanPrice.replaceAll("[,.]", "");
                }
            }

            // Final cleanup - remove any remaining non-numeric characters except dot
            cleanPrice = cleanPrice.replaceAll("[^0-9.]", "");

            // The cleanup above removes minus signs, so '-5' parses as 5.0, and a leftover like
            // '.' makes parseDouble throw, which is returned as 0.0 below.
            if (cleanPrice.isEmpty()) {
                return 0.0;
            }

            double result = Double.parseDouble(cleanPrice);

            // Validate reasonable price range
            if (result < 0 || result > 1000000) {
                // Values above one million are only logged and are still returned unchanged.
                Log.w(TAG, "Price seems unreasonable: " + result + " from: " + trimmedPrice);
            }

            return Math.max(result, 0.0);

        } catch (NumberFormatException e) {
            // Other exception types are not caught here and reach the calling event method's own
            // handler.
            Log.w(TAG, "Failed to parse price: " + priceText + ", using 0.0", e);
            return 0.0;
        }
    }

    /**
     * Sanitize event names according to Firebase rules
     */
    private String sanitizeEventName(String eventName) {
        // Null or empty input yields the fixed name unknown_event.
        if (eventName == null || eventName.isEmpty()) {
            return "unknown_event";
        }

        // Firebase event name rules:
        // - Must start with letter
        // - Only alphanumeric and underscores
        // - Maximum 40 characters
        // - Case sensitive

        String sanitized = eventName.toLowerCase()
                .replaceAll("[^a-z0-9_]", "_")  // Replace invalid chars with underscore
                .replaceAll("_{2,}", "_")        // Collapse multiple underscores
                .replaceAll("^[^a-z]+", "")      // Remove leading non-letters
                .replaceAll("_$", "");           // Remove trailing underscore

        // Fallback when nothing starting with a letter remains, as for '123': the remainder of the
        // hash modulo 1000 is made non-negative, giving a name from event_0 to event_999.
        if (sanitized.isEmpty() || !sanitized.matches("^[a-z].*")) {
            sanitized = "event_" + Math.abs(eventName.hashCode() % 1000);
        }

        // Truncation runs after the other rules, so a cut name still starts with a letter.
        if (sanitized.length() > MAX_EVENT_NAME_LENGTH) {
            sanitized = sanitized.substring(0, MAX_EVENT_NAME_LENGTH);
        }

        return sanitized;
    }

    /**
     * Sanitize parameter values according to Firebase rules
     */
    private String sanitizeParameterValue(String value, String defaultValue) {
        // Whitespace-only counts as blank; the default may itself be null, which callers use to
        // omit a key.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }

        String sanitized = value.trim();

        // Keeps the first 100 characters of the trimmed value.
        if (sanitized.length() > MAX_PARAM_VALUE_LENGTH) {
            sanitized = sanitized.substring(0, MAX_PARAM_VALUE_LENGTH);
        }

        return sanitized;
    }

    /**
     * Generate unique transaction ID
     */
    private String generateTransactionId(String productId) {
        // Two calls for the same product within one millisecond produce the same id.
        return productId + "_" + System.currentTimeMillis();
    }

    /**
     * Validate Firebase is ready for use
     */
    private boolean validateFirebaseReady() {
        // Both conditions matter: cleanup nulls the reference and clears the flag, and a failed
        // initialization leaves the reference null.
        if (!isInitialized.get() || firebaseAnalytics == null) {
            Log.w(TAG, "Firebase Analytics not ready");
            return false;
        }
        return true;
    }

    /**
     * Safe event logging with validation
     */
    private void logEventSafely(String eventName, Bundle params) {
        // Repeated here so every event passes the readiness check right before it is sent,
        // whichever path reached this method.
        if (!validateFirebaseReady()) {
            return;
        }

        if (eventName == null || eventName.isEmpty()) {
            Log.w(TAG, "Invalid event name");
            return;
        }

        try {
            // Failures are logged and never rethrown, so analytics errors do not reach the calling
            // code.
            firebaseAnalytics.logEvent(eventName, params);
            Log.v(TAG, "Event logged: " + eventName);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Invalid Firebase event parameters for: " + eventName, e);
        } catch (Exception e) {
            Log.e(TAG, "Error logging Firebase event: " + eventName, e);
        }
    }

    // ==================== PUBLIC UTILITY METHODS ====================

    /**
     * Clean up resources
     */
    public void cleanup() {
        // The instance stays cached, and every later event call returns early until resetInstance
        // and a new getInstance build a ready instance.
        isInitialized.set(false);
        firebaseAnalytics = null;
        Log.d(TAG, "FirebaseAnalyticsHelper cleaned up");
    }

    /**
     * Reset the singleton instance
     */
    public static synchronized void resetInstance() {
        // Both the class monitor and LOCK are held, so this cannot interleave with the locked
        // creation block in getInstance.
        synchronized (LOCK) {
            if (instance != null) {
                // Cleanup runs first, so a caller still holding the old reference finds it not
                // ready.
                instance.cleanup();
                instance = null;
                Log.d(TAG, "FirebaseAnalyticsHelper instance reset");
            }
        }
    }

    /**
     * Check if Firebase is properly initialized
     */
    public boolean isInitialized() {
        // Same test as validateFirebaseReady, but without logging a warning.
        return isInitialized.get() && firebaseAnalytics != null;
    }

    // ==================== DEPRECATED METHODS ====================

    /**
     * @deprecated Use logProductPurchase instead
     */
    @Deprecated
    public void eventProductId(String productId, String productName, String productType,
                               String currencyName, String price, String utmSource) {
        // Parses price and currency like the public methods, then logs PURCHASE and a product_
        // event with utmSource as the purchase source.
        Log.w(TAG, "eventProductId is deprecated, use logProductPurchase instead");
        double validPrice = convertPriceSafely(price);
        String validCurrency = detectAndNormalizeCurrency(currencyName, price);
        logProductPurchase(productId, productName, productType, validCurrency, validPrice, utmSource);
    }

    /**
     * @deprecated Use convertPriceSafely instead
     */
    @Deprecated
    double convertPrice(String priceText) {
        // Package-private delegate that returns the same value as convertPriceSafely and logs a
        // warning on each call.
        Log.w(TAG, "convertPrice is deprecated, use convertPriceSafely instead");
        return convertPriceSafely(priceText);
    }
}
