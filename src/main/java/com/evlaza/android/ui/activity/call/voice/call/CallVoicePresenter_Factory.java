/*
 * Creates CallVoicePresenter objects for Dagger. create keeps three providers, and each get()
 * reads one value from each and passes them to newInstance, which calls the presenter constructor.
 * The type parameter V exists only for type checking.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class CallVoicePresenter_Factory<V extends CallVoiceMvpView> implements Factory<CallVoicePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private CallVoicePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public CallVoicePresenter<V> get() {
    // Builds a new presenter on every call and caches nothing; whether the data manager,
    // schedulers or disposable are shared depends on the providers' scopes.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends CallVoiceMvpView> CallVoicePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new CallVoicePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Usable on its own when the dependencies are already at hand.
   */
  public static <V extends CallVoiceMvpView> CallVoicePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new CallVoicePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
