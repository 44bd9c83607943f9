package com.evlaza.android.data.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AppApiHelper. The component wraps it in DoubleCheck, so the Retrofit client
 * that the constructor builds is made only once.
 */
public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<ApiHeader> apiHeaderProvider;

  private final Provider<RequestIdProvider> requestIdProvider;

  private AppApiHelper_Factory(Provider<ApiHeader> apiHeaderProvider,
      Provider<RequestIdProvider> requestIdProvider) {
    this.apiHeaderProvider = apiHeaderProvider;
    this.requestIdProvider = requestIdProvider;
  }

  @Override
  public AppApiHelper get() {
    return newInstance(apiHeaderProvider.get(), requestIdProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<ApiHeader> apiHeaderProvider,
      Provider<RequestIdProvider> requestIdProvider) {
    return new AppApiHelper_Factory(apiHeaderProvider, requestIdProvider);
  }

  public static AppApiHelper newInstance(ApiHeader apiHeader, RequestIdProvider requestIdProvider) {
    return new AppApiHelper(apiHeader, requestIdProvider);
  }
}
