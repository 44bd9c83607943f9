/*
 * Supplies the MainMvpPresenter<MainMvpView> binding from a MainPresenter. get() asks
 * presenterProvider for the presenter; the static provideMainPresenter then passes it to
 * ActivityModule.provideMainPresenter and null-checks the result. A component that already holds a
 * presenter can call that static method without a factory instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.main.MainMvpPresenter;
import com.evlaza.android.ui.main.MainMvpView;
import com.evlaza.android.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies MainMvpPresenter<MainMvpView> from ActivityModule, built from the MainPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
  private final ActivityModule module;

  /**
   * Its get() runs once per factory get(), so the presenter's scope, not this class, decides
   * whether callers share one instance.
   */
  private final Provider<MainPresenter<MainMvpView>> presenterProvider;

  private ActivityModule_ProvideMainPresenterFactory(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMvpPresenter<MainMvpView> get() {
    return provideMainPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMainPresenterFactory create(ActivityModule module, Provider<MainPresenter<MainMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }

  public static MainMvpPresenter<MainMvpView> provideMainPresenter(ActivityModule instance, MainPresenter<MainMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(presenterProvider));
  }
}
