/*
 * Fills the injected presenter fields of an AccountsUpdateActivity from two providers.
 * injectMembers asks each provider once: it gives the first value to BaseActivity_MembersInjector
 * for the base-class field, then writes the accounts-specific presenter into the activity's own
 * mPresenter. The constructor is private, so create is the only way to get an instance.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountsUpdateActivity_MembersInjector implements MembersInjector<AccountsUpdateActivity> {
  /**
   * Source of the presenter that is handed to the BaseActivity injector.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Source of the accounts-screen presenter that is written to AccountsUpdateActivity.mPresenter.
   */
  private final Provider<AccountsUpdateMvpPresenter<AccountsUpdateMvpView>> mPresenterProvider2;

  private AccountsUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AccountsUpdateMvpPresenter<AccountsUpdateMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<AccountsUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AccountsUpdateMvpPresenter<AccountsUpdateMvpView>> mPresenterProvider2) {
    return new AccountsUpdateActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(AccountsUpdateActivity instance) {
    // The base-class field is set first and the subclass field on the next line.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * A direct field write, so mPresenter in the activity must be at least package-visible.
   */
  public static void injectMPresenter(AccountsUpdateActivity instance,
      AccountsUpdateMvpPresenter<AccountsUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
