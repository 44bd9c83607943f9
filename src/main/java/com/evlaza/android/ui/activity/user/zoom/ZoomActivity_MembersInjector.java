/*
 * Sets the injected presenter fields of ZoomActivity, each taken from its Provider when
 * injectMembers runs. The base-class presenter is set through BaseActivity_MembersInjector, then
 * the zoom presenter through injectMPresenter; create only stores the two providers.
 */
package com.evlaza.android.ui.activity.user.zoom;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ZoomActivity_MembersInjector implements MembersInjector<ZoomActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<ZoomMvpPresenter<ZoomMvpView>> mPresenterProvider2;

  private ZoomActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ZoomMvpPresenter<ZoomMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<ZoomActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ZoomMvpPresenter<ZoomMvpView>> mPresenterProvider2) {
    return new ZoomActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(ZoomActivity instance) {
    // Base-class field first, then the subclass field, so both presenters are in place before
    // onCreate uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * A plain field write; ZoomActivity.mPresenter is package-private, so this class in the same
   * package can assign it.
   */
  public static void injectMPresenter(ZoomActivity instance,
      ZoomMvpPresenter<ZoomMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
