/*
 * Fills a LoginActivity's injected fields in two steps: first the base presenter through
 * BaseActivity_MembersInjector, then the login presenter through its own injectMPresenter. Both
 * providers are held from create(), and each is asked for a value at every injectMembers call.
 */
package com.evlaza.android.ui.activity.auth.login;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<LoginMvpPresenter<LoginMvpView>> mLoginPresenterProvider;

  private LoginActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<LoginMvpPresenter<LoginMvpView>> mLoginPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<LoginMvpPresenter<LoginMvpView>> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Two separate presenter values are injected: one from mPresenterProvider through the base
    // injector, and one from mLoginPresenterProvider assigned on the next line.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mLoginPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(LoginActivity instance,
      LoginMvpPresenter<LoginMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
