/*
 * Builds subsOrderSuccessPresenter instances from providers of the data manager, the schedulers
 * and a disposable container. create only stores the providers. get draws one value from each and
 * delegates to newInstance, which calls the constructor. newInstance is static and usable without
 * providers. No instance is kept, so presenters are not shared through this class.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class subsOrderSuccessPresenter_Factory<V extends SubsOrderSuccessMvpView> implements Factory<subsOrderSuccessPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private subsOrderSuccessPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public subsOrderSuccessPresenter<V> get() {
    // A new presenter is built on every call. Any sharing of its arguments comes from the
    // providers themselves.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends SubsOrderSuccessMvpView> subsOrderSuccessPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new subsOrderSuccessPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends SubsOrderSuccessMvpView> subsOrderSuccessPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    // The argument order follows the constructor: data manager, schedulers, then the disposable
    // container.
    return new subsOrderSuccessPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
