/*
 * Builds InAppPurchasePresenter instances for dependency injection. Each get() pulls one value
 * from each of three providers and passes them to the constructor. create wraps providers in a
 * factory, while newInstance builds a presenter from ready values. The factory keeps no presenter,
 * so every get() returns a new one; whether the dependencies are shared depends on the providers.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class InAppPurchasePresenter_Factory<V extends InAppPurchaseMvpView> implements Factory<InAppPurchasePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private InAppPurchasePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public InAppPurchasePresenter<V> get() {
    // Provider values are passed in constructor order: data manager, scheduler provider, composite
    // disposable.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends InAppPurchaseMvpView> InAppPurchasePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new InAppPurchasePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends InAppPurchaseMvpView> InAppPurchasePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new InAppPurchasePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
