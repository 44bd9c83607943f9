/*
 * Adapts ApplicationModule.provideRefreshToken to Dagger's Factory interface. get() delegates to
 * the static method, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRefreshTokenFactory implements Factory<String> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideRefreshTokenFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Nothing is cached here; the module method runs on every call, so each result comes
        // straight from it.
        return provideRefreshToken(module);
    }

    public static ApplicationModule_ProvideRefreshTokenFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideRefreshTokenFactory(module);
    }

    public static String provideRefreshToken(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRefreshToken());
    }
}
