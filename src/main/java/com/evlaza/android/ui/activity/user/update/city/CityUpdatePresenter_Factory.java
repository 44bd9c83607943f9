/*
 * Builds a new CityUpdatePresenter on each get(), taking one value from each of three providers in
 * constructor order: data manager, scheduler provider, composite disposable. create wraps the
 * providers, and newInstance builds a presenter from values the caller already holds. Whether
 * those values are shared depends on the providers.
 */
package com.evlaza.android.ui.activity.user.update.city;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CityUpdatePresenter_Factory<V extends CityUpdateMvpView>
    implements Factory<CityUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private, so instances come only through create.
   */
  private CityUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public CityUpdatePresenter<V> get() {
    // Reads all three providers again on each call and returns a distinct presenter.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends CityUpdateMvpView> CityUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CityUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * V is chosen by the caller, because the constructor does not depend on the view type.
   */
  public static <V extends CityUpdateMvpView> CityUpdatePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new CityUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
