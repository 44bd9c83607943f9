/*
 * Fills the presenter field of a BaseActivity from a Dagger Provider. create wraps the provider.
 * injectMembers asks the provider for a presenter on each call and passes it to injectMPresenter,
 * which writes it straight into the activity's mPresenter field. injectMPresenter can also be
 * called alone with a ready presenter.
 */
package com.evlaza.android.ui.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private BaseActivity_MembersInjector(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider) {
    return new BaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BaseActivity instance,
      BaseMvpPresenter<BaseMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
