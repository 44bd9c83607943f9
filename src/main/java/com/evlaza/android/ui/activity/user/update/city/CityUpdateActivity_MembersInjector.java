/*
 * Fills the city screen's injected fields from two providers. The base presenter field is set
 * through BaseActivity's own injector, and this screen's mPresenter field is set directly. Each
 * injectMembers call asks each provider for one value.
 */
package com.evlaza.android.ui.activity.user.update.city;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CityUpdateActivity_MembersInjector implements MembersInjector<CityUpdateActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<CityUpdateMvpPresenter<CityUpdateMvpView>> mCityPresenterProvider;

  private CityUpdateActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CityUpdateMvpPresenter<CityUpdateMvpView>> mCityPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCityPresenterProvider = mCityPresenterProvider;
  }

  public static MembersInjector<CityUpdateActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<CityUpdateMvpPresenter<CityUpdateMvpView>> mCityPresenterProvider) {
    return new CityUpdateActivity_MembersInjector(mPresenterProvider, mCityPresenterProvider);
  }

  @Override
  public void injectMembers(CityUpdateActivity instance) {
    // The base field is filled first, then the city screen's own field. Each comes from a separate
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mCityPresenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter directly. This writes the package-visible field,
   * which is why the injector shares the activity's package.
   */
  public static void injectMPresenter(CityUpdateActivity instance,
      CityUpdateMvpPresenter<CityUpdateMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
