/*
 * Adapts ApplicationModule.provideRequestIdProvider to Dagger's Factory interface. get() delegates
 * to the static method, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.data.network.RequestIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRequestIdProviderFactory implements Factory<RequestIdProvider> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideRequestIdProviderFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public RequestIdProvider get() {
        // Every call reaches the module method, which constructs a new RequestIdProvider, so this
        // factory alone hands out a fresh object each time.
        return provideRequestIdProvider(module);
    }

    public static ApplicationModule_ProvideRequestIdProviderFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRequestIdProviderFactory(module);
    }

    public static RequestIdProvider provideRequestIdProvider(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRequestIdProvider());
    }
}
