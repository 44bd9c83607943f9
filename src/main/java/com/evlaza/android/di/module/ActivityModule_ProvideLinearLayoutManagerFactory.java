/*
 * Creates a LinearLayoutManager through ActivityModule.provideLinearLayoutManager, feeding it the
 * AppCompatActivity that activityProvider returns. Both the activity lookup and the module call
 * happen on each get(), so this class caches no manager.
 */
package com.evlaza.android.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LinearLayoutManager from ActivityModule, built from the AppCompatActivity that
 * activityProvider yields on each call.
 */
public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  /**
   * Source of the activity passed to the module; it is read only inside get(), never in the
   * constructor.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private ActivityModule_ProvideLinearLayoutManagerFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLinearLayoutManagerFactory create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager provideLinearLayoutManager(ActivityModule instance, AppCompatActivity activityProvider) {
    // A null manager from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(activityProvider));
  }
}
