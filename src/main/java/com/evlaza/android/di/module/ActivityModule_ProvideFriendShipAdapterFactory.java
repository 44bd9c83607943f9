/*
 * Wraps ActivityModule.provideFriendShipAdapter as a Factory. A component gets a FriendShipAdapter
 * by calling get(), which forwards the held module to the static provideFriendShipAdapter.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.menu.friend.FriendShipAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FriendShipAdapter from ActivityModule. The constructor is private, so instances come
 * only through create().
 */
public final class ActivityModule_ProvideFriendShipAdapterFactory implements Factory<FriendShipAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideFriendShipAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FriendShipAdapter get() {
    return provideFriendShipAdapter(module);
  }

  public static ActivityModule_ProvideFriendShipAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFriendShipAdapterFactory(module);
  }

  public static FriendShipAdapter provideFriendShipAdapter(ActivityModule instance) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException, so callers never
    // receive a null adapter from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendShipAdapter());
  }
}
