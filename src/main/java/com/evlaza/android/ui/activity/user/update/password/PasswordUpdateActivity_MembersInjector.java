/*
 * Fills the injected fields of a PasswordUpdateActivity from two providers. create only stores the
 * providers. Each injectMembers call takes one value from each provider. The base activity's
 * presenter slot is set through BaseActivity_MembersInjector, and the activity's own mPresenter is
 * set afterwards.
 */
package com.evlaza.android.ui.activity.user.update.password;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PasswordUpdateActivity_MembersInjector implements MembersInjector<PasswordUpdateActivity> {
  /**
   * Source for the base class's presenter slot; get() is called once per injectMembers call.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<PasswordUpdateMvpPresenter<PasswordUpdateMvpView>> mPasswordUpdatePresenterProvider;

  private PasswordUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PasswordUpdateMvpPresenter<PasswordUpdateMvpView>> mPasswordUpdatePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPasswordUpdatePresenterProvider = mPasswordUpdatePresenterProvider;
  }

  public static MembersInjector<PasswordUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PasswordUpdateMvpPresenter<PasswordUpdateMvpView>> mPasswordUpdatePresenterProvider) {
    return new PasswordUpdateActivity_MembersInjector(mPresenterProvider, mPasswordUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(PasswordUpdateActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPasswordUpdatePresenterProvider.get());
  }

  /**
   * Static so the field can also be set without a provider; it writes mPresenter directly, so that
   * field must not be private.
   */
  public static void injectMPresenter(PasswordUpdateActivity instance,
      PasswordUpdateMvpPresenter<PasswordUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
