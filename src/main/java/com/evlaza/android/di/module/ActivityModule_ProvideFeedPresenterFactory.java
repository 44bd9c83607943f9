/*
 * Turns a FeedPresenter into the FeedMvpPresenter binding by passing it to ActivityModule's
 * provideFeedPresenter. get() first pulls a presenter from presenterProvider, then hands it to the
 * static provideFeedPresenter. A component that already holds a presenter can call that static
 * method directly, without a factory instance.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.feed.FeedMvpPresenter;
import com.evlaza.android.ui.fragment.feed.FeedMvpView;
import com.evlaza.android.ui.fragment.feed.FeedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FeedMvpPresenter<FeedMvpView> from ActivityModule, built from the FeedPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideFeedPresenterFactory implements Factory<FeedMvpPresenter<FeedMvpView>> {
  private final ActivityModule module;

  private final Provider<FeedPresenter<FeedMvpView>> presenterProvider;

  private ActivityModule_ProvideFeedPresenterFactory(ActivityModule module, Provider<FeedPresenter<FeedMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedMvpPresenter<FeedMvpView> get() {
    // The presenter is fetched on every call, so whether it is a fresh object depends on how
    // presenterProvider is scoped, not on this class.
    return provideFeedPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFeedPresenterFactory create(ActivityModule module, Provider<FeedPresenter<FeedMvpView>> presenterProvider) {
    return new ActivityModule_ProvideFeedPresenterFactory(module, presenterProvider);
  }

  public static FeedMvpPresenter<FeedMvpView> provideFeedPresenter(ActivityModule instance, FeedPresenter<FeedMvpView> presenterProvider) {
    // A null from the module method ends in a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedPresenter(presenterProvider));
  }
}
