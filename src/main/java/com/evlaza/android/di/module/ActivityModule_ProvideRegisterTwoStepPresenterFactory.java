/*
 * Provides the second registration step's presenter interface from ActivityModule as a Dagger
 * Factory. get() obtains a RegisterTwoStepPresenter via presenterProvider and sends it through the
 * static provideRegisterTwoStepPresenter, which invokes the module and rejects null. The static
 * method depends on nothing but its arguments, so it works without a factory instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpView;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> from ActivityModule, built from the
 * RegisterTwoStepPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideRegisterTwoStepPresenterFactory implements Factory<RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView>> {
  /**
   * The module whose provideRegisterTwoStepPresenter method every get() calls; it is never
   * replaced after construction.
   */
  private final ActivityModule module;

  private final Provider<RegisterTwoStepPresenter<RegisterTwoStepMvpView>> presenterProvider;

  private ActivityModule_ProvideRegisterTwoStepPresenterFactory(ActivityModule module, Provider<RegisterTwoStepPresenter<RegisterTwoStepMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> get() {
    // The provider is asked first, once per call, and its result goes straight into the module
    // method without being kept.
    return provideRegisterTwoStepPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRegisterTwoStepPresenterFactory create(ActivityModule module, Provider<RegisterTwoStepPresenter<RegisterTwoStepMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterTwoStepPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> provideRegisterTwoStepPresenter(ActivityModule instance, RegisterTwoStepPresenter<RegisterTwoStepMvpView> presenterProvider) {
    // A non-null result is returned unchanged, typed as the Mvp interface.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterTwoStepPresenter(presenterProvider));
  }
}
