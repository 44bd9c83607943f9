/*
 * Fills SubsPurchaseActivity's injected fields from Dagger providers when the activity calls
 * getActivityComponent().inject(this). injectMembers first sets the base class's presenter through
 * BaseActivity_MembersInjector, then this class's own presenter and the slider adapter. Each value
 * comes from its provider's get() at the moment of injection. The static inject methods write the
 * activity's package-private fields directly, which works because this class shares the activity's
 * package.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import com.evlaza.android.ui.adapter.PremiumSliderAdapter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubsPurchaseActivity_MembersInjector implements MembersInjector<SubsPurchaseActivity> {
  /**
   * Provides the presenter field declared in BaseActivity.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Provides the subclass's own mPresenter, which has the same name as the base field but a
   * different type, hence the suffix.
   */
  private final Provider<SubsPurchaseMvpPresenter<SubsPurchaseMvpView>> mPresenterProvider2;

  private final Provider<PremiumSliderAdapter> premiumSliderAdapterProvider;

  private SubsPurchaseActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<SubsPurchaseMvpPresenter<SubsPurchaseMvpView>> mPresenterProvider2,
      Provider<PremiumSliderAdapter> premiumSliderAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.premiumSliderAdapterProvider = premiumSliderAdapterProvider;
  }

  public static MembersInjector<SubsPurchaseActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<SubsPurchaseMvpPresenter<SubsPurchaseMvpView>> mPresenterProvider2,
      Provider<PremiumSliderAdapter> premiumSliderAdapterProvider) {
    return new SubsPurchaseActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, premiumSliderAdapterProvider);
  }

  @Override
  public void injectMembers(SubsPurchaseActivity instance) {
    // The base field is set first, then the subclass fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
    injectPremiumSliderAdapter(instance, premiumSliderAdapterProvider.get());
  }

  public static void injectMPresenter(SubsPurchaseActivity instance,
      SubsPurchaseMvpPresenter<SubsPurchaseMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPremiumSliderAdapter(SubsPurchaseActivity instance,
      PremiumSliderAdapter premiumSliderAdapter) {
    instance.premiumSliderAdapter = premiumSliderAdapter;
  }
}
