/*
 * Fills both presenter fields of an InAppOrderSuccessActivity from two providers. BaseActivity
 * gets the base presenter and this activity gets its own typed presenter, so each field has its
 * own source.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InAppOrderSuccessActivity_MembersInjector implements MembersInjector<InAppOrderSuccessActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView>> mSubPresenterProvider;

  private InAppOrderSuccessActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView>> mSubPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSubPresenterProvider = mSubPresenterProvider;
  }

  public static MembersInjector<InAppOrderSuccessActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView>> mSubPresenterProvider) {
    return new InAppOrderSuccessActivity_MembersInjector(mPresenterProvider, mSubPresenterProvider);
  }

  @Override
  public void injectMembers(InAppOrderSuccessActivity instance) {
    // The base-class field is set first, then the subclass field. Both fields are named mPresenter
    // but live in different classes. Each provider is asked once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mSubPresenterProvider.get());
  }

  /**
   * This is a static helper, so other code can set the field directly without building an
   * injector.
   */
  public static void injectMPresenter(InAppOrderSuccessActivity instance,
      InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
