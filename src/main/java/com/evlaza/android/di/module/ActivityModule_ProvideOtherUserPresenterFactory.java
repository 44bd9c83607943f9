/*
 * Yields the other-user screen presenter as its OtherUserMvpPresenter interface. Building the
 * factory only stores the module and the provider. The work happens in get(), which fetches an
 * OtherUserPresenter and passes it through the module's provideOtherUserPresenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpPresenter;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpView;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvideOtherUserPresenterFactory implements Factory<OtherUserMvpPresenter<OtherUserMvpView>> {
  private final ActivityModule module;

  private final Provider<OtherUserPresenter<OtherUserMvpView>> presenterProvider;

  private ActivityModule_ProvideOtherUserPresenterFactory(ActivityModule module, Provider<OtherUserPresenter<OtherUserMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OtherUserMvpPresenter<OtherUserMvpView> get() {
    // Each call fetches from presenterProvider again, so this factory adds no caching of its own.
    return provideOtherUserPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideOtherUserPresenterFactory create(ActivityModule module, Provider<OtherUserPresenter<OtherUserMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOtherUserPresenterFactory(module, presenterProvider);
  }

  public static OtherUserMvpPresenter<OtherUserMvpView> provideOtherUserPresenter(ActivityModule instance, OtherUserPresenter<OtherUserMvpView> presenterProvider) {
    // A null returned by the module method raises NullPointerException here, which stops the null
    // from being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherUserPresenter(presenterProvider));
  }
}
