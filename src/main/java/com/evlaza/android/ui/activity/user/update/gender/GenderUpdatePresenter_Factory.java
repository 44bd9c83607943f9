/*
 * Produces GenderUpdatePresenter objects for injection. create stores three providers, and get
 * pulls a DataManager, a SchedulerProvider and a CompositeDisposable from them. It hands these to
 * newInstance, which calls the constructor.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GenderUpdatePresenter_Factory<V extends GenderUpdateMvpView> implements Factory<GenderUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private GenderUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public GenderUpdatePresenter<V> get() {
    // Each call builds a new presenter; whether its dependencies are shared between presenters
    // depends on what the providers return.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * V is chosen by the caller; the factory keeps no V-typed state, so one factory can serve any
   * GenderUpdateMvpView type.
   */
  public static <V extends GenderUpdateMvpView> GenderUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new GenderUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Lets a caller build the presenter from ready objects, without any providers.
   */
  public static <V extends GenderUpdateMvpView> GenderUpdatePresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new GenderUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
