/*
 * Creates FriendPresenter instances for injection. get pulls a DataManager, SchedulerProvider and
 * CompositeDisposable from the providers on every call and passes them to newInstance, which calls
 * the injected constructor. Whether those dependencies are shared depends on how the providers are
 * scoped. create is the public way to build the factory, since the constructor is private.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class FriendPresenter_Factory<V extends FriendMvpView> implements Factory<FriendPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private FriendPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FriendPresenter<V> get() {
    // Each call builds a new presenter; nothing is cached here.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends FriendMvpView> FriendPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FriendPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter from dependencies given directly, without going through the providers.
   */
  public static <V extends FriendMvpView> FriendPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new FriendPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
