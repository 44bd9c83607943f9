/*
 * Exposes a LoveGamePresenter to Dagger under its LoveGameMvpPresenter interface. get() pulls the
 * concrete presenter from the injected provider and hands it to the module's
 * provideLoveGamePresenter, which returns the interface-typed value.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpPresenter;
import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpView;
import com.evlaza.android.ui.fragment.lovegame.LoveGamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideLoveGamePresenterFactory implements Factory<LoveGameMvpPresenter<LoveGameMvpView>> {
  private final ActivityModule module;

  /**
   * Asked once per get(), so whether the presenter is fresh or shared depends on this provider's
   * own binding.
   */
  private final Provider<LoveGamePresenter<LoveGameMvpView>> presenterProvider;

  private ActivityModule_ProvideLoveGamePresenterFactory(ActivityModule module, Provider<LoveGamePresenter<LoveGameMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoveGameMvpPresenter<LoveGameMvpView> get() {
    return provideLoveGamePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoveGamePresenterFactory create(ActivityModule module, Provider<LoveGamePresenter<LoveGameMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLoveGamePresenterFactory(module, presenterProvider);
  }

  public static LoveGameMvpPresenter<LoveGameMvpView> provideLoveGamePresenter(ActivityModule instance, LoveGamePresenter<LoveGameMvpView> presenterProvider) {
    // Lets callers pass a presenter they have already built. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoveGamePresenter(presenterProvider));
  }
}
