/*
 * Exposes ActivityModule's CompositeDisposable to Dagger; get() delegates to the static
 * provideCompositeDisposable, which calls the module and rejects a null result.
 */
package com.evlaza.android.di.module;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CompositeDisposable from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final ActivityModule module;

  private ActivityModule_ProvideCompositeDisposableFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // The factory holds no instance, so each get() asks the module again; whether every injection
    // point shares one disposable container depends on provideCompositeDisposable.
    return provideCompositeDisposable(module);
  }

  public static ActivityModule_ProvideCompositeDisposableFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
