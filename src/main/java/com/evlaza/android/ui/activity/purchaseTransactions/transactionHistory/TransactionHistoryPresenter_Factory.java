/*
 * Dagger factory for TransactionHistoryPresenter. create wraps three providers, and each get call
 * pulls a DataManager, a SchedulerProvider and a CompositeDisposable from them and builds a new
 * presenter through newInstance.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class TransactionHistoryPresenter_Factory<V extends TransactionHistoryMvpView> implements Factory<TransactionHistoryPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * The constructor is private, so the only way to obtain this factory is the static create
   * method.
   */
  private TransactionHistoryPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public TransactionHistoryPresenter<V> get() {
    // Providers are read on every call, so whether dependencies are shared between presenters
    // depends on how each provider is scoped, not on this factory.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends TransactionHistoryMvpView> TransactionHistoryPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new TransactionHistoryPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it bypasses the providers entirely
   * and always returns a new presenter.
   */
  public static <V extends TransactionHistoryMvpView> TransactionHistoryPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new TransactionHistoryPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
