/*
 * Provides the subscription purchase presenter as SubsPurchaseMvpPresenter, using the module
 * method providePayPresenter. get() takes a SubsPurchasePresenter from the injected provider,
 * passes it through that module method and returns the null-checked result.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePayPresenterFactory implements Factory<SubsPurchaseMvpPresenter<SubsPurchaseMvpView>> {
  private final ActivityModule module;

  /**
   * Read only inside get(), once per call, so the factory itself keeps no presenter.
   */
  private final Provider<SubsPurchasePresenter<SubsPurchaseMvpView>> presenterProvider;

  private ActivityModule_ProvidePayPresenterFactory(ActivityModule module, Provider<SubsPurchasePresenter<SubsPurchaseMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubsPurchaseMvpPresenter<SubsPurchaseMvpView> get() {
    // The provider is called before the module method because its result is that method's
    // argument.
    return providePayPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePayPresenterFactory create(ActivityModule module, Provider<SubsPurchasePresenter<SubsPurchaseMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePayPresenterFactory(module, presenterProvider);
  }

  public static SubsPurchaseMvpPresenter<SubsPurchaseMvpView> providePayPresenter(ActivityModule instance, SubsPurchasePresenter<SubsPurchaseMvpView> presenterProvider) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePayPresenter(presenterProvider));
  }
}
