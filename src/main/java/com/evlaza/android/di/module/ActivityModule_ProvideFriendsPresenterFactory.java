/*
 * Supplies the Friends screen presenter: get() draws a FriendsPresenter from presenterProvider,
 * passes it through ActivityModule.provideFriendsPresenter and returns it typed as
 * FriendsMvpPresenter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.friend.FriendsMvpPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendsMvpView;
import com.evlaza.android.ui.activity.menu.friend.FriendsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFriendsPresenterFactory implements Factory<FriendsMvpPresenter<FriendsMvpView>> {
  private final ActivityModule module;

  private final Provider<FriendsPresenter<FriendsMvpView>> presenterProvider;

  public ActivityModule_ProvideFriendsPresenterFactory(ActivityModule module, Provider<FriendsPresenter<FriendsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FriendsMvpPresenter<FriendsMvpView> get() {
    // A new provider lookup per call; repeat calls return the same object only if the provider is
    // scoped that way.
    return provideFriendsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFriendsPresenterFactory create(ActivityModule module, Provider<FriendsPresenter<FriendsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFriendsPresenterFactory(module, presenterProvider);
  }

  public static FriendsMvpPresenter<FriendsMvpView> provideFriendsPresenter(ActivityModule instance, FriendsPresenter<FriendsMvpView> presenter) {
    // Throws NullPointerException when the module returns null, so a missing presenter fails here
    // instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendsPresenter(presenter));
  }
}
