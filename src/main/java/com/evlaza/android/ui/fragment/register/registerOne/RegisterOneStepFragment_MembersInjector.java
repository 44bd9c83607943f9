/*
 * Supplies the fragment's presenter: create wraps a provider, and each injectMembers call takes
 * one instance from it and writes it into the fragment through injectMPresenter.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterOneStepFragment_MembersInjector implements MembersInjector<RegisterOneStepFragment> {
  private final Provider<RegisterOneStepMvpPresenter<RegisterOneStepMvpView>> mPresenterProvider;

  private RegisterOneStepFragment_MembersInjector(
      Provider<RegisterOneStepMvpPresenter<RegisterOneStepMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterOneStepFragment> create(
      Provider<RegisterOneStepMvpPresenter<RegisterOneStepMvpView>> mPresenterProvider) {
    return new RegisterOneStepFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterOneStepFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterOneStepFragment instance,
      RegisterOneStepMvpPresenter<RegisterOneStepMvpView> mPresenter) {
    // Direct assignment, so mPresenter must stay visible within this package.
    instance.mPresenter = mPresenter;
  }
}
