/*
 * Adapts ApplicationModule.provideAnonymousUserID to Dagger's Factory interface. get() delegates
 * to the static method, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnonymousUserIDFactory implements Factory<String> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideAnonymousUserIDFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Nothing is cached here; the module method runs on every call.
        return provideAnonymousUserID(module);
    }

    public static ApplicationModule_ProvideAnonymousUserIDFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAnonymousUserIDFactory(module);
    }

    public static String provideAnonymousUserID(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnonymousUserID());
    }
}
