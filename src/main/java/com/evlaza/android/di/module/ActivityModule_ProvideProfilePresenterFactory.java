/*
 * Exposes ActivityModule.provideProfilePresenter as a Dagger Factory for the profile presenter
 * interface. get() resolves a ProfilePresenter via presenterProvider and passes it with the module
 * to provideProfilePresenter, which calls the module and throws on null. The factory keeps only
 * its two constructor arguments, so repeated get() calls repeat the whole chain.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.profile.ProfileMvpPresenter;
import com.evlaza.android.ui.activity.user.profile.ProfileMvpView;
import com.evlaza.android.ui.activity.user.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ProfileMvpPresenter<ProfileMvpView> from ActivityModule, built from the ProfilePresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideProfilePresenterFactory implements Factory<ProfileMvpPresenter<ProfileMvpView>> {
  private final ActivityModule module;

  private final Provider<ProfilePresenter<ProfileMvpView>> presenterProvider;

  /**
   * Private, so the only way to build one is create(); neither argument is checked for null here.
   */
  private ActivityModule_ProvideProfilePresenterFactory(ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileMvpPresenter<ProfileMvpView> get() {
    return provideProfilePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideProfilePresenterFactory create(ActivityModule module, Provider<ProfilePresenter<ProfileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProfilePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(ActivityModule instance, ProfilePresenter<ProfileMvpView> presenterProvider) {
    // A non-null module result passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter(presenterProvider));
  }
}
