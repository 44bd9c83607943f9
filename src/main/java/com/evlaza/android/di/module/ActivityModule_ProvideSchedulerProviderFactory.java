/*
 * Lets a component obtain the SchedulerProvider through ActivityModule.provideSchedulerProvider.
 * get() delegates to the static method with the module captured at create().
 */
package com.evlaza.android.di.module;

import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SchedulerProvider from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  private ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Each call asks the module afresh, so whether the same SchedulerProvider comes back is up to
    // the module; a null answer throws a NullPointerException.
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
