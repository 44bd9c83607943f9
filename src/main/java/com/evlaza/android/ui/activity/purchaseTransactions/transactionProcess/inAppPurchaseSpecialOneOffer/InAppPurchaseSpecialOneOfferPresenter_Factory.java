/*
 * Builds presenters from three providers. Each get call asks every provider again and constructs a
 * new presenter, so this factory caches no instance. create wraps the providers, and newInstance
 * builds a presenter directly from given values.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The type parameter lets one factory class serve any view type that extends the offer view
 * contract.
 */
public final class InAppPurchaseSpecialOneOfferPresenter_Factory<V extends InAppPurchaseSpecialOneOfferMvpView> implements Factory<InAppPurchaseSpecialOneOfferPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private InAppPurchaseSpecialOneOfferPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public InAppPurchaseSpecialOneOfferPresenter<V> get() {
    // Every call yields a fresh presenter; any sharing of instances would have to come from the
    // providers or the component that uses this factory.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends InAppPurchaseSpecialOneOfferMvpView> InAppPurchaseSpecialOneOfferPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new InAppPurchaseSpecialOneOfferPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends InAppPurchaseSpecialOneOfferMvpView> InAppPurchaseSpecialOneOfferPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new InAppPurchaseSpecialOneOfferPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
