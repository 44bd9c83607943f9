/*
 * Dagger members injector for ForgotPasswordActivity that fills both the base class's presenter
 * field and this activity's own presenter field from two separate providers.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Supplies the presenter field declared in BaseActivity, not the one declared in
   * ForgotPasswordActivity.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider2;

  private ForgotPasswordActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> mPresenterProvider2) {
    return new ForgotPasswordActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Sets the base field first, then the subclass field. Each provider is queried once per
    // injection, so an unscoped provider yields a new presenter on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * Static so it can set the package-visible field directly, which ties it to the activity's
   * package.
   */
  public static void injectMPresenter(ForgotPasswordActivity instance,
      ForgotPasswordMvpPresenter<ForgotPasswordMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
