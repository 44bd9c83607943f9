/*
 * Binds the transaction-history presenter interface for Dagger. Each get() first obtains a
 * concrete TransactionHistoryPresenter from presenterProvider, then passes it to the module's
 * provideMyPurchaseHistoryPresenter and returns the result typed as
 * TransactionHistoryMvpPresenter. The order matters because the concrete presenter is that module
 * method's argument, so it must exist before the method runs.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideMyPurchaseHistoryPresenterFactory implements Factory<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter. It is queried on every get(), and this class keeps no
   * reference to the presenter it returns.
   */
  private final Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider;

  private ActivityModule_ProvideMyPurchaseHistoryPresenterFactory(ActivityModule module, Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransactionHistoryMvpPresenter<TransactionHistoryMvpView> get() {
    return provideMyPurchaseHistoryPresenter(module, presenterProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private.
   */
  public static ActivityModule_ProvideMyPurchaseHistoryPresenterFactory create(ActivityModule module, Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMyPurchaseHistoryPresenterFactory(module, presenterProvider);
  }

  public static TransactionHistoryMvpPresenter<TransactionHistoryMvpView> provideMyPurchaseHistoryPresenter(ActivityModule instance, TransactionHistoryPresenter<TransactionHistoryMvpView> presenterProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPurchaseHistoryPresenter(presenterProvider));
  }
}
