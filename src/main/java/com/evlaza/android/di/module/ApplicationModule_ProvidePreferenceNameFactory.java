package com.evlaza.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the name of the preferences file from ApplicationModule. The String is qualified in the module,
 * which is what keeps it apart from the other String bindings.
 */
public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName());
  }
}
