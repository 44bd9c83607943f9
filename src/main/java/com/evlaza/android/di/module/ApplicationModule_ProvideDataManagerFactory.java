/*
 * create() keeps the module and a Provider of AppDataManager. Each get() resolves that Provider
 * and passes the concrete manager to the static provideDataManager, where the module returns it as
 * the DataManager interface. Nothing is stored here between calls.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.data.AppDataManager;
import com.evlaza.android.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the DataManager interface from the concrete AppDataManager that
 * appDataManagerProvider yields.
 */
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  /**
   * Asked again on every get(); whether one AppDataManager is shared depends on how this Provider
   * is scoped.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  private ApplicationModule_ProvideDataManagerFactory(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    // checkNotNullFromProvides throws if the module returns null, so no null DataManager reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(appDataManager));
  }
}
