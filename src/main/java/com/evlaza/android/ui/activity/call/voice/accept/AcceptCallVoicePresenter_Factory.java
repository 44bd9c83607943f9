/*
 * Creates AcceptCallVoicePresenter objects for Dagger. create stores three providers, and every
 * get() call reads one value from each and passes them to newInstance, which calls the presenter
 * constructor. V only narrows which view the presenter accepts and has no effect at runtime.
 */
package com.evlaza.android.ui.activity.call.voice.accept;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AcceptCallVoicePresenter_Factory<V extends AcceptCallVoiceMvpView> implements Factory<AcceptCallVoicePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private AcceptCallVoicePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public AcceptCallVoicePresenter<V> get() {
    // No presenter is cached here: each call asks all three providers again and builds a new
    // presenter, so whether dependencies are shared depends on how the providers are scoped.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends AcceptCallVoiceMvpView> AcceptCallVoicePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new AcceptCallVoicePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter without any
   * providers.
   */
  public static <V extends AcceptCallVoiceMvpView> AcceptCallVoicePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new AcceptCallVoicePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
