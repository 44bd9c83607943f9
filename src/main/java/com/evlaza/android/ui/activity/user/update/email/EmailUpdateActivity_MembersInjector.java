/*
 * Dagger injector for the email update screen. It fills two presenter fields on the activity: one
 * declared by the base activity and one declared by the email screen itself. Each field has its
 * own provider, and each provider is asked once per injection.
 */
package com.evlaza.android.ui.activity.user.update.email;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailUpdateActivity_MembersInjector implements MembersInjector<EmailUpdateActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<EmailUpdateMvpPresenter<EmailUpdateMvpView>> mPresenterProvider2;

  public EmailUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<EmailUpdateMvpPresenter<EmailUpdateMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<EmailUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<EmailUpdateMvpPresenter<EmailUpdateMvpView>> mPresenterProvider2) {
    return new EmailUpdateActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(EmailUpdateActivity instance) {
    // The base-class field is set first, then the screen's own field. Both values are fetched from
    // their providers on every injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  public static void injectMPresenter(EmailUpdateActivity instance,
      EmailUpdateMvpPresenter<EmailUpdateMvpView> mPresenter) {
    // Writes the field directly, so the activity's mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
