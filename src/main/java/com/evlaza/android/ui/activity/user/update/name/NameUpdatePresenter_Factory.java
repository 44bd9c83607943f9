/*
 * Produces NameUpdatePresenter objects for injection. create stores three providers, and get pulls
 * a DataManager, a SchedulerProvider and a CompositeDisposable from them. It passes these to
 * newInstance, which calls the constructor.
 */
package com.evlaza.android.ui.activity.user.update.name;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class NameUpdatePresenter_Factory<V extends NameUpdateMvpView> implements Factory<NameUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private NameUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public NameUpdatePresenter<V> get() {
    // Each call builds a new presenter; whether its dependencies are shared depends on what the
    // providers return.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * V is picked by the caller; nothing in the factory depends on it, so any NameUpdateMvpView type
   * fits.
   */
  public static <V extends NameUpdateMvpView> NameUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new NameUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds the presenter from ready objects, with no providers needed.
   */
  public static <V extends NameUpdateMvpView> NameUpdatePresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new NameUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
