/*
 * Adapts ApplicationModule.provideUserID to Dagger's Factory interface. get() delegates to the
 * static method, which calls the module and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserIDFactory implements Factory<String> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideUserIDFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Nothing is cached here; the module method runs on every call.
        return provideUserID(module);
    }

    public static ApplicationModule_ProvideUserIDFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUserIDFactory(module);
    }

    public static String provideUserID(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserID());
    }
}
