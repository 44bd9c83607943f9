/*
 * Builds KissPresenter instances for dependency injection from providers of the data manager,
 * scheduler provider and composite disposable.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class KissPresenter_Factory<V extends KissMvpView> implements Factory<KissPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private KissPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public KissPresenter<V> get() {
    // Each get call creates a new presenter and asks every provider again, so sharing depends on
    // the providers' own scopes.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * create only wraps the providers; no presenter is built until get is called.
   */
  public static <V extends KissMvpView> KissPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new KissPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * newInstance builds a presenter straight from ready values, and get uses it after resolving its
   * providers; V is chosen by the caller and not checked here.
   */
  public static <V extends KissMvpView> KissPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new KissPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
