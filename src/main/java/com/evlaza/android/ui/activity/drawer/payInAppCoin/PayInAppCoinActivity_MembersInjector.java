/*
 * Fills the activity's injected fields in two steps. First the base class presenter is taken from
 * the first provider, then this class's own mPresenter from the second.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayInAppCoinActivity_MembersInjector implements MembersInjector<PayInAppCoinActivity> {
  /**
   * Supplies the presenter field declared in BaseActivity, which is set through that class's own
   * injector.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<PayInAppCoinMvpPresenter<PayInAppCoinMvpView>> mPresenterProvider2;

  public PayInAppCoinActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PayInAppCoinMvpPresenter<PayInAppCoinMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<PayInAppCoinActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PayInAppCoinMvpPresenter<PayInAppCoinMvpView>> mPresenterProvider2) {
    return new PayInAppCoinActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(PayInAppCoinActivity instance) {
    // Base class field first, then the subclass field; each get may yield a new or a shared
    // instance depending on the binding's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  /**
   * Writes the field directly, which is why mPresenter in the activity cannot be private.
   */
  public static void injectMPresenter(PayInAppCoinActivity instance,
      PayInAppCoinMvpPresenter<PayInAppCoinMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
