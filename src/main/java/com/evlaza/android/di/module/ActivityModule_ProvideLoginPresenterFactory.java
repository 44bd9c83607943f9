/*
 * Binds the login screen's presenter interface through ActivityModule. get() obtains a
 * LoginPresenter from presenterProvider and hands it to provideLoginPresenter, which invokes the
 * module and checks for null. No value is cached, so each get() repeats the lookup and the module
 * call.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.auth.login.LoginMvpPresenter;
import com.evlaza.android.ui.activity.auth.login.LoginMvpView;
import com.evlaza.android.ui.activity.auth.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LoginMvpPresenter<LoginMvpView> from ActivityModule, built from the LoginPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<LoginMvpPresenter<LoginMvpView>> {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginMvpView>> presenterProvider;

  private ActivityModule_ProvideLoginPresenterFactory(ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView> get() {
    return provideLoginPresenter(module, presenterProvider.get());
  }

  /**
   * Each call builds a separate factory that holds its own references to the module and provider
   * it was given.
   */
  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module, Provider<LoginPresenter<LoginMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static LoginMvpPresenter<LoginMvpView> provideLoginPresenter(ActivityModule instance, LoginPresenter<LoginMvpView> presenterProvider) {
    // The argument named presenterProvider is an already resolved presenter, not a Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(presenterProvider));
  }
}
