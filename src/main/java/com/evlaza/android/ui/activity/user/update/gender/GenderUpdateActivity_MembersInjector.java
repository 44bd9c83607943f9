/*
 * Assigns the presenters of a GenderUpdateActivity. create keeps two providers, and injectMembers
 * takes one presenter from each. The BaseMvpPresenter goes into the base activity's field through
 * BaseActivity_MembersInjector, and the GenderUpdateMvpPresenter goes into the field set by
 * injectMPresenter.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GenderUpdateActivity_MembersInjector implements MembersInjector<GenderUpdateActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<GenderUpdateMvpPresenter<GenderUpdateMvpView>> mPresenterProvider2;

  private GenderUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<GenderUpdateMvpPresenter<GenderUpdateMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<GenderUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<GenderUpdateMvpPresenter<GenderUpdateMvpView>> mPresenterProvider2) {
    return new GenderUpdateActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(GenderUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the base assignment, so both fields are set once this returns; each call to
    // injectMembers asks both providers again.
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * Static, so it can set the field from a presenter built elsewhere, without an injector
   * instance.
   */
  public static void injectMPresenter(GenderUpdateActivity instance,
      GenderUpdateMvpPresenter<GenderUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
