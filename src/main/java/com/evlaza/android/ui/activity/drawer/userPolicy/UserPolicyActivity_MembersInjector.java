/*
 * Fills the presenter fields of a UserPolicyActivity from two providers: first the base-class
 * presenter through BaseActivity_MembersInjector, then the activity's own UserPolicyMvpPresenter
 * field. Each injectMembers call draws a fresh value from both providers. With the constructor
 * private, create is the only way to obtain an injector.
 */
package com.evlaza.android.ui.activity.drawer.userPolicy;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserPolicyActivity_MembersInjector implements MembersInjector<UserPolicyActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider;

  private final Provider<UserPolicyMvpPresenter<UserPolicyMvpView>> mUserPolicyPresenterProvider;

  private UserPolicyActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider,
      Provider<UserPolicyMvpPresenter<UserPolicyMvpView>> mUserPolicyPresenterProvider) {
    this.mBasePresenterProvider = mBasePresenterProvider;
    this.mUserPolicyPresenterProvider = mUserPolicyPresenterProvider;
  }

  public static MembersInjector<UserPolicyActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider,
      Provider<UserPolicyMvpPresenter<UserPolicyMvpView>> mUserPolicyPresenterProvider) {
    return new UserPolicyActivity_MembersInjector(mBasePresenterProvider, mUserPolicyPresenterProvider);
  }

  @Override
  public void injectMembers(UserPolicyActivity instance) {
    // The base field is set first, then the subclass field. They are separate fields and may hold
    // different objects, depending on the providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mBasePresenterProvider.get());
    injectMPresenter(instance, mUserPolicyPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the activity's package. It
   * can also be called alone to set only that field.
   */
  public static void injectMPresenter(UserPolicyActivity instance,
      UserPolicyMvpPresenter<UserPolicyMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
