/*
 * Builds PurchasedPresenter instances for Dagger from three providers. The factory holds the
 * providers, so each get call reads a value from each of them and passes the values to the
 * presenter's injected constructor. create wraps the providers in a new factory. newInstance takes
 * ready values and calls the same constructor that get reaches.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasedPresenter_Factory<V extends PurchasedMvpView> implements Factory<PurchasedPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public PurchasedPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PurchasedPresenter<V> get() {
    // Values are read in constructor order: data manager, scheduler provider, composite
    // disposable.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PurchasedMvpView> PurchasedPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new PurchasedPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends PurchasedMvpView> PurchasedPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new PurchasedPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
