/*
 * Supplies the Banks screen presenter: get() takes a BanksPresenter from presenterProvider, hands
 * it to ActivityModule.provideBanksPresenter and returns the result as a BanksMvpPresenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.bank.BanksMvpPresenter;
import com.evlaza.android.ui.activity.drawer.bank.BanksMvpView;
import com.evlaza.android.ui.activity.drawer.bank.BanksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBanksPresenterFactory implements Factory<BanksMvpPresenter<BanksMvpView>> {
  private final ActivityModule module;

  private final Provider<BanksPresenter<BanksMvpView>> presenterProvider;

  public ActivityModule_ProvideBanksPresenterFactory(ActivityModule module, Provider<BanksPresenter<BanksMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BanksMvpPresenter<BanksMvpView> get() {
    // Calls presenterProvider.get() each time, so instance sharing is decided by that provider's
    // scope.
    return provideBanksPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBanksPresenterFactory create(ActivityModule module, Provider<BanksPresenter<BanksMvpView>> presenterProvider) {
    return new ActivityModule_ProvideBanksPresenterFactory(module, presenterProvider);
  }

  public static BanksMvpPresenter<BanksMvpView> provideBanksPresenter(ActivityModule instance, BanksPresenter<BanksMvpView> presenter) {
    // Usable without a factory object when the module and presenter are already at hand; a null
    // result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBanksPresenter(presenter));
  }
}
