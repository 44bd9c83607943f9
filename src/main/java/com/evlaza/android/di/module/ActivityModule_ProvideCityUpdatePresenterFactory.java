/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() obtains a
 * CityUpdatePresenter from presenterProvider, passes it to the module and returns the module's
 * non-null result under the MVP presenter type. No result is stored, so each get() repeats both
 * steps.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.city.CityUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CityUpdateMvpPresenter<CityUpdateMvpView> from ActivityModule, built from the
 * CityUpdatePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideCityUpdatePresenterFactory implements Factory<CityUpdateMvpPresenter<CityUpdateMvpView>> {
  /**
   * Shared by every get(), so any state in the module is shared too.
   */
  private final ActivityModule module;

  private final Provider<CityUpdatePresenter<CityUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvideCityUpdatePresenterFactory(ActivityModule module, Provider<CityUpdatePresenter<CityUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CityUpdateMvpPresenter<CityUpdateMvpView> get() {
    // The provider call is evaluated first; if it throws, the module method never runs.
    return provideCityUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCityUpdatePresenterFactory create(ActivityModule module, Provider<CityUpdatePresenter<CityUpdateMvpView>> presenterProvider) {
    // Only way to build the factory, since the constructor is private; it resolves nothing itself.
    return new ActivityModule_ProvideCityUpdatePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static CityUpdateMvpPresenter<CityUpdateMvpView> provideCityUpdatePresenter(ActivityModule instance, CityUpdatePresenter<CityUpdateMvpView> presenterProvider) {
    // presenterProvider is a resolved presenter here; a null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCityUpdatePresenter(presenterProvider));
  }
}
