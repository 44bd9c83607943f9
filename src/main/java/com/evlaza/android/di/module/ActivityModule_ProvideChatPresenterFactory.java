/*
 * Turns a ChatPresenter into the ChatMvpPresenter type: get() resolves the presenter from
 * presenterProvider, hands it to the module's provideChatPresenter, and rejects a null return.
 */
package com.evlaza.android.di.module;

import com.evlaza.android.ui.fragment.chat.ChatMvpPresenter;
import com.evlaza.android.ui.fragment.chat.ChatMvpView;
import com.evlaza.android.ui.fragment.chat.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ChatMvpPresenter<ChatMvpView> from ActivityModule, built from the ChatPresenter that
 * presenterProvider yields on each call.
 */
public final class ActivityModule_ProvideChatPresenterFactory implements Factory<ChatMvpPresenter<ChatMvpView>> {
  private final ActivityModule module;

  private final Provider<ChatPresenter<ChatMvpView>> presenterProvider;

  private ActivityModule_ProvideChatPresenterFactory(ActivityModule module, Provider<ChatPresenter<ChatMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChatMvpPresenter<ChatMvpView> get() {
    // The presenter is resolved before the module is called, so a failure inside presenterProvider
    // surfaces here before ActivityModule runs.
    return provideChatPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChatPresenterFactory create(ActivityModule module, Provider<ChatPresenter<ChatMvpView>> presenterProvider) {
    return new ActivityModule_ProvideChatPresenterFactory(module, presenterProvider);
  }

  public static ChatMvpPresenter<ChatMvpView> provideChatPresenter(ActivityModule instance, ChatPresenter<ChatMvpView> presenterProvider) {
    // The presenterProvider argument is already a ChatPresenter, not a Provider;
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatPresenter(presenterProvider));
  }
}
