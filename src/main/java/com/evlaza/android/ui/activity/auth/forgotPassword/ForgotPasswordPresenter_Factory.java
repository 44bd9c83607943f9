/*
 * Dagger factory that holds providers for the data manager, scheduler provider and composite
 * disposable, and builds a ForgotPasswordPresenter from their current values.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ForgotPasswordPresenter_Factory<V extends ForgotPasswordMvpView> implements Factory<ForgotPasswordPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private ForgotPasswordPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public ForgotPasswordPresenter<V> get() {
    // Each get() asks every provider again and constructs a new presenter, so any reuse depends on
    // how the component scopes this binding.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static <V extends ForgotPasswordMvpView> ForgotPasswordPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ForgotPasswordPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Lets a presenter be built from ready values without a factory; the caller picks the view type
   * V.
   */
  public static <V extends ForgotPasswordMvpView> ForgotPasswordPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new ForgotPasswordPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
