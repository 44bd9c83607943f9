/*
 * Supplies a TransactionHistoryAdapter by calling the no-argument
 * ActivityModule.provideTransactionHistoryAdapter, so this factory needs only the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.transactionHistory.TransactionHistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideTransactionHistoryAdapterFactory
    implements Factory<TransactionHistoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideTransactionHistoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TransactionHistoryAdapter get() {
    // Each get() calls the module method again; the adapter is not stored here.
    return provideTransactionHistoryAdapter(module);
  }

  public static ActivityModule_ProvideTransactionHistoryAdapterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideTransactionHistoryAdapterFactory(module);
  }

  public static TransactionHistoryAdapter provideTransactionHistoryAdapter(
      ActivityModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing back null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionHistoryAdapter());
  }
}
