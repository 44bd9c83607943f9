/*
 * Supplies the email-update presenter: each get() pulls an EmailUpdatePresenter from
 * presenterProvider, routes it through ActivityModule.provideEmailUpdatePresenter and returns it
 * as the EmailUpdateMvpPresenter interface.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.update.email.EmailUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.email.EmailUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.email.EmailUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEmailUpdatePresenterFactory implements Factory<EmailUpdateMvpPresenter<EmailUpdateMvpView>> {
  private final ActivityModule module;

  private final Provider<EmailUpdatePresenter<EmailUpdateMvpView>> presenterProvider;

  public ActivityModule_ProvideEmailUpdatePresenterFactory(ActivityModule module, Provider<EmailUpdatePresenter<EmailUpdateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmailUpdateMvpPresenter<EmailUpdateMvpView> get() {
    // Nothing is cached here; every call goes back to the provider, whose scope decides whether
    // the presenter is shared.
    return provideEmailUpdatePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEmailUpdatePresenterFactory create(ActivityModule module,
      Provider<EmailUpdatePresenter<EmailUpdateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEmailUpdatePresenterFactory(module, presenterProvider);
  }

  public static EmailUpdateMvpPresenter<EmailUpdateMvpView> provideEmailUpdatePresenter(ActivityModule instance,
      EmailUpdatePresenter<EmailUpdateMvpView> presenter) {
    // A null from the module method is rejected with NullPointerException rather than passed on to
    // the injection target.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailUpdatePresenter(presenter));
  }
}
