/*
 * Fills the injected fields of TransactionHistoryActivity from providers. injectMembers first sets
 * the presenter declared in the base activity, then this class's own presenter, adapter and layout
 * manager. Each value is taken from its provider at the moment of injection. The static inject
 * methods write the fields directly, so those fields in the activity must stay non-private.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  /**
   * Supplies the presenter field declared in BaseActivity. The activity's own mPresenter comes
   * from a separate provider, so the two fields may hold different objects.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Supplies the presenter typed to this screen's view and presenter interfaces.
   */
  private final Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2;

  private final Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2,
      Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.myPurchaseHistoryAdapterProvider = myPurchaseHistoryAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Wraps the four providers; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> mPresenterProvider2,
      Provider<TransactionHistoryAdapter> myPurchaseHistoryAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new TransactionHistoryActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, myPurchaseHistoryAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    // The base class field is set before the subclass fields, and each provider's get is called
    // once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
    injectMyPurchaseHistoryAdapter(instance, myPurchaseHistoryAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Writes straight into the field, so it can also be called on its own to set just the presenter.
   */
  public static void injectMPresenter(TransactionHistoryActivity instance,
      TransactionHistoryMvpPresenter<TransactionHistoryMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMyPurchaseHistoryAdapter(TransactionHistoryActivity instance,
      TransactionHistoryAdapter myPurchaseHistoryAdapter) {
    instance.myPurchaseHistoryAdapter = myPurchaseHistoryAdapter;
  }

  public static void injectMLayoutManager(TransactionHistoryActivity instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
