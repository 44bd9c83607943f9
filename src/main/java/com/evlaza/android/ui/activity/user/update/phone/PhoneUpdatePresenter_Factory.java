/*
 * Dagger Factory that builds a new PhoneUpdatePresenter on each get call from a DataManager,
 * SchedulerProvider and CompositeDisposable pulled from the three providers it holds. create wraps
 * the providers, and newInstance is the static path that takes dependencies already in hand and
 * calls the injected constructor directly.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PhoneUpdatePresenter_Factory<V extends PhoneUpdateMvpView> implements Factory<PhoneUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private, so instances come only from create.
   */
  private PhoneUpdatePresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PhoneUpdatePresenter<V> get() {
    // Every call asks each provider again, so whether two presenters share a dependency depends on
    // that provider's scoping, not on this class.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PhoneUpdateMvpView> PhoneUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new PhoneUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends PhoneUpdateMvpView> PhoneUpdatePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new PhoneUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
