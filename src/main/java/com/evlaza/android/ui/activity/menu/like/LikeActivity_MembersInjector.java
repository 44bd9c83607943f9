/*
 * Sets LikeActivity's injected fields from Dagger providers. The activity uses two presenters: one
 * for the BaseActivity field and one for the activity's own LikeMvpPresenter field. Each
 * injectMembers call takes a new get() from every provider, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.evlaza.android.ui.activity.menu.like;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evlaza.android.ui.adapter.InteractionAdapter;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LikeActivity_MembersInjector implements MembersInjector<LikeActivity> {
  /**
   * Supplies the presenter field declared in BaseActivity, which is separate from LikeActivity's
   * own mPresenter.
   */
  private final Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider;

  /**
   * Supplies LikeActivity's own mPresenter field.
   */
  private final Provider<LikeMvpPresenter<LikeMvpView>> mPresenterProvider2;

  private final Provider<InteractionAdapter> interactionAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  private LikeActivity_MembersInjector(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<LikeMvpPresenter<LikeMvpView>> mPresenterProvider2,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
    this.interactionAdapterProvider = interactionAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<LikeActivity> create(
      Provider<BaseMvpPresenter<BaseMvpView>> mPresenterProvider,
      Provider<LikeMvpPresenter<LikeMvpView>> mPresenterProvider2,
      Provider<InteractionAdapter> interactionAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider) {
    return new LikeActivity_MembersInjector(
        mPresenterProvider, mPresenterProvider2, interactionAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(LikeActivity instance) {
    // The base class field is set first, then the subclass fields. The two presenter fields are
    // assigned independently.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider2.get());
    injectInteractionAdapter(instance, interactionAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * These setters write the package-visible fields directly, so they also work when called outside
   * injectMembers.
   */
  public static void injectMPresenter(LikeActivity instance, LikeMvpPresenter<LikeMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectInteractionAdapter(
      LikeActivity instance, InteractionAdapter interactionAdapter) {
    instance.interactionAdapter = interactionAdapter;
  }

  public static void injectMLayoutManager(LikeActivity instance, GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
