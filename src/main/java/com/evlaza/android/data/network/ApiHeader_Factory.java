/*
 * Dagger factory that builds ApiHeader from a protected-header provider and a public-header
 * provider. get asks both providers on every call and passes the results to newInstance, which
 * calls the constructor directly. create only wraps the providers.
 */
package com.evlaza.android.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
    private final Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider;
    private final Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

    private ApiHeader_Factory(
            Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider,
            Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider) {
        this.protectedApiHeaderProvider = protectedApiHeaderProvider;
        this.publicApiHeaderProvider = publicApiHeaderProvider;
    }

    @Override
    public ApiHeader get() {
        // The protected header is requested before the public one. Whether instances are reused
        // depends on how the providers are scoped, not on this factory.
        return newInstance(protectedApiHeaderProvider.get(), publicApiHeaderProvider.get());
    }

    public static ApiHeader_Factory create(
            Provider<ApiHeader.ProtectedApiHeader> protectedApiHeaderProvider,
            Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider) {
        return new ApiHeader_Factory(protectedApiHeaderProvider, publicApiHeaderProvider);
    }

    public static ApiHeader newInstance(
            ApiHeader.ProtectedApiHeader protectedApiHeader, ApiHeader.PublicApiHeader publicApiHeader) {
        return new ApiHeader(protectedApiHeader, publicApiHeader);
    }
}
