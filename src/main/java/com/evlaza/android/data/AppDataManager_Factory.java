/*
 * Builds AppDataManager objects for Dagger from three providers: a Context, an ApiHelper and a
 * PreferencesHelper. create only stores the providers. Each get call asks every provider again and
 * passes the results to the AppDataManager constructor, so a new instance is built each time and
 * nothing is cached here.
 */
package com.evlaza.android.data;

import android.content.Context;

import com.evlaza.android.data.network.ApiHelper;
import com.evlaza.android.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<ApiHelper> mApiHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private AppDataManager_Factory(Provider<Context> mContextProvider,
      Provider<ApiHelper> mApiHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mApiHelperProvider = mApiHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // Providers are read in constructor argument order: context, then API helper, then preferences
    // helper.
    return newInstance(mContextProvider.get(), mApiHelperProvider.get(), mPreferencesHelperProvider.get());
  }

  public static AppDataManager_Factory create(Provider<Context> mContextProvider,
      Provider<ApiHelper> mApiHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppDataManager_Factory(mContextProvider, mApiHelperProvider, mPreferencesHelperProvider);
  }

  /**
   * Builds the manager directly from dependencies already at hand, without going through
   * providers.
   */
  public static AppDataManager newInstance(Context mContext, ApiHelper mApiHelper,
      PreferencesHelper mPreferencesHelper) {
    return new AppDataManager(mContext, mApiHelper, mPreferencesHelper);
  }
}
