/*
 * create() stores the module and a Provider of AppPreferencesHelper. On each get() that Provider
 * is resolved and its result handed to the static providePreferencesHelper, where the module
 * returns it as the PreferencesHelper interface. This factory keeps no instance, so any sharing
 * comes from the Provider or the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.data.prefs.AppPreferencesHelper;
import com.evlaza.android.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PreferencesHelper interface from the concrete AppPreferencesHelper that
 * appPreferencesHelperProvider yields.
 */
public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(); sharing one preferences helper depends on this Provider's own
   * scoping.
   */
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance, AppPreferencesHelper appPreferencesHelper) {
    // checkNotNullFromProvides throws if the module returns null, so a null PreferencesHelper is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(appPreferencesHelper));
  }
}
