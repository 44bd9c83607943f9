/*
 * Fills the injected presenter fields of an AboutUpdateActivity from two providers. injectMembers
 * asks each provider once: it passes the first value to BaseActivity_MembersInjector for the
 * base-class field, then writes the second, about-specific presenter into this class's own
 * mPresenter. Instances come only from the static create method, because the constructor is
 * private.
 */
package com.evlaza.android.ui.activity.user.update.about;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutUpdateActivity_MembersInjector implements MembersInjector<AboutUpdateActivity> {
  /**
   * Source of the presenter that is handed to the BaseActivity injector.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Source of the about-screen presenter that is written to AboutUpdateActivity.mPresenter.
   */
  private final Provider<AboutUpdateMvpPresenter<AboutUpdateMvpView>> mPresenterProvider2;

  private AboutUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AboutUpdateMvpPresenter<AboutUpdateMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<AboutUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AboutUpdateMvpPresenter<AboutUpdateMvpView>> mPresenterProvider2) {
    return new AboutUpdateActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(AboutUpdateActivity instance) {
    // The base-class field is set first and the subclass field on the next line.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * Assigns the field directly, so mPresenter must not be private to the activity; package access
   * is enough.
   */
  public static void injectMPresenter(AboutUpdateActivity instance,
      AboutUpdateMvpPresenter<AboutUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
