/*
 * Supplies the in-app purchase presenter under its InAppPurchaseMvpPresenter interface through the
 * module's providePayInAppTokenPresenter. get() obtains an InAppPurchasePresenter from
 * presenterProvider and passes it to that module method. The static method of the same name
 * performs only that last call.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePayInAppTokenPresenterFactory implements Factory<InAppPurchaseMvpPresenter<InAppPurchaseMvpView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter. It is read once per get() and not held afterwards.
   */
  private final Provider<InAppPurchasePresenter<InAppPurchaseMvpView>> presenterProvider;

  private ActivityModule_ProvidePayInAppTokenPresenterFactory(ActivityModule module, Provider<InAppPurchasePresenter<InAppPurchaseMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InAppPurchaseMvpPresenter<InAppPurchaseMvpView> get() {
    return providePayInAppTokenPresenter(module, presenterProvider.get());
  }

  /**
   * Building the factory creates no presenter; that waits until get() runs.
   */
  public static ActivityModule_ProvidePayInAppTokenPresenterFactory create(ActivityModule module, Provider<InAppPurchasePresenter<InAppPurchaseMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePayInAppTokenPresenterFactory(module, presenterProvider);
  }

  public static InAppPurchaseMvpPresenter<InAppPurchaseMvpView> providePayInAppTokenPresenter(ActivityModule instance, InAppPurchasePresenter<InAppPurchaseMvpView> presenterProvider) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePayInAppTokenPresenter(presenterProvider));
  }
}
