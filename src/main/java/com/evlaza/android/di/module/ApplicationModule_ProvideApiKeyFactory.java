package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the starting access token from ApplicationModule. The String is qualified in the module,
 * which is what keeps it apart from the other String bindings.
 */
public final class ApplicationModule_ProvideApiKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApiKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }

  public static ApplicationModule_ProvideApiKeyFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiKeyFactory(module);
  }

  public static String provideApiKey(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiKey());
  }
}
