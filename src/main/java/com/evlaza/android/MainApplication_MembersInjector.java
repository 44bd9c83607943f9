package com.evlaza.android;

import com.evlaza.android.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets MainApplication's injected field from the provider, calling its get() once per injection.
 */
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DataManager> managerProvider;

  private MainApplication_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<MainApplication> create(Provider<DataManager> managerProvider) {
    return new MainApplication_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectManager(instance, managerProvider.get());
  }

  /**
   * Writes the field directly, which is why it cannot be private in MainApplication.
   */
  public static void injectManager(MainApplication instance, DataManager manager) {
    instance.manager = manager;
  }
}
