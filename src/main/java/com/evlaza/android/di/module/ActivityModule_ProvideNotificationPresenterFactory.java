/*
 * Supplies the notification presenter: get() obtains a NotificationPresenter from
 * presenterProvider, passes it to ActivityModule.provideNotificationPresenter and returns it as
 * the NotificationMvpPresenter interface.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.notification.NotificationMvpPresenter;
import com.evlaza.android.ui.fragment.notification.NotificationMvpView;
import com.evlaza.android.ui.fragment.notification.NotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNotificationPresenterFactory implements Factory<NotificationMvpPresenter<NotificationMvpView>> {
  private final ActivityModule module;

  private final Provider<NotificationPresenter<NotificationMvpView>> presenterProvider;

  public ActivityModule_ProvideNotificationPresenterFactory(ActivityModule module,
      Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationMvpPresenter<NotificationMvpView> get() {
    // The presenter is fetched from the provider on every call, so its lifetime follows that
    // provider's scope, not this factory.
    return provideNotificationPresenter(module, presenterProvider.get());
  }

  /**
   * Does the same as the constructor; the module and provider must both be supplied for get() to
   * work.
   */
  public static ActivityModule_ProvideNotificationPresenterFactory create(ActivityModule module,
      Provider<NotificationPresenter<NotificationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNotificationPresenterFactory(module, presenterProvider);
  }

  public static NotificationMvpPresenter<NotificationMvpView> provideNotificationPresenter(ActivityModule instance,
      NotificationPresenter<NotificationMvpView> presenter) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPresenter(presenter));
  }
}
