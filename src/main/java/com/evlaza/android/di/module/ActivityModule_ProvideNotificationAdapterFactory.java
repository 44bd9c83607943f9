/*
 * Supplies a NotificationAdapter by calling ActivityModule.provideNotificationAdapter, which takes
 * no arguments, so this factory holds only the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.notification.NotificationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNotificationAdapterFactory implements Factory<NotificationAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideNotificationAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationAdapter get() {
    // Calls the module method again on every get(); nothing is cached here.
    return provideNotificationAdapter(module);
  }

  public static ActivityModule_ProvideNotificationAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNotificationAdapterFactory(module);
  }

  public static NotificationAdapter provideNotificationAdapter(ActivityModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationAdapter());
  }
}
