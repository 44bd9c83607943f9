/*
 * Builds FeedPresenter instances for Dagger. create stores providers for the data manager, the
 * scheduler provider and the disposable container. Each get call takes one value from each
 * provider and builds a new presenter through newInstance. No presenter is cached here, so whether
 * one instance is shared depends on how the component uses this factory.
 */
package com.evlaza.android.ui.fragment.feed;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class FeedPresenter_Factory<V extends FeedMvpView> implements Factory<FeedPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private FeedPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FeedPresenter<V> get() {
    // A new presenter is built on every call, and each provider is asked again for its dependency.
    return newInstance(
        mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends FeedMvpView> FeedPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FeedPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds the presenter from values the caller already holds, without going through the
   * providers.
   */
  public static <V extends FeedMvpView> FeedPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new FeedPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
