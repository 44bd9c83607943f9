/*
 * Supplies the transaction history presenter: get() takes a TransactionHistoryPresenter from
 * presenterProvider, passes it through ActivityModule.provideTransactionHistoryMvpPresenter and
 * returns it typed as TransactionHistoryMvpPresenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.transactionHistory.TransactionHistoryMvpPresenter;
import com.evlaza.android.ui.activity.drawer.transactionHistory.TransactionHistoryMvpView;
import com.evlaza.android.ui.activity.drawer.transactionHistory.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTransactionHistoryMvpPresenterFactory
    implements Factory<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> {
  private final ActivityModule module;

  private final Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider;

  public ActivityModule_ProvideTransactionHistoryMvpPresenterFactory(
      ActivityModule module,
      Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransactionHistoryMvpPresenter<TransactionHistoryMvpView> get() {
    // Fetches a presenter from the provider on every call, so whether repeated calls share one
    // instance depends on that provider's scope.
    return provideTransactionHistoryMvpPresenter(module, presenterProvider.get());
  }

  /**
   * Does the same as the constructor; both the module and the provider must be supplied, since
   * get() uses both.
   */
  public static ActivityModule_ProvideTransactionHistoryMvpPresenterFactory create(
      ActivityModule module,
      Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTransactionHistoryMvpPresenterFactory(
        module, presenterProvider);
  }

  /**
   * Can also be called directly with an existing module and presenter, skipping the provider
   * entirely.
   */
  public static TransactionHistoryMvpPresenter<TransactionHistoryMvpView>
      provideTransactionHistoryMvpPresenter(
          ActivityModule instance,
          TransactionHistoryPresenter<TransactionHistoryMvpView> presenter) {
    // A null from the module method is turned into a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTransactionHistoryMvpPresenter(presenter));
  }
}
