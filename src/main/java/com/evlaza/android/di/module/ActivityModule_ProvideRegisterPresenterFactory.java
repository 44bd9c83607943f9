/*
 * Turns ActivityModule.provideRegisterPresenter into a Dagger Factory. get() takes a
 * RegisterPresenter from presenterProvider and passes it, with the module, to the static
 * provideRegisterPresenter, which calls the module and throws instead of returning null. Because
 * the factory holds only the module and the provider, it repeats this chain on every get().
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.auth.register.RegisterMvpPresenter;
import com.evlaza.android.ui.activity.auth.register.RegisterMvpView;
import com.evlaza.android.ui.activity.auth.register.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RegisterMvpPresenter<RegisterMvpView> from ActivityModule, built from the
 * RegisterPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideRegisterPresenterFactory implements Factory<RegisterMvpPresenter<RegisterMvpView>> {
  private final ActivityModule module;

  /**
   * Not called in the constructor, so building the factory does not build the presenter.
   */
  private final Provider<RegisterPresenter<RegisterMvpView>> presenterProvider;

  private ActivityModule_ProvideRegisterPresenterFactory(ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterMvpPresenter<RegisterMvpView> get() {
    return provideRegisterPresenter(module, presenterProvider.get());
  }

  /**
   * Each call gives a new factory, but two factories created from the same module and provider
   * still share those two objects.
   */
  public static ActivityModule_ProvideRegisterPresenterFactory create(ActivityModule module, Provider<RegisterPresenter<RegisterMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static RegisterMvpPresenter<RegisterMvpView> provideRegisterPresenter(ActivityModule instance, RegisterPresenter<RegisterMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterPresenter(presenterProvider));
  }
}
