/*
 * Fills the injected presenter fields of an InAppPurchasedActivity from two providers. One
 * presenter is typed for the base activity and one for this screen. injectMembers sets the base
 * presenter through BaseActivity_MembersInjector first, then writes the screen presenter into the
 * @Inject mPresenter field the activity declares itself.
 */
package com.evlaza.android.ui.activity.drawer.inAppPurchased;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPurchasedActivity_MembersInjector implements MembersInjector<InAppPurchasedActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<InAppPurchasedMvpPresenter<InAppPurchasedMvpView>> mPresenterProvider2;

  public InAppPurchasedActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchasedMvpPresenter<InAppPurchasedMvpView>> mPresenterProvider2) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<InAppPurchasedActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<InAppPurchasedMvpPresenter<InAppPurchasedMvpView>> mPresenterProvider2) {
    return new InAppPurchasedActivity_MembersInjector(mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(InAppPurchasedActivity instance) {
    // Goes through the base injector because that presenter belongs to the base activity's
    // injection, not to this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Must run before the activity's onAttach call, which reads this field.
    instance.mPresenter = mPresenterProvider2.get();
  }

  /**
   * Sets only the screen presenter, from a value the caller already holds; no provider is
   * consulted.
   */
  public static void injectMPresenter(
      InAppPurchasedActivity instance,
      InAppPurchasedMvpPresenter<InAppPurchasedMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
