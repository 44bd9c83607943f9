/*
 * Adapts a resolved BasePresenter into the BaseMvpPresenter type: get() first resolves a presenter
 * from presenterProvider, then passes it to the module's provideBasePresenter and rejects a null
 * return.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.ui.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BaseMvpPresenter<BaseMvpView> from ActivityModule, built from the BasePresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideBasePresenterFactory implements Factory<BaseMvpPresenter<BaseMvpView>> {
  private final ActivityModule module;

  private final Provider<BasePresenter<BaseMvpView>> presenterProvider;

  private ActivityModule_ProvideBasePresenterFactory(ActivityModule module, Provider<BasePresenter<BaseMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseMvpPresenter<BaseMvpView> get() {
    // Resolution happens on every get() and this factory keeps no instance, so whether callers
    // share one presenter depends on presenterProvider and the module.
    return provideBasePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBasePresenterFactory create(ActivityModule module, Provider<BasePresenter<BaseMvpView>> presenterProvider) {
    return new ActivityModule_ProvideBasePresenterFactory(module, presenterProvider);
  }

  public static BaseMvpPresenter<BaseMvpView> provideBasePresenter(ActivityModule instance, BasePresenter<BaseMvpView> presenterProvider) {
    // The presenterProvider argument is already a BasePresenter, not a Provider; a null from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBasePresenter(presenterProvider));
  }
}
