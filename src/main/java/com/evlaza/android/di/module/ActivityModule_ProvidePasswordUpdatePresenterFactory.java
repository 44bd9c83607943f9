/*
 * Supplies the password-update presenter to Dagger under the PasswordUpdateMvpPresenter type.
 * get() takes a PasswordUpdatePresenter from the provider field and routes it through the module's
 * providePasswordUpdatePresenter. The static method of the same name does only that second step,
 * for a presenter passed in directly.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePasswordUpdatePresenterFactory implements Factory<PasswordUpdateMvpPresenter<PasswordUpdateMvpView>> {
  private final ActivityModule module;

  /**
   * Queried once per get() call, and the presenter it returns is not kept by this factory.
   */
  private final Provider<PasswordUpdatePresenter<PasswordUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvidePasswordUpdatePresenterFactory(ActivityModule module, Provider<PasswordUpdatePresenter<PasswordUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PasswordUpdateMvpPresenter<PasswordUpdateMvpView> get() {
    return providePasswordUpdatePresenter(module, presenterProvider.get());
  }

  /**
   * This is the only entry point for building the factory, since the constructor is private.
   */
  public static ActivityModule_ProvidePasswordUpdatePresenterFactory create(ActivityModule module, Provider<PasswordUpdatePresenter<PasswordUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePasswordUpdatePresenterFactory(module, presenterProvider);
  }

  public static PasswordUpdateMvpPresenter<PasswordUpdateMvpView> providePasswordUpdatePresenter(ActivityModule instance, PasswordUpdatePresenter<PasswordUpdateMvpView> presenterProvider) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordUpdatePresenter(presenterProvider));
  }
}
