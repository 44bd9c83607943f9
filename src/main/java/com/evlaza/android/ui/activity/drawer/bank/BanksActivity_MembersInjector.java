/*
 * Fills the injected presenter fields of a BanksActivity from two providers. One presenter is
 * typed for the base activity and one for the bank screen. injectMembers sets the base presenter
 * through BaseActivity_MembersInjector first, then assigns the bank presenter, calling each
 * provider's get() once per injection.
 */
package com.evlaza.android.ui.activity.drawer.bank;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanksActivity_MembersInjector implements MembersInjector<BanksActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<BanksMvpPresenter<BanksMvpView>> mPresenterProvider2;

  public BanksActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<BanksMvpPresenter<BanksMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<BanksActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<BanksMvpPresenter<BanksMvpView>> mPresenterProvider2) {
    return new BanksActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(BanksActivity instance) {
    // Goes through the base injector because that presenter belongs to the base activity's
    // injection, not to this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.mPresenter = mPresenterProvider2.get();
  }

  /**
   * Sets only the bank presenter, from a value the caller already holds; no provider is consulted.
   */
  public static void injectMPresenter(
      BanksActivity instance,
      BanksMvpPresenter<BanksMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
