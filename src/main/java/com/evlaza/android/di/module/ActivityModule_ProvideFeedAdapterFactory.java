/*
 * Adapts ActivityModule's provideFeedAdapter method to Dagger's Factory interface, so a component
 * can ask for a FeedAdapter through get(). Nothing is cached here, so each get() calls the module
 * again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.feed.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FeedAdapter from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideFeedAdapterFactory implements Factory<FeedAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideFeedAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FeedAdapter get() {
    return provideFeedAdapter(module);
  }

  public static ActivityModule_ProvideFeedAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFeedAdapterFactory(module);
  }

  public static FeedAdapter provideFeedAdapter(ActivityModule instance) {
    // Throws a NullPointerException if the module method returns null, because a provides binding
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedAdapter());
  }
}
