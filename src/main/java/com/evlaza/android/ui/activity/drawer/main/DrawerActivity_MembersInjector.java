/*
 * Fills the presenter fields of a DrawerActivity from two providers: a base-typed presenter goes
 * through the base-class injector, and a drawer presenter goes into the activity's own mPresenter.
 * create wraps the providers, and injectMembers fetches one instance from each provider on every
 * call.
 */
package com.evlaza.android.ui.activity.drawer.main;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<DrawerMvpPresenter<DrawerMvpView>> mDrawerPresenterProvider;

  private DrawerActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<DrawerMvpPresenter<DrawerMvpView>> mDrawerPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDrawerPresenterProvider = mDrawerPresenterProvider;
  }

  public static MembersInjector<DrawerActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<DrawerMvpPresenter<DrawerMvpView>> mDrawerPresenterProvider) {
    return new DrawerActivity_MembersInjector(mPresenterProvider, mDrawerPresenterProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the base injection, so the drawer presenter is the last one set.
    injectMPresenter(instance, mDrawerPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(
      DrawerActivity instance,
      DrawerMvpPresenter<DrawerMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
