/*
 * Fills both presenter fields of a SubsOrderSuccessActivity from two providers. BaseActivity
 * receives the base presenter and the activity receives its own subsOrderSuccessMvpPresenter,
 * which is typed to the subscription view.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubsOrderSuccessActivity_MembersInjector implements MembersInjector<SubsOrderSuccessActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView>> mSubPresenterProvider;

  private SubsOrderSuccessActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView>> mSubPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSubPresenterProvider = mSubPresenterProvider;
  }

  public static MembersInjector<SubsOrderSuccessActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView>> mSubPresenterProvider) {
    return new SubsOrderSuccessActivity_MembersInjector(mPresenterProvider, mSubPresenterProvider);
  }

  @Override
  public void injectMembers(SubsOrderSuccessActivity instance) {
    // The base-class field is set before the subclass field. Both are named mPresenter but belong
    // to different classes. Each provider is asked once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mSubPresenterProvider.get());
  }

  /**
   * This is a static helper, so other code can assign the subclass field directly without an
   * injector instance.
   */
  public static void injectMPresenter(SubsOrderSuccessActivity instance,
      subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
