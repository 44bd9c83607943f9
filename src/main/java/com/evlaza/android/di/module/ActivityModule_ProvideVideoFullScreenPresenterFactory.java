/*
 * create() stores the module and a Provider of the concrete VideoFullScreenPresenter. When get()
 * is called, a presenter is drawn from that Provider and passed through the static
 * provideVideoFullScreenPresenter, where the module method returns it as the interface type and
 * the result is null-checked. The factory keeps no instance of its own, so whether the full-screen
 * view gets a new or a shared presenter depends on presenterProvider and the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpPresenter;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpView;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies VideoFullScreenMvpPresenter<VideoFullScreenMvpView> from ActivityModule, built from the
 * VideoFullScreenPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideVideoFullScreenPresenterFactory implements Factory<VideoFullScreenMvpPresenter<VideoFullScreenMvpView>> {
  private final ActivityModule module;

  /**
   * Asked again on every get(); nothing resolved from it is kept in this class.
   */
  private final Provider<VideoFullScreenPresenter<VideoFullScreenMvpView>> presenterProvider;

  private ActivityModule_ProvideVideoFullScreenPresenterFactory(ActivityModule module, Provider<VideoFullScreenPresenter<VideoFullScreenMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoFullScreenMvpPresenter<VideoFullScreenMvpView> get() {
    return provideVideoFullScreenPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideVideoFullScreenPresenterFactory create(ActivityModule module, Provider<VideoFullScreenPresenter<VideoFullScreenMvpView>> presenterProvider) {
    return new ActivityModule_ProvideVideoFullScreenPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static VideoFullScreenMvpPresenter<VideoFullScreenMvpView> provideVideoFullScreenPresenter(ActivityModule instance, VideoFullScreenPresenter<VideoFullScreenMvpView> presenterProvider) {
    // The argument called presenterProvider is the presenter itself, already resolved by get();
    // callers holding one can call this method directly.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFullScreenPresenter(presenterProvider));
  }
}
