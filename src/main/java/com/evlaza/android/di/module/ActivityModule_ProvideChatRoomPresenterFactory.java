/*
 * Bridges one ActivityModule method to Dagger's Factory contract: get() pulls a ChatRoomPresenter
 * from presenterProvider, hands it to the module and returns the non-null result as the MVP
 * interface. Nothing is cached, so every get() runs the provider and module again.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.activity.chat.ChatRoomMvpPresenter;
import com.evlaza.android.ui.activity.chat.ChatRoomMvpView;
import com.evlaza.android.ui.activity.chat.ChatRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ChatRoomMvpPresenter<ChatRoomMvpView> from ActivityModule, built from the
 * ChatRoomPresenter that presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideChatRoomPresenterFactory implements Factory<ChatRoomMvpPresenter<ChatRoomMvpView>> {
  private final ActivityModule module;

  /**
   * Read once per get(), before the module method runs.
   */
  private final Provider<ChatRoomPresenter<ChatRoomMvpView>> presenterProvider;

  private ActivityModule_ProvideChatRoomPresenterFactory(ActivityModule module, Provider<ChatRoomPresenter<ChatRoomMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChatRoomMvpPresenter<ChatRoomMvpView> get() {
    // The provider is called first as an argument; if it throws, the module is skipped.
    return provideChatRoomPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChatRoomPresenterFactory create(ActivityModule module, Provider<ChatRoomPresenter<ChatRoomMvpView>> presenterProvider) {
    // Only way in, the constructor being private; nothing is built until get().
    return new ActivityModule_ProvideChatRoomPresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with an exception instead of being injected.
   */
  public static ChatRoomMvpPresenter<ChatRoomMvpView> provideChatRoomPresenter(ActivityModule instance, ChatRoomPresenter<ChatRoomMvpView> presenterProvider) {
    // The presenterProvider parameter is a resolved presenter; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomPresenter(presenterProvider));
  }
}
