/*
 * Sets the two presenter fields of a RegisterActivity from two providers. create wraps the
 * providers. injectMembers takes a value from each on every call and writes it first into the base
 * activity's field and then into this screen's mPresenter.
 */
package com.evlaza.android.ui.activity.auth.register;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills both presenter fields, the base activity's one and this screen's own.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * Supplies the presenter typed for BaseMvpView that the base activity holds.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Supplies the registration presenter; RegisterActivity calls onAttach on it right after
   * injection, so this value must be set by then.
   */
  private final Provider<RegisterMvpPresenter<RegisterMvpView>> mRegisterPresenterProvider;

  private RegisterActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<RegisterMvpPresenter<RegisterMvpView>> mRegisterPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<RegisterMvpPresenter<RegisterMvpView>> mRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, mRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The base class field is set first, then the subclass field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mRegisterPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(RegisterActivity instance,
      RegisterMvpPresenter<RegisterMvpView> mPresenter) {
    // An activity that was already injected simply has its presenter replaced.
    instance.mPresenter = mPresenter;
  }
}
