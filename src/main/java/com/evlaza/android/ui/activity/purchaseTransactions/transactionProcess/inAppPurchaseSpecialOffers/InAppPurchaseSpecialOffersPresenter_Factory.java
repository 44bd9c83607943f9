/*
 * Builds InAppPurchaseSpecialOffersPresenter instances from providers of its three constructor
 * arguments. get() calls newInstance with one get() from each provider, and newInstance always
 * uses new, so every get() returns a separate presenter. newInstance can also be called directly
 * with arguments already in hand. The type parameter V only carries the view type through to the
 * presenter.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class InAppPurchaseSpecialOffersPresenter_Factory<V extends InAppPurchaseSpecialOffersMvpView> implements Factory<InAppPurchaseSpecialOffersPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private; instances are obtained through create.
   */
  private InAppPurchaseSpecialOffersPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Reads the providers on every call, so each presenter receives whatever each provider returns
   * at that moment.
   */
  @Override
  public InAppPurchaseSpecialOffersPresenter<V> get() {
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends InAppPurchaseSpecialOffersMvpView> InAppPurchaseSpecialOffersPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new InAppPurchaseSpecialOffersPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends InAppPurchaseSpecialOffersMvpView> InAppPurchaseSpecialOffersPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new InAppPurchaseSpecialOffersPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
