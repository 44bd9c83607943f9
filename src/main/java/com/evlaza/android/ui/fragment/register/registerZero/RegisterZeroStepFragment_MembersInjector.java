/*
 * Sets the presenter field of a RegisterZeroStepFragment from a Dagger provider. create wraps the
 * provider, and injectMembers pulls one presenter from it for each call. The static
 * injectMPresenter does the plain field assignment, which is why mPresenter must be reachable from
 * this package rather than private.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterZeroStepFragment_MembersInjector implements MembersInjector<RegisterZeroStepFragment> {
  private final Provider<RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView>> mPresenterProvider;

  private RegisterZeroStepFragment_MembersInjector(
      Provider<RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterZeroStepFragment> create(
      Provider<RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView>> mPresenterProvider) {
    return new RegisterZeroStepFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterZeroStepFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterZeroStepFragment instance,
      RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
