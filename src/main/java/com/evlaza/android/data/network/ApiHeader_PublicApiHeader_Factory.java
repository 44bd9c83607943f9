/*
 * Dagger factory for ApiHeader.PublicApiHeader: on each call, get pulls an authorization string
 * and a user id from their providers and hands them to the constructor through newInstance.
 */
package com.evlaza.android.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiHeader_PublicApiHeader_Factory implements Factory<ApiHeader.PublicApiHeader> {
    private final Provider<String> authorizationProvider;
    private final Provider<String> userIdProvider;

    private ApiHeader_PublicApiHeader_Factory(
            Provider<String> authorizationProvider,
            Provider<String> userIdProvider) {
        this.authorizationProvider = authorizationProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public ApiHeader.PublicApiHeader get() {
        return newInstance(authorizationProvider.get(), userIdProvider.get());
    }

    public static ApiHeader_PublicApiHeader_Factory create(
            Provider<String> authorizationProvider, Provider<String> userIdProvider) {
        return new ApiHeader_PublicApiHeader_Factory(authorizationProvider, userIdProvider);
    }

    /**
     * Argument order matters because both values are plain Strings, authorization first and then
     * user id; swapping them would still compile.
     */
    public static ApiHeader.PublicApiHeader newInstance(String authorization, String UserId) {
        return new ApiHeader.PublicApiHeader(authorization, UserId);
    }
}
