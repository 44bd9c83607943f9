/*
 * Fills the injected presenter fields of an AboutActivity from two providers. One presenter is
 * typed for the base activity and one for the About screen. injectMembers sets the base presenter
 * through BaseActivity_MembersInjector first, then assigns the About presenter, calling each
 * provider's get() once per injection.
 */
package com.evlaza.android.ui.activity.drawer.about;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider2;

  public AboutActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider2) {
    return new AboutActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Goes through the base injector because that presenter belongs to the base activity's
    // injection, not to this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.mPresenter = mPresenterProvider2.get();
  }

  /**
   * Sets only the About presenter, from a value the caller already holds; no provider is
   * consulted.
   */
  public static void injectMPresenter(
      AboutActivity instance,
      AboutMvpPresenter<AboutMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
