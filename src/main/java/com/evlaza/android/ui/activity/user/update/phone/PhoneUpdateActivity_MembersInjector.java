/*
 * Fills the injected fields of a PhoneUpdateActivity from two providers. create stores the
 * providers. Each injectMembers call takes one value from each provider, sets the base activity's
 * presenter slot through BaseActivity_MembersInjector, then sets the activity's own mPresenter.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PhoneUpdateActivity_MembersInjector implements MembersInjector<PhoneUpdateActivity> {
  /**
   * Supplies the base class's presenter slot; read once per injectMembers call.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<PhoneUpdateMvpPresenter<PhoneUpdateMvpView>> mPhoneUpdatePresenterProvider;

  private PhoneUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PhoneUpdateMvpPresenter<PhoneUpdateMvpView>> mPhoneUpdatePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPhoneUpdatePresenterProvider = mPhoneUpdatePresenterProvider;
  }

  public static MembersInjector<PhoneUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PhoneUpdateMvpPresenter<PhoneUpdateMvpView>> mPhoneUpdatePresenterProvider) {
    return new PhoneUpdateActivity_MembersInjector(mPresenterProvider, mPhoneUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(PhoneUpdateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The activity's own presenter is set second, from a separate provider of the phone-screen
    // type.
    injectMPresenter(instance, mPhoneUpdatePresenterProvider.get());
  }

  /**
   * Writes mPresenter directly, so the field must stay non-private.
   */
  public static void injectMPresenter(PhoneUpdateActivity instance,
      PhoneUpdateMvpPresenter<PhoneUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
