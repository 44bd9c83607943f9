/*
 * Fills CallVoiceActivity's injected fields. injectMembers sets the base activity's presenter
 * through BaseActivity_MembersInjector, then the activity's own call presenter, and reads each
 * provider once per call.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallVoiceActivity_MembersInjector implements MembersInjector<CallVoiceActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<CallVoiceMvpPresenter<CallVoiceMvpView>> callVoicePresenterProvider;

  private CallVoiceActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CallVoiceMvpPresenter<CallVoiceMvpView>> callVoicePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.callVoicePresenterProvider = callVoicePresenterProvider;
  }

  public static MembersInjector<CallVoiceActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CallVoiceMvpPresenter<CallVoiceMvpView>> callVoicePresenterProvider) {
    return new CallVoiceActivity_MembersInjector(mPresenterProvider, callVoicePresenterProvider);
  }

  @Override
  public void injectMembers(CallVoiceActivity instance) {
    // The base field and the subclass field are fed by two separate providers, so nothing here
    // makes them the same object.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, callVoicePresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class lives in the activity's
   * package.
   */
  public static void injectMPresenter(CallVoiceActivity instance,
      CallVoiceMvpPresenter<CallVoiceMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
