/*
 * Fills both presenter fields of the activity. The base activity's presenter is set through
 * BaseActivity_MembersInjector first, then this activity's own mPresenter. Both providers are kept
 * from create and queried on every injectMembers call, so each injection gets whatever the
 * providers return at that moment.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InAppPurchaseSpecialOneOfferActivity_MembersInjector implements MembersInjector<InAppPurchaseSpecialOneOfferActivity> {
  /**
   * Supplies the base class's field of the same name; mPresenterProvider2 supplies the subclass
   * field.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView>> mPresenterProvider2;

  private InAppPurchaseSpecialOneOfferActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<InAppPurchaseSpecialOneOfferActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView>> mPresenterProvider2) {
    return new InAppPurchaseSpecialOneOfferActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(InAppPurchaseSpecialOneOfferActivity instance) {
    // The base field is filled first, then the subclass field; the two are separate fields even
    // though they share a name.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
  }

  public static void injectMPresenter(InAppPurchaseSpecialOneOfferActivity instance,
      InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
