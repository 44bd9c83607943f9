/*
 * Fills ChatFragment's three @Inject fields for Dagger. create stores one provider per field, and
 * each injectMembers call asks every provider for a value and writes it with the matching static
 * method. The static methods assign the package-private fields directly, which works because both
 * classes share a package, so those fields cannot become private while this class writes them.
 */
package com.evlaza.android.ui.fragment.chat;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider;

  private final Provider<ChatAdapter> chatAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private ChatFragment_MembersInjector(
      Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider,
      Provider<ChatAdapter> chatAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatAdapterProvider = chatAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider,
      Provider<ChatAdapter> chatAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ChatFragment_MembersInjector(
        mPresenterProvider, chatAdapterProvider, mLayoutManagerProvider);
  }

  /**
   * Values are fetched from the providers at injection time, so whether the fragment gets a new or
   * a shared presenter, adapter or layout manager depends on how the providers are bound.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectChatAdapter(instance, chatAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      ChatFragment instance, ChatMvpPresenter<ChatMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectChatAdapter(ChatFragment instance, ChatAdapter chatAdapter) {
    instance.chatAdapter = chatAdapter;
  }

  public static void injectMLayoutManager(
      ChatFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
