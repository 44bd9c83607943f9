/*
 * Binds HelpMvpPresenter<HelpMvpView> by handing the concrete HelpPresenter from presenterProvider
 * to ActivityModule.provideHelpPresenter. Screens inject the interface type, while the concrete
 * presenter is resolved separately through the provider.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.help.HelpMvpPresenter;
import com.evlaza.android.ui.activity.drawer.help.HelpMvpView;
import com.evlaza.android.ui.activity.drawer.help.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies HelpMvpPresenter<HelpMvpView> from ActivityModule, built from the HelpPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideHelpPresenterFactory implements Factory<HelpMvpPresenter<HelpMvpView>> {
  private final ActivityModule module;

  /**
   * Kept as a Provider rather than an instance, so the presenter is resolved at each get() and not
   * when the factory is built.
   */
  private final Provider<HelpPresenter<HelpMvpView>> presenterProvider;

  private ActivityModule_ProvideHelpPresenterFactory(ActivityModule module, Provider<HelpPresenter<HelpMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HelpMvpPresenter<HelpMvpView> get() {
    return provideHelpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHelpPresenterFactory create(ActivityModule module, Provider<HelpPresenter<HelpMvpView>> presenterProvider) {
    return new ActivityModule_ProvideHelpPresenterFactory(module, presenterProvider);
  }

  public static HelpMvpPresenter<HelpMvpView> provideHelpPresenter(ActivityModule instance, HelpPresenter<HelpMvpView> presenterProvider) {
    // The module's return value must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpPresenter(presenterProvider));
  }
}
