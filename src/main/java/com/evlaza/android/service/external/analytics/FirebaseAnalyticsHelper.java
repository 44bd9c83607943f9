/*
 * Turns purchase, registration and test notices into Firebase Analytics events, each built as a
 * Bundle of parameters and logged through one FirebaseAnalytics handle. A single shared instance
 * is created by the first getInstance call and keeps the Context passed then. Purchase events
 * carry an "items" array holding one nested Bundle with the subscription id and period, plus
 * currency and value. Grouped purchase and registration events take their names from campaign
 * strings passed through CommonUtils.clearSpecialCharacters, with a fixed fallback name when the
 * source is null or empty.
 */
package com.evlaza.android.service.external.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;
import com.evlaza.android.utils.CommonUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper implements AnalyticsHelper {
    private static final String TAG = "FirebaseAnalyticsHelper";
    private FirebaseAnalytics mFirebaseAnalytics;
    private Context context;

    /**
     * Created lazily under the class lock in getInstance and never reset by this class.
     */
    private static FirebaseAnalyticsHelper single_instance = null;
    /**
     * Only the first caller's Context is used; later calls return the same instance whatever
     * Context they pass.
     */
    public static synchronized FirebaseAnalyticsHelper getInstance(Context context) {
        if (single_instance == null) {
            single_instance = new FirebaseAnalyticsHelper(context);
        }
        return single_instance;
    }

    private FirebaseAnalyticsHelper(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.context = context;
    }


    @Override
    public void sendPremiumGroupByUtmSource(String subscriptionId, String period, String currency, double price,
                                            RefererDetailsInfo refererDetailsInfo) {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionId);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, period);

        Bundle bundle = new Bundle();
        bundle.putParcelableArray("items", new Bundle[] { item });
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        // Added even when the source is null or empty, so the fallback event still carries a
        // "source" parameter.
        bundle.putString("source", refererDetailsInfo.getUtmSource());
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);

        // Adds one more parameter whose key is the cleaned source and whose value is the raw
        // source.
        if(refererDetailsInfo.getUtmSource() != null && !refererDetailsInfo.getUtmSource().isEmpty()){
            String eventSource = CommonUtils.clearSpecialCharacters(refererDetailsInfo.getUtmSource());
            bundle.putString(eventSource, refererDetailsInfo.getUtmSource());
        }

        // Picks the event name: "premium_" followed by the cleaned source, or
        // "premium_utm_unknown_user" when there is no source.
        if(refererDetailsInfo.getUtmSource() != null && !refererDetailsInfo.getUtmSource().isEmpty()){
            String eventSource = CommonUtils.clearSpecialCharacters(refererDetailsInfo.getUtmSource());
            mFirebaseAnalytics.logEvent("premium_" + eventSource, bundle);
        }
        else {
            mFirebaseAnalytics.logEvent("premium_utm_unknown_user", bundle);
        }
        Log.i(TAG, "sendPremiumGroupByUtmSource event Sent.");
    }

    @Override
    public void sendPremiumEvent(String subscriptionId, String period, String currency, double price) {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionId);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, period);

        Bundle bundle = new Bundle();
        // The parameter key is the subscription id itself, so each subscription shows up as its
        // own parameter name.
        bundle.putString(subscriptionId, subscriptionId);
        bundle.putParcelableArray("items", new Bundle[] { item });
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle);
        Log.i(TAG, "ADD_PAYMENT_INFO event Sent.");
    }

    @Override
    public void sendRegisterEvent(String utmSource, String utmMedium) {
        Bundle bundle = new Bundle();
        if(utmSource != null && !utmSource.isEmpty()){
            String event = CommonUtils.clearSpecialCharacters(utmSource);
            bundle.putString(event, utmSource);
        }

        if(utmMedium != null && !utmMedium.isEmpty() ){
            String event = CommonUtils.clearSpecialCharacters(utmMedium);
            bundle.putString(event, utmMedium);
        }

        // When source and medium clean to the same key, the medium's put overwrites the source's
        // parameter above.
        if(utmSource != null && !utmSource.isEmpty()){
            String eventSource = CommonUtils.clearSpecialCharacters(utmSource);
            mFirebaseAnalytics.logEvent(eventSource, bundle);
        }
        else {
            mFirebaseAnalytics.logEvent("utm_data_not_found", bundle);
        }

        Log.i(TAG, "RegisterEvent Sent.");
    }

    @Override
    public void sendTestEvent(String currentUserId) {
        // Fetches the handle again from the stored Context and replaces the field before logging.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("test_event_user_id", currentUserId);

        mFirebaseAnalytics.logEvent("test_event", bundle);
    }
}
