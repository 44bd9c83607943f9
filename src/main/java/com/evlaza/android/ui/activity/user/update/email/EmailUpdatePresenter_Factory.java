/*
 * Dagger factory that builds a new email update presenter on each get call, pulling the data
 * manager, scheduler provider and disposable container from their providers. The static create
 * binds a set of providers to a factory. The static newInstance performs the same construction
 * from plain values.
 */
package com.evlaza.android.ui.activity.user.update.email;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmailUpdatePresenter_Factory<V extends EmailUpdateMvpView> implements Factory<EmailUpdatePresenter<V>> {
  /**
   * Each provider is queried on every get call, so whether instances are shared is decided by the
   * providers, not by this class.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public EmailUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public EmailUpdatePresenter<V> get() {
    // Delegates to newInstance, so both paths build the presenter the same way.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends EmailUpdateMvpView> EmailUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new EmailUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends EmailUpdateMvpView> EmailUpdatePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // The type argument is only checked at compile time, so one construction serves any view type
    // that extends the email view.
    return new EmailUpdatePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
