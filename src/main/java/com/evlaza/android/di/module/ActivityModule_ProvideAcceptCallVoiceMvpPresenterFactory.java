/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() pulls an
 * AcceptCallVoicePresenter from presenterProvider, hands it to the module and returns the non-null
 * result typed as the MVP interface. No result is kept, so every get() runs both steps again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView> from ActivityModule, built from the
 * AcceptCallVoicePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory implements Factory<AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted once per get(), ahead of the module method.
   */
  private final Provider<AcceptCallVoicePresenter<AcceptCallVoiceMvpView>> presenterProvider;

  private ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory(ActivityModule module, Provider<AcceptCallVoicePresenter<AcceptCallVoiceMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView> get() {
    // The provider call happens first as an argument, so an exception from it means the module
    // method never runs.
    return provideAcceptCallVoiceMvpPresenter(module, presenterProvider.get());
  }

  /**
   * Only entry point, since the constructor is private; creating the factory touches neither
   * module nor provider, so no presenter exists until get().
   */
  public static ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory create(ActivityModule module, Provider<AcceptCallVoicePresenter<AcceptCallVoiceMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView> provideAcceptCallVoiceMvpPresenter(ActivityModule instance, AcceptCallVoicePresenter<AcceptCallVoiceMvpView> presenterProvider) {
    // The parameter named presenterProvider already holds a presenter instance; a null return from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptCallVoiceMvpPresenter(presenterProvider));
  }
}
