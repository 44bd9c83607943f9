/*
 * Exposes ActivityModule.provideGalleryAdapter as a Factory. get() routes through the static
 * provideGalleryAdapter, which a component may also call directly with the module.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.user.otherUser.GalleryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GalleryAdapter from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideGalleryAdapterFactory implements Factory<GalleryAdapter> {
  /**
   * The module is fixed at construction; every get() reuses it and does not cache the adapter it
   * returns.
   */
  private final ActivityModule module;

  private ActivityModule_ProvideGalleryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GalleryAdapter get() {
    return provideGalleryAdapter(module);
  }

  public static ActivityModule_ProvideGalleryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideGalleryAdapterFactory(module);
  }

  public static GalleryAdapter provideGalleryAdapter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryAdapter());
  }
}
