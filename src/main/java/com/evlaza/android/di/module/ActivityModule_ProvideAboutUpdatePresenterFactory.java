/*
 * Supplies the about-update presenter for Dagger: get takes an AboutUpdatePresenter from
 * presenterProvider, hands it to ActivityModule's provideAboutUpdatePresenter, and returns the
 * result typed as the MvpPresenter interface. Nothing is cached here, so each get call asks the
 * provider again and calls the module again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AboutUpdateMvpPresenter<AboutUpdateMvpView> from ActivityModule, built from the
 * AboutUpdatePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideAboutUpdatePresenterFactory implements Factory<AboutUpdateMvpPresenter<AboutUpdateMvpView>> {
  private final ActivityModule module;

  /**
   * Yields the concrete presenter that the module method turns into the interface type.
   */
  private final Provider<AboutUpdatePresenter<AboutUpdateMvpView>> presenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private ActivityModule_ProvideAboutUpdatePresenterFactory(ActivityModule module, Provider<AboutUpdatePresenter<AboutUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Runs the provider, then the module method, in that order; what gets injected is the module
   * method's return value.
   */
  @Override
  public AboutUpdateMvpPresenter<AboutUpdateMvpView> get() {
    return provideAboutUpdatePresenter(module, presenterProvider.get());
  }

  /**
   * Stores the module and provider without calling either; work happens only when get runs.
   */
  public static ActivityModule_ProvideAboutUpdatePresenterFactory create(ActivityModule module, Provider<AboutUpdatePresenter<AboutUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAboutUpdatePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static AboutUpdateMvpPresenter<AboutUpdateMvpView> provideAboutUpdatePresenter(ActivityModule instance, AboutUpdatePresenter<AboutUpdateMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutUpdatePresenter(presenterProvider));
  }
}
