/*
 * Creates UserPolicyPresenter objects for injection. create keeps the three providers as given,
 * and each get call pulls one value from every provider and hands them to newInstance. Repeated
 * gets therefore yield separate presenters built over whatever the providers return. newInstance
 * is the direct path when the three dependencies are already at hand.
 */
package com.evlaza.android.ui.activity.drawer.userPolicy;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UserPolicyPresenter_Factory<V extends UserPolicyMvpView> implements Factory<UserPolicyPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * The private constructor leaves create as the only way to build a factory.
   */
  private UserPolicyPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public UserPolicyPresenter<V> get() {
    // Argument order must match the presenter constructor: data manager, schedulers, composite
    // disposable.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends UserPolicyMvpView> UserPolicyPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new UserPolicyPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends UserPolicyMvpView> UserPolicyPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new UserPolicyPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
