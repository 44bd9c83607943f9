/*
 * Dagger members injector that sets SplashActivity's presenter fields. injectMembers first passes
 * the base presenter to BaseActivity_MembersInjector, then stores the splash presenter through
 * this class's injectMPresenter; each value comes from its own provider at injection time.
 */
package com.evlaza.android.ui.activity.splash;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider;

  private SplashActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<SplashMvpPresenter<SplashMvpView>> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base first, then splash: each provider's get() is called once per injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mSplashPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashMvpPresenter<SplashMvpView> mPresenter) {
    // This is a direct field write, so mPresenter must not be private in SplashActivity.
    instance.mPresenter = mPresenter;
  }
}
