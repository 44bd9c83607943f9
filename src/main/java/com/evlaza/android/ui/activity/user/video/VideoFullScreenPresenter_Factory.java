/*
 * Dagger Factory that builds a new VideoFullScreenPresenter on each get call, passing it a
 * DataManager, SchedulerProvider and CompositeDisposable fetched from the providers it holds.
 * create is the only way to get an instance, since the constructor is private, and newInstance
 * builds the presenter from dependencies already in hand.
 */
package com.evlaza.android.ui.activity.user.video;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class VideoFullScreenPresenter_Factory<V extends VideoFullScreenMvpView> implements Factory<VideoFullScreenPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private VideoFullScreenPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public VideoFullScreenPresenter<V> get() {
    // The providers are queried anew on every get, so any sharing of the three dependencies
    // between presenters comes from how each provider is scoped.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends VideoFullScreenMvpView> VideoFullScreenPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new VideoFullScreenPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Static and independent of the stored providers, so it builds a presenter from whatever three
   * dependencies the caller passes.
   */
  public static <V extends VideoFullScreenMvpView> VideoFullScreenPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new VideoFullScreenPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
