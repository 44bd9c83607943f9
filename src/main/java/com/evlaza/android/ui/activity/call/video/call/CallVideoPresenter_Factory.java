/*
 * Dagger factory for CallVideoPresenter with the same shape as the accept-call factory. create
 * stores three providers, and each get reads them and builds a new presenter through newInstance.
 */
package com.evlaza.android.ui.activity.call.video.call;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CallVideoPresenter_Factory<V extends CallVideoMvpView> implements Factory<CallVideoPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private CallVideoPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public CallVideoPresenter<V> get() {
    // A new presenter is constructed on every get, using whatever instances the providers hand out
    // at that moment.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static <V extends CallVideoMvpView> CallVideoPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CallVideoPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Direct construction for callers that already have the dependencies; it bypasses the stored
   * providers entirely.
   */
  public static <V extends CallVideoMvpView> CallVideoPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new CallVideoPresenter<V>(dataManager, schedulerProvider, disposable);
  }
}
