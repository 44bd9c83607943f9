/*
 * Builds FriendPresenter instances for dependency injection from three providers. get() pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable from its providers and passes them
 * through newInstance, so every call yields a new presenter. The constructor is private, so
 * create() is the way to obtain a factory. newInstance lets callers build a presenter directly
 * from values they already hold.
 */
package com.evlaza.android.ui.fragment.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class FriendPresenter_Factory<V extends FriendMvpView>
	implements Factory<FriendPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private FriendPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public FriendPresenter<V> get() {
    // The providers are read at call time, not at construction, so each presenter receives
    // whatever its providers return at that moment.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends FriendMvpView> FriendPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new FriendPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends FriendMvpView> FriendPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new FriendPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
