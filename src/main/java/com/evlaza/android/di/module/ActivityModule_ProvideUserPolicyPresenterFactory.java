/*
 * create() keeps the module and a Provider of the concrete UserPolicyPresenter. On each get() the
 * Provider yields a presenter, which the static provideUserPolicyPresenter passes to the module
 * method; the module returns it as the interface type and the result is null-checked. The factory
 * stores no presenter, so whether two get() calls share one depends on presenterProvider and the
 * module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpView;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserPolicyMvpPresenter<UserPolicyMvpView> from ActivityModule, built from the
 * UserPolicyPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideUserPolicyPresenterFactory implements Factory<UserPolicyMvpPresenter<UserPolicyMvpView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(); this class never keeps the presenter it returns.
   */
  private final Provider<UserPolicyPresenter<UserPolicyMvpView>> presenterProvider;

  private ActivityModule_ProvideUserPolicyPresenterFactory(ActivityModule module, Provider<UserPolicyPresenter<UserPolicyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserPolicyMvpPresenter<UserPolicyMvpView> get() {
    return provideUserPolicyPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideUserPolicyPresenterFactory create(ActivityModule module, Provider<UserPolicyPresenter<UserPolicyMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUserPolicyPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static UserPolicyMvpPresenter<UserPolicyMvpView> provideUserPolicyPresenter(ActivityModule instance, UserPolicyPresenter<UserPolicyMvpView> presenterProvider) {
    // The presenterProvider argument is already a resolved presenter, so this static method can be
    // used directly with a presenter in hand, without a factory object.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPolicyPresenter(presenterProvider));
  }
}
