/*
 * Fills the presenter fields of a PrivacyActivity from two providers: a base-typed presenter goes
 * through the base-class injector, and a privacy presenter goes into the activity's own
 * mPresenter. create wraps the providers, and injectMembers fetches one instance from each
 * provider on every call.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<PrivacyMvpPresenter<PrivacyMvpView>> mPrivacyPresenterProvider;

  private PrivacyActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PrivacyMvpPresenter<PrivacyMvpView>> mPrivacyPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrivacyPresenterProvider = mPrivacyPresenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PrivacyMvpPresenter<PrivacyMvpView>> mPrivacyPresenterProvider) {
    return new PrivacyActivity_MembersInjector(mPresenterProvider, mPrivacyPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the base injection, so the privacy presenter is the last one set.
    injectMPresenter(instance, mPrivacyPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private and in this package.
   */
  public static void injectMPresenter(
      PrivacyActivity instance,
      PrivacyMvpPresenter<PrivacyMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
