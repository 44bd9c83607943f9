/*
 * Maps the concrete LikePresenter onto the LikeMvpPresenter<LikeMvpView> interface binding through
 * ActivityModule.provideLikePresenter. Control runs from get() to presenterProvider.get(), then to
 * the static provideLikePresenter and the module, whose answer is null-checked before it is
 * returned.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.like.LikeMvpPresenter;
import com.evlaza.android.ui.activity.menu.like.LikeMvpView;
import com.evlaza.android.ui.activity.menu.like.LikePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LikeMvpPresenter<LikeMvpView> from ActivityModule, built from the LikePresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideLikePresenterFactory implements Factory<LikeMvpPresenter<LikeMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved lazily: the factory holds the provider, not a presenter, so nothing is built until
   * get() is called.
   */
  private final Provider<LikePresenter<LikeMvpView>> presenterProvider;

  private ActivityModule_ProvideLikePresenterFactory(ActivityModule module, Provider<LikePresenter<LikeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LikeMvpPresenter<LikeMvpView> get() {
    return provideLikePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLikePresenterFactory create(ActivityModule module, Provider<LikePresenter<LikeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLikePresenterFactory(module, presenterProvider);
  }

  public static LikeMvpPresenter<LikeMvpView> provideLikePresenter(ActivityModule instance, LikePresenter<LikeMvpView> presenterProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLikePresenter(presenterProvider));
  }
}
