/*
 * Builds InAppOrderSuccessPresenter instances from three providers: data access, schedulers and a
 * disposable container. create stores the providers. get pulls one fresh value from each and
 * passes them to newInstance. newInstance calls the constructor directly, so it can also be used
 * without providers.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class InAppOrderSuccessPresenter_Factory<V extends InAppOrderSuccessMvpView> implements Factory<InAppOrderSuccessPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private InAppOrderSuccessPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public InAppOrderSuccessPresenter<V> get() {
    // Nothing is cached, so every get call builds a new presenter. Whether the three arguments are
    // shared depends on what the providers return.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends InAppOrderSuccessMvpView> InAppOrderSuccessPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new InAppOrderSuccessPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends InAppOrderSuccessMvpView> InAppOrderSuccessPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    // The argument order must match the presenter constructor: data manager, then schedulers, then
    // disposables.
    return new InAppOrderSuccessPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
