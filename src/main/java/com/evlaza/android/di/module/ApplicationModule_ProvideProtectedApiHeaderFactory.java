/*
 * Builds the ProtectedApiHeader binding. get() reads the access token, refresh token, user ID and
 * anonymous user ID from their four providers and passes them, in that order, to
 * ApplicationModule.provideProtectedApiHeader. The static create and provideProtectedApiHeader
 * methods expose the same steps without an instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.data.network.ApiHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideProtectedApiHeaderFactory implements Factory<ApiHeader.ProtectedApiHeader> {
    private final ApplicationModule module;
    /**
     * The four String providers are told apart only by position: all share the type
     * Provider<String>, so swapping arguments in create still compiles but mixes up the header
     * values.
     */
    private final Provider<String> accessTokenProvider;
    private final Provider<String> refreshTokenProvider;
    private final Provider<String> userIdProvider;
    private final Provider<String> anonymousUserIDProvider;

    private ApplicationModule_ProvideProtectedApiHeaderFactory(
            ApplicationModule module,
            Provider<String> accessTokenProvider,
            Provider<String> refreshTokenProvider,
            Provider<String> userIdProvider,
            Provider<String> anonymousUserIDProvider) {
        this.module = module;
        this.accessTokenProvider = accessTokenProvider;
        this.refreshTokenProvider = refreshTokenProvider;
        this.userIdProvider = userIdProvider;
        this.anonymousUserIDProvider = anonymousUserIDProvider;
    }

    @Override
    public ApiHeader.ProtectedApiHeader get() {
        // All four providers are queried on every call, before the module method runs.
        return provideProtectedApiHeader(module, accessTokenProvider.get(), refreshTokenProvider.get(), userIdProvider.get(), anonymousUserIDProvider.get());
    }

    public static ApplicationModule_ProvideProtectedApiHeaderFactory create(
            ApplicationModule module,
            Provider<String> accessTokenProvider,
            Provider<String> refreshTokenProvider,
            Provider<String> userIdProvider,
            Provider<String> anonymousUserIDProvider) {
        return new ApplicationModule_ProvideProtectedApiHeaderFactory(module, accessTokenProvider, refreshTokenProvider, userIdProvider, anonymousUserIDProvider);
    }

    public static ApiHeader.ProtectedApiHeader provideProtectedApiHeader(ApplicationModule instance,
                                                                         String accessToken, String refreshToken, String userID, String anonymousUserID) {
        // A null header from the module throws a NullPointerException here instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(instance.provideProtectedApiHeader(accessToken, refreshToken, userID, anonymousUserID));
    }
}
