/*
 * Provides the name-update presenter to Dagger as NameUpdateMvpPresenter. get() resolves a
 * NameUpdatePresenter through presenterProvider and feeds it to the module's
 * provideNameUpdatePresenter. The return value is checked for null and then handed back.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.name.NameUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideNameUpdatePresenterFactory implements Factory<NameUpdateMvpPresenter<NameUpdateMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved only when get() runs, not when create() builds the factory.
   */
  private final Provider<NameUpdatePresenter<NameUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvideNameUpdatePresenterFactory(ActivityModule module, Provider<NameUpdatePresenter<NameUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NameUpdateMvpPresenter<NameUpdateMvpView> get() {
    return provideNameUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNameUpdatePresenterFactory create(ActivityModule module, Provider<NameUpdatePresenter<NameUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNameUpdatePresenterFactory(module, presenterProvider);
  }

  public static NameUpdateMvpPresenter<NameUpdateMvpView> provideNameUpdatePresenter(ActivityModule instance, NameUpdatePresenter<NameUpdateMvpView> presenterProvider) {
    // Callers that already hold a presenter can use this static method directly. A null result
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNameUpdatePresenter(presenterProvider));
  }
}
