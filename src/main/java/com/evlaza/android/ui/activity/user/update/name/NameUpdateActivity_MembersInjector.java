/*
 * Assigns the presenters of a NameUpdateActivity. create keeps two providers, and injectMembers
 * takes one presenter from each. The BaseMvpPresenter goes into the base activity's field through
 * BaseActivity_MembersInjector, and the NameUpdateMvpPresenter goes into the field set by
 * injectMPresenter.
 */
package com.evlaza.android.ui.activity.user.update.name;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NameUpdateActivity_MembersInjector implements MembersInjector<NameUpdateActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<NameUpdateMvpPresenter<NameUpdateMvpView>> mPresenterProvider2;

  private NameUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<NameUpdateMvpPresenter<NameUpdateMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<NameUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<NameUpdateMvpPresenter<NameUpdateMvpView>> mPresenterProvider2) {
    return new NameUpdateActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(NameUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the base assignment; each injectMembers call asks both providers again.
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * Static, so it can set the field from a presenter built elsewhere, without an injector
   * instance.
   */
  public static void injectMPresenter(NameUpdateActivity instance,
      NameUpdateMvpPresenter<NameUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
