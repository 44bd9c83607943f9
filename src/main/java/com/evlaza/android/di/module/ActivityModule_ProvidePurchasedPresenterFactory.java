/*
 * Adapts ActivityModule.providePurchasedPresenter into a Dagger Factory for
 * subsOrderSuccessMvpPresenter typed to SubsOrderSuccessMvpView. Each get() fetches a
 * subsOrderSuccessPresenter from presenterProvider and routes it, with the held module, through
 * the static providePurchasedPresenter, which calls the module and refuses null. The factory
 * caches nothing, so whether injections share a presenter depends on the provider and the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> from ActivityModule, built from
 * the subsOrderSuccessPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvidePurchasedPresenterFactory implements Factory<subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView>> {
  private final ActivityModule module;

  /**
   * Kept as a Provider rather than a presenter, so the lookup waits until get() and runs again on
   * every call.
   */
  private final Provider<subsOrderSuccessPresenter<SubsOrderSuccessMvpView>> presenterProvider;

  private ActivityModule_ProvidePurchasedPresenterFactory(ActivityModule module, Provider<subsOrderSuccessPresenter<SubsOrderSuccessMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> get() {
    return providePurchasedPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePurchasedPresenterFactory create(ActivityModule module, Provider<subsOrderSuccessPresenter<SubsOrderSuccessMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePurchasedPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> providePurchasedPresenter(ActivityModule instance, subsOrderSuccessPresenter<SubsOrderSuccessMvpView> presenterProvider) {
    // The returned object is exactly what the module method produced; the null check adds no
    // copying or wrapping.
    return Preconditions.checkNotNullFromProvides(instance.providePurchasedPresenter(presenterProvider));
  }
}
