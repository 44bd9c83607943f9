/*
 * Adapts ActivityModule.provideInAppPurchasedPresenter into a Dagger Factory for
 * InAppOrderSuccessMvpPresenter. Each get() resolves an InAppOrderSuccessPresenter through
 * presenterProvider and routes it, with the held module, through the static helper that calls the
 * module and rejects null. The factory keeps no result between calls, so whether callers share one
 * presenter is decided by the provider and the module, not here.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> from ActivityModule, built from
 * the InAppOrderSuccessPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideInAppPurchasedPresenterFactory implements Factory<InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView>> {
  private final ActivityModule module;

  private final Provider<InAppOrderSuccessPresenter<InAppOrderSuccessMvpView>> presenterProvider;

  /**
   * Stores both arguments without checking them, so a null module or provider only shows up as an
   * exception on the first get().
   */
  private ActivityModule_ProvideInAppPurchasedPresenterFactory(ActivityModule module, Provider<InAppOrderSuccessPresenter<InAppOrderSuccessMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> get() {
    return provideInAppPurchasedPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideInAppPurchasedPresenterFactory create(ActivityModule module, Provider<InAppOrderSuccessPresenter<InAppOrderSuccessMvpView>> presenterProvider) {
    return new ActivityModule_ProvideInAppPurchasedPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> provideInAppPurchasedPresenter(ActivityModule instance, InAppOrderSuccessPresenter<InAppOrderSuccessMvpView> presenterProvider) {
    // The module's result is returned as is once it passes the null check, so any narrowing from
    // the concrete presenter to the Mvp interface happens in the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppPurchasedPresenter(presenterProvider));
  }
}
