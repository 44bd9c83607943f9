/*
 * Declares the application-wide Dagger bindings. The Application passed to the constructor is
 * exposed both as itself and as the @ApplicationContext Context. Qualifier-tagged String values
 * come from literals, and ApiHelper, DataManager and PreferencesHelper are bound to their App
 * implementations. The access token, refresh token, user ID and anonymous user ID strings feed
 * provideProtectedApiHeader, so the header built there carries whatever those literal methods
 * return.
 */
package com.evlaza.android.di.module;

import android.app.Application;
import android.content.Context;

import com.evlaza.android.data.AppDataManager;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.ApiHeader;
import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.network.AppApiHelper;
import com.evlaza.android.data.network.RequestIdProvider;
import com.evlaza.android.data.prefs.AppPreferencesHelper;
import com.evlaza.android.data.prefs.PreferencesHelper;
import com.evlaza.android.di.AccessToken;
import com.evlaza.android.di.AnonymousUserID;
import com.evlaza.android.di.ApplicationContext;
import com.evlaza.android.di.Exp;
import com.evlaza.android.di.Iat;
import com.evlaza.android.di.PreferenceInfo;
import com.evlaza.android.di.RefreshToken;
import com.evlaza.android.di.SecretKey;
import com.evlaza.android.di.UserID;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Both context providers return this same object.
     */
    private final Application mApplication;

    public ApplicationModule(Application app) {
        mApplication = app;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return "evlaza_pref";
    }

    /**
     * Each qualified String below is a compile-time literal, so every injection point receives the
     * same value no matter when it is requested.
     */
    @Provides
    @UserID
    String provideUserID() { return ""; }

    @Provides
    @AccessToken
    String provideApiKey() {
        return "";
    }

    @Provides
    @AnonymousUserID
    String provideAnonymousUserID() { return ""; }

    @Provides
    @Iat
    String provideIat() {
        return "";
    }

    @Provides
    @Exp
    String provideExp() {
        return "";
    }

    @Provides
    @RefreshToken
    String provideRefreshToken() {
        return "";
    }

    @Provides
    @SecretKey
    String provideSecretKey() { return ""; }

    @Provides
    @Singleton
    ApiHeader.ProtectedApiHeader provideProtectedApiHeader(@AccessToken String accessToken,
                                                           @RefreshToken String refreshToken,
                                                           @UserID String userID,
                                                           @AnonymousUserID String anonymousUserID) {
        return new ApiHeader.ProtectedApiHeader(accessToken, refreshToken, userID, anonymousUserID);
    }

    @Singleton
    @Provides public RequestIdProvider provideRequestIdProvider() { return new RequestIdProvider(); }

    /**
     * Binds the interface to the injected implementation without wrapping it; AppApiHelper needs a
     * binding of its own for this to resolve.
     */
    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }
}
