/*
 * Builds ReportPresenter instances for injection. get() pulls a DataManager, SchedulerProvider and
 * CompositeDisposable from the three providers and passes them to newInstance, which calls the
 * constructor. create only wraps the providers; the caller chooses the view type V.
 */
package com.evlaza.android.ui.activity.drawer.report;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ReportPresenter_Factory<V extends ReportMvpView>
    implements Factory<ReportPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private ReportPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ReportPresenter<V> get() {
    // Each get() makes a new presenter. Whether the dependencies are shared depends on how the
    // providers were built.
    return newInstance(
        mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends ReportMvpView> ReportPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ReportPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /** Proxies {@link ReportPresenter#ReportPresenter(DataManager, SchedulerProvider, CompositeDisposable)}. */
  public static <V extends ReportMvpView> ReportPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    // Plain constructor call, usable without going through providers.
    return new ReportPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
