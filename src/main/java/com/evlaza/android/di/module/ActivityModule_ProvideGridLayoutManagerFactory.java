/*
 * Builds a GridLayoutManager by passing the AppCompatActivity from activityProvider into
 * ActivityModule.provideGridLayoutManager. The activity is looked up on each get(), not when
 * create() builds the factory.
 */
package com.evlaza.android.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GridLayoutManager from ActivityModule, built from the AppCompatActivity that
 * activityProvider yields on each call.
 */
public final class ActivityModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private ActivityModule_ProvideGridLayoutManagerFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GridLayoutManager get() {
    // Each call fetches the activity again and asks the module for a manager; nothing is kept
    // between calls.
    return provideGridLayoutManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideGridLayoutManagerFactory create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideGridLayoutManagerFactory(module, activityProvider);
  }

  public static GridLayoutManager provideGridLayoutManager(ActivityModule instance, AppCompatActivity activityProvider) {
    // Rejects a null manager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutManager(activityProvider));
  }
}
