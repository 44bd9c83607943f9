/*
 * Builds registration presenters for the dependency graph. The factory keeps three providers, and
 * each get pulls one value from every provider and passes the three to the presenter's
 * constructor. newInstance does the same from values already at hand, so code that holds them
 * needs no factory.
 */
package com.evlaza.android.ui.activity.auth.register;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A creation functor for {@link RegisterPresenter}; every get() builds a new one.
 */
public final class RegisterPresenter_Factory<V extends RegisterMvpView> implements Factory<RegisterPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private RegisterPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public RegisterPresenter<V> get() {
    // The providers are asked in the constructor's parameter order; whether their values are new
    // or shared depends on how each provider was built.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  /**
   * V is left open, so one factory class serves whatever RegisterMvpView subtype the caller names.
   */
  public static <V extends RegisterMvpView> RegisterPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new RegisterPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider,
        mCompositeDisposableProvider);
  }

  public static <V extends RegisterMvpView> RegisterPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new RegisterPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
