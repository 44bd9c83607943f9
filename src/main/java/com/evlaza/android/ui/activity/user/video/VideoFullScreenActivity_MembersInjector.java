/*
 * Dagger MembersInjector that fills VideoFullScreenActivity's injected fields from two providers.
 * The base presenter declared on BaseActivity is set through BaseActivity_MembersInjector, and the
 * activity's own VideoFullScreenMvpPresenter is set here. The static injectMPresenter lets callers
 * set that field with a presenter they already have.
 */
package com.evlaza.android.ui.activity.user.video;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoFullScreenActivity_MembersInjector
    implements MembersInjector<VideoFullScreenActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider;

  private final Provider<VideoFullScreenMvpPresenter<VideoFullScreenMvpView>>
      mVideoFullScreenPresenterProvider;

  private VideoFullScreenActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider,
      Provider<VideoFullScreenMvpPresenter<VideoFullScreenMvpView>> mVideoFullScreenPresenterProvider) {
    this.mBasePresenterProvider = mBasePresenterProvider;
    this.mVideoFullScreenPresenterProvider = mVideoFullScreenPresenterProvider;
  }

  public static MembersInjector<VideoFullScreenActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mBasePresenterProvider,
      Provider<VideoFullScreenMvpPresenter<VideoFullScreenMvpView>> mVideoFullScreenPresenterProvider) {
    return new VideoFullScreenActivity_MembersInjector(
        mBasePresenterProvider, mVideoFullScreenPresenterProvider);
  }

  @Override
  public void injectMembers(VideoFullScreenActivity instance) {
    // The base field is set first, then the subclass field, and each takes whatever its provider
    // returns at this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mBasePresenterProvider.get());
    injectMPresenter(instance, mVideoFullScreenPresenterProvider.get());
  }

  public static void injectMPresenter(VideoFullScreenActivity instance,
      VideoFullScreenMvpPresenter<VideoFullScreenMvpView> mPresenter) {
    // Assigning the package-private mPresenter field requires this class to share the activity's
    // package.
    instance.mPresenter = mPresenter;
  }
}
