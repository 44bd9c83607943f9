/*
 * Fills the injected fields of InAppPurchaseActivity from four providers. injectMembers first lets
 * the BaseActivity injector set the base presenter, then writes the activity's own presenter,
 * adapter and layout manager. The target fields are package-private, which lets static methods in
 * this package assign them directly.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InAppPurchaseActivity_MembersInjector implements MembersInjector<InAppPurchaseActivity> {
  /**
   * Presenter typed for the base view, consumed only by the BaseActivity injection step.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<InAppPurchaseMvpPresenter<InAppPurchaseMvpView>> inAppPresenterProvider;

  private final Provider<InAppPurchaseAdapter> inAppPurchaseAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private InAppPurchaseActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchaseMvpPresenter<InAppPurchaseMvpView>> inAppPresenterProvider,
      Provider<InAppPurchaseAdapter> inAppPurchaseAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.inAppPresenterProvider = inAppPresenterProvider;
    this.inAppPurchaseAdapterProvider = inAppPurchaseAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * The constructor is private, so create is the only way to build this injector.
   */
  public static MembersInjector<InAppPurchaseActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchaseMvpPresenter<InAppPurchaseMvpView>> inAppPresenterProvider,
      Provider<InAppPurchaseAdapter> inAppPurchaseAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new InAppPurchaseActivity_MembersInjector(mPresenterProvider, inAppPresenterProvider, inAppPurchaseAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(InAppPurchaseActivity instance) {
    // Base-class fields go first and subclass fields after, so the activity's own mPresenter
    // always ends up holding the instance from inAppPresenterProvider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Each get call asks its provider again, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, inAppPresenterProvider.get());
    injectInAppPurchaseAdapter(instance, inAppPurchaseAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(InAppPurchaseActivity instance,
      InAppPurchaseMvpPresenter<InAppPurchaseMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectInAppPurchaseAdapter(InAppPurchaseActivity instance,
      InAppPurchaseAdapter inAppPurchaseAdapter) {
    instance.inAppPurchaseAdapter = inAppPurchaseAdapter;
  }

  public static void injectMLayoutManager(InAppPurchaseActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
