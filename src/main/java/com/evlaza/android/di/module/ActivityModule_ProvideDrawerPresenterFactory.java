/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() takes a DrawerPresenter
 * from presenterProvider, hands it to the module and returns the non-null result as the MVP
 * presenter interface. The factory caches nothing, so every get() repeats the path.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.main.DrawerMvpPresenter;
import com.evlaza.android.ui.activity.drawer.main.DrawerMvpView;
import com.evlaza.android.ui.activity.drawer.main.DrawerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DrawerMvpPresenter<DrawerMvpView> from ActivityModule, built from the DrawerPresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideDrawerPresenterFactory implements Factory<DrawerMvpPresenter<DrawerMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted once per get(), ahead of the module method.
   */
  private final Provider<DrawerPresenter<DrawerMvpView>> presenterProvider;

  private ActivityModule_ProvideDrawerPresenterFactory(ActivityModule module, Provider<DrawerPresenter<DrawerMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DrawerMvpPresenter<DrawerMvpView> get() {
    // As an argument, the provider call runs first; its failure means the module is not called.
    return provideDrawerPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideDrawerPresenterFactory create(ActivityModule module, Provider<DrawerPresenter<DrawerMvpView>> presenterProvider) {
    // Sole entry point given the private constructor; nothing is resolved before get().
    return new ActivityModule_ProvideDrawerPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static DrawerMvpPresenter<DrawerMvpView> provideDrawerPresenter(ActivityModule instance, DrawerPresenter<DrawerMvpView> presenterProvider) {
    // This presenterProvider is the presenter itself; null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDrawerPresenter(presenterProvider));
  }
}
