/*
 * Writes the presenter into RegisterTwoStepFragment for Dagger. create wraps a provider, and each
 * injectMembers call takes one presenter from it and assigns it to the fragment's mPresenter field
 * directly. That works because the field is package-private and this class is in the same package.
 */
package com.evlaza.android.ui.fragment.register.registerTwo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterTwoStepFragment_MembersInjector implements MembersInjector<RegisterTwoStepFragment> {
  private final Provider<RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView>> mPresenterProvider;

  private RegisterTwoStepFragment_MembersInjector(
      Provider<RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterTwoStepFragment> create(
      Provider<RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView>> mPresenterProvider) {
    return new RegisterTwoStepFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterTwoStepFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This can also be called on its own with a ready presenter, which bypasses the provider
   * entirely.
   */
  public static void injectMPresenter(RegisterTwoStepFragment instance,
      RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
