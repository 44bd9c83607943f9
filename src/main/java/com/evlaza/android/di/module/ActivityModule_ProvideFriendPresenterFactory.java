/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() fetches a FriendPresenter
 * from presenterProvider, passes it to the module and returns the non-null result under the MVP
 * presenter interface. Nothing is cached, so each get() repeats both steps.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.friend.FriendMvpPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendMvpView;
import com.evlaza.android.ui.activity.menu.friend.FriendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FriendMvpPresenter<FriendMvpView> from ActivityModule, built from the FriendPresenter
 * that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideFriendPresenterFactory implements Factory<FriendMvpPresenter<FriendMvpView>> {
  private final ActivityModule module;

  /**
   * Queried once per get(), before the module method runs.
   */
  private final Provider<FriendPresenter<FriendMvpView>> presenterProvider;

  private ActivityModule_ProvideFriendPresenterFactory(ActivityModule module, Provider<FriendPresenter<FriendMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FriendMvpPresenter<FriendMvpView> get() {
    // The provider runs first as an argument; an exception there means the module method is
    // skipped.
    return provideFriendPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFriendPresenterFactory create(ActivityModule module, Provider<FriendPresenter<FriendMvpView>> presenterProvider) {
    // Only entry point because the constructor is private; nothing is built before get().
    return new ActivityModule_ProvideFriendPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static FriendMvpPresenter<FriendMvpView> provideFriendPresenter(ActivityModule instance, FriendPresenter<FriendMvpView> presenterProvider) {
    // presenterProvider here holds an instance; a null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendPresenter(presenterProvider));
  }
}
