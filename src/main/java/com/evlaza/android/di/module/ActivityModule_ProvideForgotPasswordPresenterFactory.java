/*
 * Bridges one ActivityModule method to Dagger's Factory contract: each get() pulls a
 * ForgotPasswordPresenter from presenterProvider, gives it to the module and returns the module's
 * non-null result as the MVP presenter type. The factory holds no result, so repeated get() calls
 * run the whole path again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpPresenter;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpView;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ForgotPasswordMvpPresenter<ForgotPasswordMvpView> from ActivityModule, built from the
 * ForgotPasswordPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> {
  /**
   * The one module instance serves every get(), so state inside it is shared.
   */
  private final ActivityModule module;

  private final Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider;

  private ActivityModule_ProvideForgotPasswordPresenterFactory(ActivityModule module, Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgotPasswordMvpPresenter<ForgotPasswordMvpView> get() {
    // presenterProvider.get() is evaluated before the module method; if it throws, the module is
    // not called.
    return provideForgotPasswordPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideForgotPasswordPresenterFactory create(ActivityModule module, Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> presenterProvider) {
    // The constructor is private, so this is the only way to build the factory; nothing is
    // resolved until get().
    return new ActivityModule_ProvideForgotPasswordPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static ForgotPasswordMvpPresenter<ForgotPasswordMvpView> provideForgotPasswordPresenter(ActivityModule instance, ForgotPasswordPresenter<ForgotPasswordMvpView> presenterProvider) {
    // The presenterProvider parameter is a resolved presenter, not a Provider; a null module
    // result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotPasswordPresenter(presenterProvider));
  }
}
