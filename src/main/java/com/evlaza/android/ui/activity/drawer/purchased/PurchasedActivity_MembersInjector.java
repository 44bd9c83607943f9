/*
 * Fills both presenter fields of PurchasedActivity, each from its own provider. The base
 * activity's presenter is set through BaseActivity_MembersInjector, and this class's own
 * mPresenter is set by injectMPresenter, which assigns the package-visible field directly. create
 * builds the injector from the two providers.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasedActivity_MembersInjector implements MembersInjector<PurchasedActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<PurchasedMvpPresenter<PurchasedMvpView>> mPurchasedPresenterProvider;

  public PurchasedActivity_MembersInjector(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PurchasedMvpPresenter<PurchasedMvpView>> mPurchasedPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPurchasedPresenterProvider = mPurchasedPresenterProvider;
  }

  public static MembersInjector<PurchasedActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PurchasedMvpPresenter<PurchasedMvpView>> mPurchasedPresenterProvider) {
    return new PurchasedActivity_MembersInjector(mPresenterProvider, mPurchasedPresenterProvider);
  }

  @Override
  public void injectMembers(PurchasedActivity instance) {
    // The base-class field is set first, then the subclass field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPurchasedPresenterProvider.get());
  }

  public static void injectMPresenter(PurchasedActivity instance,
      PurchasedMvpPresenter<PurchasedMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
