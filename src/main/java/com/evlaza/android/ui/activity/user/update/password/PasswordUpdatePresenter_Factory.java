/*
 * Builds PasswordUpdatePresenter instances from three providers. create stores the providers. Each
 * get() call pulls one value from every provider and passes them to newInstance, which calls the
 * constructor. newInstance can be called directly when the three dependencies are already at hand.
 * V only fixes the view type at compile time.
 */
package com.evlaza.android.ui.activity.user.update.password;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PasswordUpdatePresenter_Factory<V extends PasswordUpdateMvpView> implements Factory<PasswordUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private PasswordUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PasswordUpdatePresenter<V> get() {
    // Arguments follow the constructor's order: data manager, scheduler provider, disposable
    // container. A new presenter is built on every call.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PasswordUpdateMvpView> PasswordUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new PasswordUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends PasswordUpdateMvpView> PasswordUpdatePresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PasswordUpdatePresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
