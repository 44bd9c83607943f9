/*
 * Adapts ApplicationModule.provideExp to Dagger's Factory interface. get() delegates to the static
 * method, which calls the module and rejects a null result through checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideExpFactory implements Factory<String> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideExpFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Nothing is cached here; the module method runs on every call.
        return provideExp(module);
    }

    public static ApplicationModule_ProvideExpFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideExpFactory(module);
    }

    public static String provideExp(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideExp());
    }
}
