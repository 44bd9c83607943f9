/*
 * Supplies the TransactionHistoryAdapter bound under the purchase-history name. Both get() and the
 * static provideMyPurchaseHistoryAdapter route to the module's provideMyPurchaseHistoryAdapter,
 * and this class holds no adapter of its own.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMyPurchaseHistoryAdapterFactory implements Factory<TransactionHistoryAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideMyPurchaseHistoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TransactionHistoryAdapter get() {
    return provideMyPurchaseHistoryAdapter(module);
  }

  public static ActivityModule_ProvideMyPurchaseHistoryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMyPurchaseHistoryAdapterFactory(module);
  }

  public static TransactionHistoryAdapter provideMyPurchaseHistoryAdapter(ActivityModule instance) {
    // A null adapter from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPurchaseHistoryAdapter());
  }
}
