/*
 * Sets the dependencies of VisitActivity from four providers. The base activity's presenter is set
 * through the base injector, and the screen's own presenter, adapter and grid layout manager are
 * set through the static setters here. Each injectMembers call takes a fresh value from every
 * provider; whether that value is new or shared depends on how each provider is bound.
 */
package com.evlaza.android.ui.activity.menu.visit;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaza.android.ui.adapter.InteractionAdapter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitActivity_MembersInjector implements MembersInjector<VisitActivity> {
  /**
   * Feeds the presenter field declared in BaseActivity. That field is separate from
   * VisitActivity's own mPresenter, even though both have the same name.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider;

  private final Provider<VisitMvpPresenter<VisitMvpView>> visitPresenterProvider;

  private final Provider<InteractionAdapter> interactionAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  private VisitActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<VisitMvpPresenter<VisitMvpView>> visitPresenterProvider,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.visitPresenterProvider = visitPresenterProvider;
    this.interactionAdapterProvider = interactionAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<VisitActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> basePresenterProvider,
      Provider<VisitMvpPresenter<VisitMvpView>> visitPresenterProvider,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new VisitActivity_MembersInjector(
        basePresenterProvider,
        visitPresenterProvider,
        interactionAdapterProvider,
        mLayoutManagerProvider);
  }

  /**
   * Base class fields are filled first, then the subclass fields. Every field is set before
   * onCreate goes on to onAttach and setUp.
   */
  @Override
  public void injectMembers(VisitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider.get());
    injectMPresenter(instance, visitPresenterProvider.get());
    injectInteractionAdapter(instance, interactionAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * Assigns the field directly, which works because VisitActivity leaves its injected fields
   * package-private in this same package.
   */
  public static void injectMPresenter(VisitActivity instance,
      VisitMvpPresenter<VisitMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectInteractionAdapter(VisitActivity instance,
      InteractionAdapter interactionAdapter) {
    instance.interactionAdapter = interactionAdapter;
  }

  public static void injectMLayoutManager(VisitActivity instance,
      GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
