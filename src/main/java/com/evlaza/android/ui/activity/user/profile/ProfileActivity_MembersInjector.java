package com.evlaza.android.ui.activity.user.profile;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets both presenter fields on a ProfileActivity: the one declared by the base activity and the
 * profile screen's own mPresenter.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<ProfileMvpPresenter<ProfileMvpView>> mProfilePresenterProvider;

  private ProfileActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> mProfilePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mProfilePresenterProvider = mProfilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<ProfileMvpPresenter<ProfileMvpView>> mProfilePresenterProvider) {
    return new ProfileActivity_MembersInjector(mPresenterProvider, mProfilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The base presenter is set first and the profile presenter second. Each provider's get() is
    // called once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mProfilePresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter in ProfileActivity must stay non-private.
   */
  public static void injectMPresenter(ProfileActivity instance,
      ProfileMvpPresenter<ProfileMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
