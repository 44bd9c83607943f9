/*
 * create() keeps the module and a Provider of the concrete RegisterZeroStepPresenter. Each get()
 * draws a presenter from that Provider and hands it to the static
 * provideRegisterZeroStepPresenter, where the module method returns it as the interface type and
 * the result is null-checked. The factory caches nothing, so whether two get() calls share a
 * presenter depends on presenterProvider and the module, not on this class.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpView;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> from ActivityModule, built from
 * the RegisterZeroStepPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideRegisterZeroStepPresenterFactory implements Factory<RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView>> {
  /**
   * The module whose provideRegisterZeroStepPresenter does the actual binding; it is the same
   * object for every get().
   */
  private final ActivityModule module;

  private final Provider<RegisterZeroStepPresenter<RegisterZeroStepMvpView>> presenterProvider;

  private ActivityModule_ProvideRegisterZeroStepPresenterFactory(ActivityModule module, Provider<RegisterZeroStepPresenter<RegisterZeroStepMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> get() {
    return provideRegisterZeroStepPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRegisterZeroStepPresenterFactory create(ActivityModule module, Provider<RegisterZeroStepPresenter<RegisterZeroStepMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterZeroStepPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> provideRegisterZeroStepPresenter(ActivityModule instance, RegisterZeroStepPresenter<RegisterZeroStepMvpView> presenterProvider) {
    // The argument named presenterProvider is already a resolved presenter, not a Provider, so
    // this method can be called directly without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterZeroStepPresenter(presenterProvider));
  }
}
