/*
 * Provides the phone-update presenter as PhoneUpdateMvpPresenter. get() pulls a
 * PhoneUpdatePresenter from presenterProvider and routes it through the module's
 * providePhoneUpdatePresenter. The module and provider are set once in create(), and both fields
 * are final.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityModule_ProvidePhoneUpdatePresenterFactory implements Factory<PhoneUpdateMvpPresenter<PhoneUpdateMvpView>> {
  private final ActivityModule module;

  /**
   * Queried on every get() call, and this factory stores no result.
   */
  private final Provider<PhoneUpdatePresenter<PhoneUpdateMvpView>> presenterProvider;

  private ActivityModule_ProvidePhoneUpdatePresenterFactory(ActivityModule module, Provider<PhoneUpdatePresenter<PhoneUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PhoneUpdateMvpPresenter<PhoneUpdateMvpView> get() {
    // Fetches the concrete presenter first, then passes it through the module method, because the
    // module needs it as its argument.
    return providePhoneUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePhoneUpdatePresenterFactory create(ActivityModule module, Provider<PhoneUpdatePresenter<PhoneUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePhoneUpdatePresenterFactory(module, presenterProvider);
  }

  public static PhoneUpdateMvpPresenter<PhoneUpdateMvpView> providePhoneUpdatePresenter(ActivityModule instance, PhoneUpdatePresenter<PhoneUpdateMvpView> presenterProvider) {
    // Lets a caller run the module method on a presenter it already has. A null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneUpdatePresenter(presenterProvider));
  }
}
