/*
 * Supplies the single special-offer purchase presenter to Dagger through the module's
 * providePayInAppDiscountedTokenPresenter. get() runs two steps in order: it asks
 * presenterProvider for an InAppPurchaseSpecialOneOfferPresenter, then hands that object to the
 * module method and returns the result typed as InAppPurchaseSpecialOneOfferMvpPresenter. The
 * static method repeats only the second step, for callers that already hold a presenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory implements Factory<InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted on every get(). Whether it yields a new or reused presenter is up to that provider.
   */
  private final Provider<InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView>> presenterProvider;

  private ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory(ActivityModule module, Provider<InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView> get() {
    return providePayInAppDiscountedTokenPresenter(module, presenterProvider.get());
  }

  /**
   * Stores the module and provider without calling either.
   */
  public static ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory create(ActivityModule module, Provider<InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory(module, presenterProvider);
  }

  public static InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView> providePayInAppDiscountedTokenPresenter(ActivityModule instance, InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView> presenterProvider) {
    // Throws NullPointerException if the module returns null, so injected fields never receive
    // null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providePayInAppDiscountedTokenPresenter(presenterProvider));
  }
}
