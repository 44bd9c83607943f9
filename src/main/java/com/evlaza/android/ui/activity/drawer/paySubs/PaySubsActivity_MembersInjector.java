/*
 * Fills the injected fields of PaySubsActivity from three providers: first the base class's
 * presenter through BaseActivity_MembersInjector, then this class's own PaySubsMvpPresenter, then
 * the slider adapter. Each provider's get is called once per injectMembers call, so whether an
 * object is shared or fresh depends on how its provider is scoped.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import com.evlaza.android.ui.adapter.PremiumSliderAdapter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySubsActivity_MembersInjector implements MembersInjector<PaySubsActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * A second presenter provider exists because the base class and PaySubsActivity each hold their
   * own presenter field.
   */
  private final Provider<PaySubsMvpPresenter<PaySubsMvpView>> mPresenterProvider2;

  private final Provider<PremiumSliderAdapter> premiumSliderAdapterProvider;

  public PaySubsActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PaySubsMvpPresenter<PaySubsMvpView>> mPresenterProvider2,
      Provider<PremiumSliderAdapter> premiumSliderAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.premiumSliderAdapterProvider = premiumSliderAdapterProvider;
  }

  public static MembersInjector<PaySubsActivity> create(Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<PaySubsMvpPresenter<PaySubsMvpView>> mPresenterProvider2,
      Provider<PremiumSliderAdapter> premiumSliderAdapterProvider) {
    return new PaySubsActivity_MembersInjector(mPresenterProvider, mPresenterProvider2, premiumSliderAdapterProvider);
  }

  @Override
  public void injectMembers(PaySubsActivity instance) {
    // The base class's field is filled first, then the subclass fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
    injectPremiumSliderAdapter(instance, premiumSliderAdapterProvider.get());
  }

  public static void injectMPresenter(PaySubsActivity instance,
      PaySubsMvpPresenter<PaySubsMvpView> mPresenter) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mPresenter = mPresenter;
  }

  public static void injectPremiumSliderAdapter(PaySubsActivity instance,
      PremiumSliderAdapter premiumSliderAdapter) {
    instance.premiumSliderAdapter = premiumSliderAdapter;
  }
}
