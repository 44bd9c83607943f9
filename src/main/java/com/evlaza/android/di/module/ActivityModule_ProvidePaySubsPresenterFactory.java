/*
 * Supplies the subscription payment presenter: get() draws a PaySubsPresenter from
 * presenterProvider, runs it through ActivityModule.providePaySubsPresenter and returns it as the
 * PaySubsMvpPresenter interface.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.paySubs.PaySubsMvpPresenter;
import com.evlaza.android.ui.activity.drawer.paySubs.PaySubsMvpView;
import com.evlaza.android.ui.activity.drawer.paySubs.PaySubsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePaySubsPresenterFactory implements Factory<PaySubsMvpPresenter<PaySubsMvpView>> {
  private final ActivityModule module;

  private final Provider<PaySubsPresenter<PaySubsMvpView>> presenterProvider;

  public ActivityModule_ProvidePaySubsPresenterFactory(ActivityModule module,
      Provider<PaySubsPresenter<PaySubsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaySubsMvpPresenter<PaySubsMvpView> get() {
    // No caching here; each call asks the provider again, and the provider's scope decides
    // sharing.
    return providePaySubsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidePaySubsPresenterFactory create(ActivityModule module,
      Provider<PaySubsPresenter<PaySubsMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePaySubsPresenterFactory(module, presenterProvider);
  }

  public static PaySubsMvpPresenter<PaySubsMvpView> providePaySubsPresenter(ActivityModule instance,
      PaySubsPresenter<PaySubsMvpView> presenter) {
    // A null returned by the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaySubsPresenter(presenter));
  }
}
