/*
 * Adapts ApplicationModule.provideIat to Dagger's Factory interface. get() delegates to the static
 * method, which calls the module and rejects a null result through checkNotNullFromProvides.
 */
package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideIatFactory implements Factory<String> {
    private final ApplicationModule module;

    private ApplicationModule_ProvideIatFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // Nothing is cached here; the module method runs on every call.
        return provideIat(module);
    }

    public static ApplicationModule_ProvideIatFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideIatFactory(module);
    }

    public static String provideIat(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIat());
    }
}
