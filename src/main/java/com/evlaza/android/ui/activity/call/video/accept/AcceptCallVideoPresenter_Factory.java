/*
 * Dagger factory that builds AcceptCallVideoPresenter instances from three providers. create
 * stores the providers, and each get pulls values from them and passes them to newInstance, so
 * every get call constructs a separate presenter.
 */
package com.evlaza.android.ui.activity.call.video.accept;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AcceptCallVideoPresenter_Factory<V extends AcceptCallVideoMvpView> implements Factory<AcceptCallVideoPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private AcceptCallVideoPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public AcceptCallVideoPresenter<V> get() {
    // The providers are queried on every call; whether they return shared or new objects depends
    // on their own bindings.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends AcceptCallVideoMvpView> AcceptCallVideoPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new AcceptCallVideoPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies;
   * the view type V is fixed only by the caller.
   */
  public static <V extends AcceptCallVideoMvpView> AcceptCallVideoPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new AcceptCallVideoPresenter<V>(dataManager, schedulerProvider, disposable);
  }
}
