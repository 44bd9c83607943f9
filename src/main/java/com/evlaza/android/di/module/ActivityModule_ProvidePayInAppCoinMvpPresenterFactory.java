/*
 * Supplies the in-app coin payment presenter: each get() takes a PayInAppCoinPresenter from
 * presenterProvider, hands it to ActivityModule.providePayInAppCoinMvpPresenter and returns it
 * typed as PayInAppCoinMvpPresenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.payInAppCoin.PayInAppCoinMvpPresenter;
import com.evlaza.android.ui.activity.drawer.payInAppCoin.PayInAppCoinMvpView;
import com.evlaza.android.ui.activity.drawer.payInAppCoin.PayInAppCoinPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePayInAppCoinMvpPresenterFactory implements Factory<PayInAppCoinMvpPresenter<PayInAppCoinMvpView>> {
  private final ActivityModule module;

  private final Provider<PayInAppCoinPresenter<PayInAppCoinMvpView>> presenterProvider;

  public ActivityModule_ProvidePayInAppCoinMvpPresenterFactory(ActivityModule module,
      Provider<PayInAppCoinPresenter<PayInAppCoinMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PayInAppCoinMvpPresenter<PayInAppCoinMvpView> get() {
    // Goes back to presenterProvider on each call; whether the same presenter is reused is up to
    // that provider's scope.
    return providePayInAppCoinMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePayInAppCoinMvpPresenterFactory create(ActivityModule module,
      Provider<PayInAppCoinPresenter<PayInAppCoinMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePayInAppCoinMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * Can be called directly with a module and a presenter, bypassing the provider.
   */
  public static PayInAppCoinMvpPresenter<PayInAppCoinMvpView> providePayInAppCoinMvpPresenter(ActivityModule instance,
      PayInAppCoinPresenter<PayInAppCoinMvpView> presenter) {
    // Throws NullPointerException if the module method returns null, so a null presenter never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePayInAppCoinMvpPresenter(presenter));
  }
}
