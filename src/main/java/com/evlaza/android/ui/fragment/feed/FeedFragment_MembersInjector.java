/*
 * Fills the five injectable fields of a FeedFragment from Dagger providers. create stores one
 * provider per field, and injectMembers takes a value from each provider and passes it to the
 * matching static setter. The static setters can also be called on their own to set a single
 * field. They assign the fragment's fields directly from another class, so those fields cannot be
 * private and this class must stay in FeedFragment's package.
 */
package com.evlaza.android.ui.fragment.feed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.ui.adapter.StoryViewAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider;

  private final Provider<FeedAdapter> feedAdapterProvider;

  private final Provider<StoryViewAdapter> storyAdapterProvider;

  private final Provider<GridLayoutManager> mLayoutManagerProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  /**
   * Private, so instances are only built through create, which passes its arguments through in the
   * same order.
   */
  private FeedFragment_MembersInjector(
      Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider,
      Provider<FeedAdapter> feedAdapterProvider,
      Provider<StoryViewAdapter> storyAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.feedAdapterProvider = feedAdapterProvider;
    this.storyAdapterProvider = storyAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider,
      Provider<FeedAdapter> feedAdapterProvider,
      Provider<StoryViewAdapter> storyAdapterProvider,
      Provider<GridLayoutManager> mLayoutManagerProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new FeedFragment_MembersInjector(
        mPresenterProvider,
        feedAdapterProvider,
        storyAdapterProvider,
        mLayoutManagerProvider,
        linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each call asks every provider for a value. Whether the fragment shares these objects with
    // other code depends on the providers, not on this class. Fields are set in the order
    // presenter, adapters, then layout managers, and none of the setters reads another field.
    injectMPresenter(instance, mPresenterProvider.get());
    injectFeedAdapter(instance, feedAdapterProvider.get());
    injectStoryAdapter(instance, storyAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from the provider is stored as it is, and
   * calling this again replaces the earlier presenter.
   */
  public static void injectMPresenter(
      FeedFragment instance, FeedMvpPresenter<FeedMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectFeedAdapter(FeedFragment instance, FeedAdapter feedAdapter) {
    instance.feedAdapter = feedAdapter;
  }

  public static void injectStoryAdapter(FeedFragment instance, StoryViewAdapter storyAdapter) {
    instance.storyAdapter = storyAdapter;
  }

  public static void injectMLayoutManager(
      FeedFragment instance, GridLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectLinearLayoutManager(
      FeedFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
