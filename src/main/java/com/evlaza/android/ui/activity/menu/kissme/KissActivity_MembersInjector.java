/*
 * Fills the injectable fields of a KissActivity from four providers. injectMembers first hands the
 * base presenter to BaseActivity_MembersInjector, then assigns the kiss presenter, the list
 * adapter and the grid layout manager through the static inject methods, calling each provider's
 * get once per injection. KissActivity.onCreate triggers this through
 * getActivityComponent().inject(this) and only uses these fields after that call.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaza.android.ui.adapter.InteractionAdapter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class KissActivity_MembersInjector implements MembersInjector<KissActivity> {
  /**
   * Supplies the presenter typed as the base MVP presenter, kept apart from the kiss-specific
   * presenter below.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  private final Provider<KissMvpPresenter<KissMvpView>> kissPresenterProvider;

  private final Provider<InteractionAdapter> interactionAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  private KissActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<KissMvpPresenter<KissMvpView>> kissPresenterProvider,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.kissPresenterProvider = kissPresenterProvider;
    this.interactionAdapterProvider = interactionAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<KissActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<KissMvpPresenter<KissMvpView>> kissPresenterProvider,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new KissActivity_MembersInjector(
        mPresenterProvider,
        kissPresenterProvider,
        interactionAdapterProvider,
        mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(KissActivity instance) {
    // The base-class member is filled before the subclass members; whether each get call yields a
    // new or a shared instance depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, kissPresenterProvider.get());
    injectInteractionAdapter(instance, interactionAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * The static setters assign the fields directly, which works because KissActivity declares them
   * without private and this class sits in the same package.
   */
  public static void injectMPresenter(KissActivity instance,
      KissMvpPresenter<KissMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectInteractionAdapter(KissActivity instance,
      InteractionAdapter interactionAdapter) {
    instance.interactionAdapter = interactionAdapter;
  }

  public static void injectMLayoutManager(KissActivity instance,
      GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
