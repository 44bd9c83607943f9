/*
 * Builds BanksPresenter instances from three providers: a DataManager, a SchedulerProvider and a
 * CompositeDisposable. The constructor and create only store the providers and call none of them.
 * get() asks every provider for a value at the moment it is called and passes the values to
 * newInstance. Whether two presenters share a DataManager or disposable container therefore
 * depends on how those providers are scoped, not on this class.
 */
package com.evlaza.android.ui.activity.drawer.bank;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BanksPresenter_Factory<V extends BanksMvpView> implements Factory<BanksPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public BanksPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public BanksPresenter<V> get() {
    // Arguments are evaluated left to right, so the providers are read in the order data manager,
    // scheduler, disposable container.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends BanksMvpView> BanksPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BanksPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, bypassing the stored
   * providers entirely.
   */
  public static <V extends BanksMvpView> BanksPresenter<V> newInstance(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new BanksPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
