/*
 * Serves the first registration step's presenter interface through ActivityModule. get() draws a
 * RegisterOneStepPresenter from presenterProvider, then the static provideRegisterOneStepPresenter
 * feeds it to the module and checks what comes back for null. No instance is stored between calls,
 * so each get() goes through the provider and the module again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpView;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RegisterOneStepMvpPresenter<RegisterOneStepMvpView> from ActivityModule, built from the
 * RegisterOneStepPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideRegisterOneStepPresenterFactory implements Factory<RegisterOneStepMvpPresenter<RegisterOneStepMvpView>> {
  private final ActivityModule module;

  private final Provider<RegisterOneStepPresenter<RegisterOneStepMvpView>> presenterProvider;

  /**
   * Stores the references as given, so a null here stays hidden until get() dereferences it.
   */
  private ActivityModule_ProvideRegisterOneStepPresenterFactory(ActivityModule module, Provider<RegisterOneStepPresenter<RegisterOneStepMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterOneStepMvpPresenter<RegisterOneStepMvpView> get() {
    // If presenterProvider.get() throws, the module method is never invoked and the exception
    // reaches the caller of get().
    return provideRegisterOneStepPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideRegisterOneStepPresenterFactory create(ActivityModule module, Provider<RegisterOneStepPresenter<RegisterOneStepMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterOneStepPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static RegisterOneStepMvpPresenter<RegisterOneStepMvpView> provideRegisterOneStepPresenter(ActivityModule instance, RegisterOneStepPresenter<RegisterOneStepMvpView> presenterProvider) {
    // The parameter presenterProvider holds a resolved presenter despite its name.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterOneStepPresenter(presenterProvider));
  }
}
