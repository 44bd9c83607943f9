/*
 * Exposes the ChatAdapter built by ActivityModule to Dagger; get() delegates to the static
 * provideChatAdapter, which calls the module and rejects a null result.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.chat.ChatAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ChatAdapter from ActivityModule. The constructor is private, so instances come only
 * through create().
 */
public final class ActivityModule_ProvideChatAdapterFactory implements Factory<ChatAdapter> {
  private final ActivityModule module;

  private ActivityModule_ProvideChatAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ChatAdapter get() {
    // Nothing is cached here: each get() calls the module again, so whether adapters are shared is
    // up to provideChatAdapter.
    return provideChatAdapter(module);
  }

  public static ActivityModule_ProvideChatAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideChatAdapterFactory(module);
  }

  public static ChatAdapter provideChatAdapter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatAdapter());
  }
}
