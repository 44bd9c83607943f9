/*
 * Fills the injectable fields of a KVKKTextActivity: first the base activity presenter through
 * BaseActivity_MembersInjector, then the activity's own KVKK text presenter field, each value
 * taken from its own Provider.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class KVKKTextActivity_MembersInjector implements MembersInjector<KVKKTextActivity> {
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<KVKKTextMvpPresenter<KVKKTextMvpView>> mKVKKTextPresenterProvider;

  private KVKKTextActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<KVKKTextMvpPresenter<KVKKTextMvpView>> mKVKKTextPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mKVKKTextPresenterProvider = mKVKKTextPresenterProvider;
  }

  public static MembersInjector<KVKKTextActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<KVKKTextMvpPresenter<KVKKTextMvpView>> mKVKKTextPresenterProvider) {
    return new KVKKTextActivity_MembersInjector(mPresenterProvider, mKVKKTextPresenterProvider);
  }

  @Override
  public void injectMembers(KVKKTextActivity instance) {
    // The activity calls inject in onCreate before it binds views and attaches the presenter, so
    // both fields are set by the time onAttach runs; each injectMembers call pulls one value from
    // each provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mKVKKTextPresenterProvider.get());
  }

  public static void injectMPresenter(
      KVKKTextActivity instance, KVKKTextMvpPresenter<KVKKTextMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
