/*
 * Supplies the KVKK text presenter for Dagger: get takes a KVKKTextPresenter from
 * presenterProvider, hands it to the ActivityModule method of the same name, and returns that
 * method's result as the interface type. The factory stores no presenter, so each get call asks
 * the provider again and calls the module again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpPresenter;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpView;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies KVKKTextMvpPresenter<KVKKTextMvpView> from ActivityModule, built from the
 * KVKKTextPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_KVKKTextPresenterFactory implements Factory<KVKKTextMvpPresenter<KVKKTextMvpView>> {
  private final ActivityModule module;

  private final Provider<KVKKTextPresenter<KVKKTextMvpView>> presenterProvider;

  /**
   * Private, so instances come only from create.
   */
  private ActivityModule_KVKKTextPresenterFactory(ActivityModule module, Provider<KVKKTextPresenter<KVKKTextMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The provider is asked first and its presenter passed into the module method; the module
   * method's return value is what gets injected, not the provider's object directly.
   */
  @Override
  public KVKKTextMvpPresenter<KVKKTextMvpView> get() {
    return KVKKTextPresenter(module, presenterProvider.get());
  }

  /**
   * Holds the module and provider as given, without calling either until get runs.
   */
  public static ActivityModule_KVKKTextPresenterFactory create(ActivityModule module, Provider<KVKKTextPresenter<KVKKTextMvpView>> presenterProvider) {
    return new ActivityModule_KVKKTextPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static KVKKTextMvpPresenter<KVKKTextMvpView> KVKKTextPresenter(ActivityModule instance, KVKKTextPresenter<KVKKTextMvpView> presenterProvider) {
    return Preconditions.checkNotNullFromProvides(instance.KVKKTextPresenter(presenterProvider));
  }
}
