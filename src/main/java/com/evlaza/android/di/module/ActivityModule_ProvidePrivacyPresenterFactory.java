/*
 * Wraps ActivityModule.providePrivacyPresenter as a Dagger Factory. get() pulls a PrivacyPresenter
 * from presenterProvider and sends it, together with the stored module, through the static
 * providePrivacyPresenter, which calls the module and rejects a null result. The static method can
 * also be called directly with a presenter in hand, without a factory object.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpView;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PrivacyMvpPresenter<PrivacyMvpView> from ActivityModule, built from the PrivacyPresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvidePrivacyPresenterFactory implements Factory<PrivacyMvpPresenter<PrivacyMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted once per get() call; the factory never keeps the presenter itself.
   */
  private final Provider<PrivacyPresenter<PrivacyMvpView>> presenterProvider;

  private ActivityModule_ProvidePrivacyPresenterFactory(ActivityModule module, Provider<PrivacyPresenter<PrivacyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PrivacyMvpPresenter<PrivacyMvpView> get() {
    // The order of steps is fixed: the provider's value is computed first, then the module method
    // runs with it.
    return providePrivacyPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePrivacyPresenterFactory create(ActivityModule module, Provider<PrivacyPresenter<PrivacyMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePrivacyPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static PrivacyMvpPresenter<PrivacyMvpView> providePrivacyPresenter(ActivityModule instance, PrivacyPresenter<PrivacyMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivacyPresenter(presenterProvider));
  }
}
