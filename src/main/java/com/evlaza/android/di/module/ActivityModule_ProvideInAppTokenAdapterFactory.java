/*
 * Provides the InAppPurchaseAdapter through ActivityModule's provideInAppTokenAdapter. The factory
 * and method names follow that module method, not the adapter's class name.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InAppPurchaseAdapter from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideInAppTokenAdapterFactory implements Factory<InAppPurchaseAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideInAppTokenAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public InAppPurchaseAdapter get() {
    return provideInAppTokenAdapter(module);
  }

  public static ActivityModule_ProvideInAppTokenAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideInAppTokenAdapterFactory(module);
  }

  public static InAppPurchaseAdapter provideInAppTokenAdapter(ActivityModule instance) {
    // A null from the module is turned into a NullPointerException, so injection fails rather than
    // handing out a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppTokenAdapter());
  }
}
