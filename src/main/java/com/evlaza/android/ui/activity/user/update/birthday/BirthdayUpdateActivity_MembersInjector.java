/*
 * Fills the birthday screen's injected fields from two providers. The base presenter field is set
 * through BaseActivity's own injector, and this screen's mPresenter field is set directly. Each
 * injectMembers call asks each provider for one value.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BirthdayUpdateActivity_MembersInjector implements MembersInjector<BirthdayUpdateActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView>>
      mBirthdayPresenterProvider;

  private BirthdayUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView>> mBirthdayPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBirthdayPresenterProvider = mBirthdayPresenterProvider;
  }

  public static MembersInjector<BirthdayUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView>> mBirthdayPresenterProvider) {
    return new BirthdayUpdateActivity_MembersInjector(mPresenterProvider, mBirthdayPresenterProvider);
  }

  @Override
  public void injectMembers(BirthdayUpdateActivity instance) {
    // The base field is filled first, then this class's own field. Each field comes from its own
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mBirthdayPresenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter it already holds without a provider. This writes
   * the package-visible field directly, which is why the injector sits in the activity's package.
   */
  public static void injectMPresenter(BirthdayUpdateActivity instance,
      BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
