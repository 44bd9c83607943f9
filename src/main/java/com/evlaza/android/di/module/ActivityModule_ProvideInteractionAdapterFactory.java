/*
 * Presents ActivityModule.provideInteractionAdapter as a Factory of InteractionAdapter. get()
 * delegates to the static helper with the module captured at create().
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.adapter.InteractionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InteractionAdapter from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideInteractionAdapterFactory implements Factory<InteractionAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideInteractionAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public InteractionAdapter get() {
    // Nothing is memoized: each call reaches the module, so any sharing of one adapter instance
    // must come from the module or from a scope around this factory.
    return provideInteractionAdapter(module);
  }

  public static ActivityModule_ProvideInteractionAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideInteractionAdapterFactory(module);
  }

  public static InteractionAdapter provideInteractionAdapter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractionAdapter());
  }
}
