package com.evlaza.android.ui.activity.call.video.call;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Dagger members injector for CallVideoActivity that fills two presenter fields: the base
 * activity's presenter and the activity's own call-video presenter, each taken from its provider
 * at injection time.
 */
public final class CallVideoActivity_MembersInjector implements MembersInjector<CallVideoActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<CallVideoMvpPresenter<CallVideoMvpView>> mCallVideoPresenterProvider;

  private CallVideoActivity_MembersInjector(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CallVideoMvpPresenter<CallVideoMvpView>> mCallVideoPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCallVideoPresenterProvider = mCallVideoPresenterProvider;
  }

  public static MembersInjector<CallVideoActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CallVideoMvpPresenter<CallVideoMvpView>> mCallVideoPresenterProvider) {
    return new CallVideoActivity_MembersInjector(mPresenterProvider, mCallVideoPresenterProvider);
  }

  @Override
  public void injectMembers(CallVideoActivity instance) {
    // The base class field is set first through BaseActivity_MembersInjector, then the subclass
    // field. Each injectMembers call pulls values from both providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
      injectMPresenter(instance, mCallVideoPresenterProvider.get());
  }

  public static void injectMPresenter(CallVideoActivity instance,
      CallVideoMvpPresenter<CallVideoMvpView> mPresenter) {
    // Writes the package-visible field directly, which is why mPresenter in CallVideoActivity is
    // not private.
    instance.mPresenter = mPresenter;
  }
}
