/*
 * Builds ChatPresenter instances for Dagger. create keeps providers for the data manager, the
 * scheduler provider and the composite disposable, and each get call pulls values from them and
 * passes them to newInstance. newInstance can also be called directly with values already in hand.
 */
package com.evlaza.android.ui.fragment.chat;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class ChatPresenter_Factory<V extends ChatMvpView> implements Factory<ChatPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private ChatPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Nothing is cached here; each get makes a new ChatPresenter, so any sharing depends on the
   * scope where this factory is used.
   */
  @Override
  public ChatPresenter<V> get() {
    return newInstance(
        mDataManagerProvider.get(),
        mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  public static <V extends ChatMvpView> ChatPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new ChatPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Takes the same three arguments, in the same order, as the ChatPresenter constructor.
   */
  public static <V extends ChatMvpView> ChatPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new ChatPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
