/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() pulls an
 * AcceptCallVideoPresenter from presenterProvider, passes it to the module and returns the
 * non-null result typed as the MVP interface. Nothing is cached between calls, so each get()
 * repeats both steps.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView> from ActivityModule, built from the
 * AcceptCallVideoPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory implements Factory<AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView>> {
  private final ActivityModule module;

  /**
   * Read once per get(), before the module method runs.
   */
  private final Provider<AcceptCallVideoPresenter<AcceptCallVideoMvpView>> presenterProvider;

  private ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory(ActivityModule module, Provider<AcceptCallVideoPresenter<AcceptCallVideoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView> get() {
    // Arguments are evaluated first, so if presenterProvider.get() throws, the module method is
    // never called.
    return provideAcceptCallVideoMvpPresenter(module, presenterProvider.get());
  }

  /**
   * The private constructor makes this the only way in; it calls neither module nor provider, so
   * nothing is built before get().
   */
  public static ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory create(ActivityModule module, Provider<AcceptCallVideoPresenter<AcceptCallVideoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView> provideAcceptCallVideoMvpPresenter(ActivityModule instance, AcceptCallVideoPresenter<AcceptCallVideoMvpView> presenterProvider) {
    // Here presenterProvider is the resolved presenter, not a Provider; a null module result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptCallVideoMvpPresenter(presenterProvider));
  }
}
