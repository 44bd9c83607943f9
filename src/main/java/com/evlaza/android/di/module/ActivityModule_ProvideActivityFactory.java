/*
 * Bridges ActivityModule's activity into Dagger: get() forwards to the static provideActivity,
 * which calls the module and rejects a null result instead of passing it on.
 */
package com.evlaza.android.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppCompatActivity from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  private ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static AppCompatActivity provideActivity(ActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // consumer ever receives a null activity.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
