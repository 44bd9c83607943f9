/*
 * Bridges one ActivityModule method to Dagger's Factory contract: each get() takes an
 * AccountsUpdatePresenter from presenterProvider, gives it to the module and returns the module's
 * non-null result as the MVP presenter type. The factory stores no result, so repeated get() calls
 * repeat the whole path.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AccountsUpdateMvpPresenter<AccountsUpdateMvpView> from ActivityModule, built from the
 * AccountsUpdatePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideAccountsUpdatePresenterFactory implements Factory<AccountsUpdateMvpPresenter<AccountsUpdateMvpView>> {
  /**
   * One module instance serves every get(), so any state inside it is shared.
   */
  private final ActivityModule module;

  private final Provider<AccountsUpdatePresenter<AccountsUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvideAccountsUpdatePresenterFactory(ActivityModule module, Provider<AccountsUpdatePresenter<AccountsUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AccountsUpdateMvpPresenter<AccountsUpdateMvpView> get() {
    // presenterProvider.get() is evaluated before the module method; if it throws, the module is
    // not called.
    return provideAccountsUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAccountsUpdatePresenterFactory create(ActivityModule module, Provider<AccountsUpdatePresenter<AccountsUpdateMvpView>> presenterProvider) {
    // The constructor is private, so this is the only way to build the factory; nothing is
    // resolved until get().
    return new ActivityModule_ProvideAccountsUpdatePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static AccountsUpdateMvpPresenter<AccountsUpdateMvpView> provideAccountsUpdatePresenter(ActivityModule instance, AccountsUpdatePresenter<AccountsUpdateMvpView> presenterProvider) {
    // The presenterProvider parameter is a resolved presenter; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsUpdatePresenter(presenterProvider));
  }
}
