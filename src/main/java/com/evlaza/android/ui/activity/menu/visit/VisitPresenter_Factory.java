/*
 * Creates VisitPresenter instances for dependency injection. It holds one provider for each
 * constructor argument and pulls a value from each one whenever get is called.
 */
package com.evlaza.android.ui.activity.menu.visit;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class VisitPresenter_Factory<V extends VisitMvpView> implements Factory<VisitPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private VisitPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Each call builds a new presenter from values the providers supply at that moment; whether one
   * instance is shared is decided by the component's scoping, not here.
   */
  @Override
  public VisitPresenter<V> get() {
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * Only wraps the three providers; no presenter is built until get is called.
   */
  public static <V extends VisitMvpView> VisitPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new VisitPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter straight from ready values, with no providers involved.
   */
  public static <V extends VisitMvpView> VisitPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new VisitPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
