/*
 * Fills the injectable fields of a HelpActivity with the base activity presenter and the
 * help-screen presenter, each pulled from its own Provider when injectMembers runs. The base field
 * is delegated to BaseActivity_MembersInjector and set first, then the activity's own presenter
 * field.
 */
package com.evlaza.android.ui.activity.drawer.help;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<HelpMvpPresenter<HelpMvpView>> mHelpPresenterProvider;

  private HelpActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<HelpMvpPresenter<HelpMvpView>> mHelpPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHelpPresenterProvider = mHelpPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<HelpMvpPresenter<HelpMvpView>> mHelpPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider, mHelpPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Each call takes one get() from each provider; whether that yields a new or a shared
    // presenter depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mHelpPresenterProvider.get());
  }

  public static void injectMPresenter(
      HelpActivity instance, HelpMvpPresenter<HelpMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
