/*
 * create() stores the module and a Provider of AppApiHelper. Each get() resolves that Provider and
 * passes the result to the static provideApiHelper, which lets the module return it as the
 * ApiHelper interface. This factory caches nothing.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.network.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ApiHelper interface from the concrete AppApiHelper that appApiHelperProvider
 * yields.
 */
public final class ApplicationModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(); any single shared instance has to come from this Provider's own
   * scoping.
   */
  private final Provider<AppApiHelper> appApiHelperProvider;

  private ApplicationModule_ProvideApiHelperFactory(ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(module, appApiHelperProvider.get());
  }

  public static ApplicationModule_ProvideApiHelperFactory create(ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper provideApiHelper(ApplicationModule instance, AppApiHelper appApiHelper) {
    // checkNotNullFromProvides throws if the module returns null, so a null ApiHelper is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiHelper(appApiHelper));
  }
}
