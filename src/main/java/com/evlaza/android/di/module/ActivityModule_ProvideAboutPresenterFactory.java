/*
 * Supplies the About screen presenter for injection: get() obtains an AboutPresenter from
 * presenterProvider, passes it through ActivityModule.provideAboutPresenter and returns it typed
 * as the AboutMvpPresenter interface.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.about.AboutMvpPresenter;
import com.evlaza.android.ui.activity.drawer.about.AboutMvpView;
import com.evlaza.android.ui.activity.drawer.about.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<AboutMvpPresenter<AboutMvpView>> {
  private final ActivityModule module;

  private final Provider<AboutPresenter<AboutMvpView>> presenterProvider;

  public ActivityModule_ProvideAboutPresenterFactory(ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutMvpPresenter<AboutMvpView> get() {
    // The provider is asked anew on every call, so whether the same presenter comes back depends
    // on that provider's scope, not on this class.
    return provideAboutPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAboutPresenterFactory create(ActivityModule module, Provider<AboutPresenter<AboutMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAboutPresenterFactory(module, presenterProvider);
  }

  public static AboutMvpPresenter<AboutMvpView> provideAboutPresenter(ActivityModule instance, AboutPresenter<AboutMvpView> presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutPresenter(presenter));
  }
}
