/*
 * Dagger factory for SubsPurchasePresenter. create keeps the three providers, and each get() pulls
 * a value from every provider and passes them to newInstance, so every call builds a new
 * presenter.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("all")
public final class SubsPurchasePresenter_Factory<V extends SubsPurchaseMvpView> implements Factory<SubsPurchasePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private, so instances come only from create.
   */
  private SubsPurchasePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public SubsPurchasePresenter<V> get() {
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * V is fixed by the caller; the providers do not depend on it, so one set of providers serves
   * any view type.
   */
  public static <V extends SubsPurchaseMvpView> SubsPurchasePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SubsPurchasePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends SubsPurchaseMvpView> SubsPurchasePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new SubsPurchasePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
