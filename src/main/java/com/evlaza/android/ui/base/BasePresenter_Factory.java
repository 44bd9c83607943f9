/*
 * Builds BasePresenter instances for the dependency graph. create captures the three providers
 * once, and each get call asks every provider for a value and passes them to newInstance, which
 * calls the presenter's constructor. The view type V is not fixed by any argument, so one factory
 * can be typed for whichever view the caller needs.
 */
package com.evlaza.android.ui.base;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates a new BasePresenter on every get(). Sharing one instance is left to the DoubleCheck
 * wrapper the component puts around this factory.
 */
public final class BasePresenter_Factory<V extends BaseMvpView> implements Factory<BasePresenter<V>> {
  /**
   * Providers are kept instead of values so that every get call asks them again; whether they hand
   * back shared or new objects is decided by how they were built.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private BasePresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public BasePresenter<V> get() {
    // Argument order follows the constructor: data manager, scheduler provider, then the
    // disposable container.
    return newInstance(
        mDataManagerProvider.get(),
        mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  public static <V extends BaseMvpView> BasePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BasePresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Static, so code that already holds the three values can build a presenter without making a
   * factory.
   */
  public static <V extends BaseMvpView> BasePresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new BasePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
