/*
 * Supplies a LoveGameAdapter to Dagger by calling the module's provideLoveGameAdapter on every
 * get(). Nothing is cached in this class, so each get() reaches the module method again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.lovegame.adapter.LoveGameAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLoveGameAdapterFactory implements Factory<LoveGameAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideLoveGameAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LoveGameAdapter get() {
    return provideLoveGameAdapter(module);
  }

  public static ActivityModule_ProvideLoveGameAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLoveGameAdapterFactory(module);
  }

  public static LoveGameAdapter provideLoveGameAdapter(ActivityModule instance) {
    // A null from the module method raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoveGameAdapter());
  }
}
