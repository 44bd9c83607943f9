/*
 * create() keeps the module and a Provider of the concrete SplashPresenter. Every get() takes a
 * presenter from that Provider and sends it through the static provideSplashPresenter, where the
 * module method returns it as the interface type and the result is null-checked. Nothing is cached
 * here, so whether calls share a presenter depends on presenterProvider and the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.splash.SplashMvpPresenter;
import com.evlaza.android.ui.activity.splash.SplashMvpView;
import com.evlaza.android.ui.activity.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SplashMvpPresenter<SplashMvpView> from ActivityModule, built from the SplashPresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
  private final ActivityModule module;

  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  private ActivityModule_ProvideSplashPresenterFactory(ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView> get() {
    // The Provider is resolved before the module is called, so the module always receives a
    // finished presenter.
    return provideSplashPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(ActivityModule module, Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static SplashMvpPresenter<SplashMvpView> provideSplashPresenter(ActivityModule instance, SplashPresenter<SplashMvpView> presenterProvider) {
    // The parameter named presenterProvider holds the resolved presenter, not a Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(presenterProvider));
  }
}
