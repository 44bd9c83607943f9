/*
 * Exposes the ChatRoomAdapter built by ActivityModule to Dagger; get() delegates to the static
 * provideChatRoomAdapter, which calls the module and rejects a null result.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.chat.ChatRoomAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ChatRoomAdapter from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideChatRoomAdapterFactory implements Factory<ChatRoomAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideChatRoomAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChatRoomAdapter get() {
    return provideChatRoomAdapter(module);
  }

  public static ActivityModule_ProvideChatRoomAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideChatRoomAdapterFactory(module);
  }

  public static ChatRoomAdapter provideChatRoomAdapter(ActivityModule instance) {
    // Being static and stateless, this can be called with any ActivityModule without building a
    // factory; a null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomAdapter());
  }
}
