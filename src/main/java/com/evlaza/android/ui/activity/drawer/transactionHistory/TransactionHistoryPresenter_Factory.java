/*
 * Builds TransactionHistoryPresenter instances for injection. create stores three providers. Each
 * get pulls a DataManager, a SchedulerProvider and a CompositeDisposable from them and passes them
 * to newInstance, so every get constructs a new presenter.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TransactionHistoryPresenter_Factory<V extends TransactionHistoryMvpView> implements Factory<TransactionHistoryPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public TransactionHistoryPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public TransactionHistoryPresenter<V> get() {
    // The providers are queried on every get, not when the factory is constructed.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends TransactionHistoryMvpView> TransactionHistoryPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new TransactionHistoryPresenter_Factory<>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Lets a caller build a presenter directly from dependencies it already holds, without going
   * through providers.
   */
  public static <V extends TransactionHistoryMvpView> TransactionHistoryPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new TransactionHistoryPresenter<>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
