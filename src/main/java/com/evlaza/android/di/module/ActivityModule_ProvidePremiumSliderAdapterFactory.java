/*
 * Supplies the PremiumSliderAdapter by calling the module's providePremiumSliderAdapter each time
 * get() runs. The factory keeps only the module reference and no adapter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.adapter.PremiumSliderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePremiumSliderAdapterFactory implements Factory<PremiumSliderAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvidePremiumSliderAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PremiumSliderAdapter get() {
    return providePremiumSliderAdapter(module);
  }

  public static ActivityModule_ProvidePremiumSliderAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePremiumSliderAdapterFactory(module);
  }

  public static PremiumSliderAdapter providePremiumSliderAdapter(ActivityModule instance) {
    // A null adapter from the module throws NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumSliderAdapter());
  }
}
