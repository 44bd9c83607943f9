/*
 * Creates the coin presenter for dependency injection. get pulls a data manager, scheduler
 * provider and composite disposable from their providers and passes them through newInstance to
 * the presenter's constructor.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The view type V is chosen by the caller, so one factory can build a presenter for any
 * PayInAppCoinMvpView.
 */
public final class PayInAppCoinPresenter_Factory<V extends PayInAppCoinMvpView> implements Factory<PayInAppCoinPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public PayInAppCoinPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PayInAppCoinPresenter<V> get() {
    // The providers are asked on every get, so each call builds a new presenter. Whether the three
    // dependencies are shared depends on their own bindings.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PayInAppCoinMvpView> PayInAppCoinPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new PayInAppCoinPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Direct construction without providers, which get delegates to.
   */
  public static <V extends PayInAppCoinMvpView> PayInAppCoinPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new PayInAppCoinPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
