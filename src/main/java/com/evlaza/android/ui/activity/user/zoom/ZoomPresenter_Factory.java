/*
 * Builds ZoomPresenter instances from three providers: a DataManager, a SchedulerProvider and a
 * CompositeDisposable. create only wraps the providers; get reads one value from each and passes
 * them to newInstance, which calls the presenter constructor. The type parameter V is carried
 * through to the presenter type and is not used otherwise.
 */
package com.evlaza.android.ui.activity.user.zoom;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ZoomPresenter_Factory<V extends ZoomMvpView> implements Factory<ZoomPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private ZoomPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ZoomPresenter<V> get() {
    // The providers are read in constructor argument order, and each call to get builds a new
    // presenter from whatever they return.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends ZoomMvpView> ZoomPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ZoomPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends ZoomMvpView> ZoomPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new ZoomPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
