/*
 * Supplies the KissMvpPresenter<KissMvpView> binding. get() draws a KissPresenter from
 * presenterProvider and passes it to ActivityModule.provideKissPresenter, then returns the result
 * after a null check. The static provideKissPresenter lets a component skip the factory object
 * when it already holds the presenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.kissme.KissMvpPresenter;
import com.evlaza.android.ui.activity.menu.kissme.KissMvpView;
import com.evlaza.android.ui.activity.menu.kissme.KissPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies KissMvpPresenter<KissMvpView> from ActivityModule, built from the KissPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideKissPresenterFactory implements Factory<KissMvpPresenter<KissMvpView>> {
  private final ActivityModule module;

  private final Provider<KissPresenter<KissMvpView>> presenterProvider;

  private ActivityModule_ProvideKissPresenterFactory(ActivityModule module, Provider<KissPresenter<KissMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public KissMvpPresenter<KissMvpView> get() {
    // The provider is consulted on every call and before the module, so the presenter's own
    // dependencies are resolved first.
    return provideKissPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideKissPresenterFactory create(ActivityModule module, Provider<KissPresenter<KissMvpView>> presenterProvider) {
    return new ActivityModule_ProvideKissPresenterFactory(module, presenterProvider);
  }

  public static KissMvpPresenter<KissMvpView> provideKissPresenter(ActivityModule instance, KissPresenter<KissMvpView> presenterProvider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideKissPresenter(presenterProvider));
  }
}
