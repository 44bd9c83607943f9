/*
 * Provides the in-app special-offers presenter to Dagger through the module method named
 * providePayInAppAllDiscountedTokenPresenter. On get(), the factory takes an
 * InAppPurchaseSpecialOffersPresenter from presenterProvider and passes it to that module method.
 * It returns the result as InAppPurchaseSpecialOffersMvpPresenter. The module and provider are
 * fixed when create() builds the factory and never change afterwards, since both fields are final.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory implements Factory<InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved on demand inside get() rather than at construction, so building the factory does not
   * build a presenter.
   */
  private final Provider<InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView>> presenterProvider;

  private ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory(ActivityModule module, Provider<InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView> get() {
    return providePayInAppAllDiscountedTokenPresenter(module, presenterProvider.get());
  }

  /**
   * Use this in place of the private constructor.
   */
  public static ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory create(ActivityModule module, Provider<InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory(module, presenterProvider);
  }

  public static InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView> providePayInAppAllDiscountedTokenPresenter(ActivityModule instance, InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView> presenterProvider) {
    // The module's return value is checked, and null causes a NullPointerException instead of an
    // empty injection.
    return Preconditions.checkNotNullFromProvides(instance.providePayInAppAllDiscountedTokenPresenter(presenterProvider));
  }
}
