/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() fetches a
 * CallVideoPresenter from presenterProvider, gives it to the module and returns the module's
 * non-null result as the MVP presenter interface. No instance is cached, so each get() repeats the
 * path.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.call.CallVideoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallVideoMvpPresenter<CallVideoMvpView> from ActivityModule, built from the
 * CallVideoPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideCallVideoMvpPresenterFactory implements Factory<CallVideoMvpPresenter<CallVideoMvpView>> {
  private final ActivityModule module;

  /**
   * Asked for a presenter once per get(), before the module method.
   */
  private final Provider<CallVideoPresenter<CallVideoMvpView>> presenterProvider;

  private ActivityModule_ProvideCallVideoMvpPresenterFactory(ActivityModule module, Provider<CallVideoPresenter<CallVideoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CallVideoMvpPresenter<CallVideoMvpView> get() {
    // The provider runs first as an argument; if it throws, the module method is not reached.
    return provideCallVideoMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCallVideoMvpPresenterFactory create(ActivityModule module, Provider<CallVideoPresenter<CallVideoMvpView>> presenterProvider) {
    // Sole way to construct the factory given the private constructor; nothing is resolved until
    // get().
    return new ActivityModule_ProvideCallVideoMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static CallVideoMvpPresenter<CallVideoMvpView> provideCallVideoMvpPresenter(ActivityModule instance, CallVideoPresenter<CallVideoMvpView> presenterProvider) {
    // The presenterProvider parameter holds a resolved presenter; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallVideoMvpPresenter(presenterProvider));
  }
}
