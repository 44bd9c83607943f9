/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() takes a CallVoicePresenter
 * from presenterProvider, passes it to the module and returns the non-null result under the MVP
 * presenter type. This class keeps no result, so each get() repeats both steps.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.call.CallVoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CallVoiceMvpPresenter<CallVoiceMvpView> from ActivityModule, built from the
 * CallVoicePresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideCallVoiceMvpPresenterFactory implements Factory<CallVoiceMvpPresenter<CallVoiceMvpView>> {
  private final ActivityModule module;

  /**
   * Queried once per get(), ahead of the module call.
   */
  private final Provider<CallVoicePresenter<CallVoiceMvpView>> presenterProvider;

  private ActivityModule_ProvideCallVoiceMvpPresenterFactory(ActivityModule module, Provider<CallVoicePresenter<CallVoiceMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CallVoiceMvpPresenter<CallVoiceMvpView> get() {
    // Argument evaluation runs the provider first, so its failure stops the module method from
    // running.
    return provideCallVoiceMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideCallVoiceMvpPresenterFactory create(ActivityModule module, Provider<CallVoicePresenter<CallVoiceMvpView>> presenterProvider) {
    // Only entry point because the constructor is private; creating the factory resolves nothing.
    return new ActivityModule_ProvideCallVoiceMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static CallVoiceMvpPresenter<CallVoiceMvpView> provideCallVoiceMvpPresenter(ActivityModule instance, CallVoicePresenter<CallVoiceMvpView> presenterProvider) {
    // presenterProvider here is an instance, not a Provider; null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallVoiceMvpPresenter(presenterProvider));
  }
}
