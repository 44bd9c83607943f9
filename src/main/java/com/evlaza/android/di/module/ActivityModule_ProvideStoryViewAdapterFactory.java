/*
 * Exposes ActivityModule.provideStoryViewAdapter as a Factory of StoryViewAdapter. get() and the
 * static provideStoryViewAdapter both end in that module method.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.adapter.StoryViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StoryViewAdapter from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideStoryViewAdapterFactory implements Factory<StoryViewAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideStoryViewAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public StoryViewAdapter get() {
    return provideStoryViewAdapter(module);
  }

  public static ActivityModule_ProvideStoryViewAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideStoryViewAdapterFactory(module);
  }

  public static StoryViewAdapter provideStoryViewAdapter(ActivityModule instance) {
    // A null adapter from the module causes a NullPointerException here rather than a null
    // injection; no result is cached between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideStoryViewAdapter());
  }
}
