/*
 * Dagger factory that builds a BlockPresenter from three providers. create only stores the
 * providers, and get asks each of them for a value and passes the three values to newInstance.
 * newInstance calls the BlockPresenter constructor with the data manager, scheduler provider and
 * composite disposable, in that order.
 */
package com.evlaza.android.ui.activity.user.block;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BlockPresenter_Factory<V extends BlockMvpView> implements Factory<BlockPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private BlockPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * The providers are queried on every call, so each get builds a new presenter. Whether its
   * dependencies are shared depends on how those providers are bound.
   */
  @Override
  public BlockPresenter<V> get() {
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends BlockMvpView> BlockPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new BlockPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a presenter without
   * providers. The caller alone fixes the type parameter V.
   */
  public static <V extends BlockMvpView> BlockPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new BlockPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
