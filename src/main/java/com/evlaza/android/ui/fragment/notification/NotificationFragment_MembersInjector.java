/*
 * Dagger injector for the notification fragment. It holds providers for the presenter, the list
 * adapter and the grid layout manager. On each injection it writes one value from each provider
 * into the fragment's package-visible fields.
 */
package com.evlaza.android.ui.fragment.notification;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationMvpPresenter<NotificationMvpView>> mPresenterProvider;

  private final Provider<NotificationAdapter> notificationAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  public NotificationFragment_MembersInjector(
      Provider<NotificationMvpPresenter<NotificationMvpView>> mPresenterProvider,
      Provider<NotificationAdapter> notificationAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.notificationAdapterProvider = notificationAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationMvpPresenter<NotificationMvpView>> mPresenterProvider,
      Provider<NotificationAdapter> notificationAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new NotificationFragment_MembersInjector(mPresenterProvider, notificationAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Fields are set in presenter, adapter, layout manager order. Whether get returns a new or a
    // shared instance depends on each provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNotificationAdapter(instance, notificationAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * These static setters fill one field directly, with no provider involved.
   */
  public static void injectMPresenter(NotificationFragment instance,
      NotificationMvpPresenter<NotificationMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNotificationAdapter(NotificationFragment instance,
      NotificationAdapter notificationAdapter) {
    instance.notificationAdapter = notificationAdapter;
  }

  public static void injectMLayoutManager(NotificationFragment instance,
      GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
