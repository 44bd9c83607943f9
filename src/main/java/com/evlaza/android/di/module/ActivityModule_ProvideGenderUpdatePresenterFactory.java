/*
 * Turns one ActivityModule method into a Dagger Factory for the gender-update presenter interface.
 * get() asks presenterProvider for a GenderUpdatePresenter, then passes it with the stored module
 * to the static provideGenderUpdatePresenter, which calls the module and checks the result for
 * null. Nothing is cached, so repeated get() calls repeat both steps.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GenderUpdateMvpPresenter<GenderUpdateMvpView> from ActivityModule, built from the
 * GenderUpdatePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideGenderUpdatePresenterFactory implements Factory<GenderUpdateMvpPresenter<GenderUpdateMvpView>> {
  private final ActivityModule module;

  /**
   * Read only inside get(), not in the constructor, so the presenter is resolved when something is
   * injected rather than when the factory is built.
   */
  private final Provider<GenderUpdatePresenter<GenderUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvideGenderUpdatePresenterFactory(ActivityModule module, Provider<GenderUpdatePresenter<GenderUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GenderUpdateMvpPresenter<GenderUpdateMvpView> get() {
    // The provider is called before the module method, so if it throws, the module is never
    // reached.
    return provideGenderUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideGenderUpdatePresenterFactory create(ActivityModule module, Provider<GenderUpdatePresenter<GenderUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGenderUpdatePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static GenderUpdateMvpPresenter<GenderUpdateMvpView> provideGenderUpdatePresenter(ActivityModule instance, GenderUpdatePresenter<GenderUpdateMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenderUpdatePresenter(presenterProvider));
  }
}
