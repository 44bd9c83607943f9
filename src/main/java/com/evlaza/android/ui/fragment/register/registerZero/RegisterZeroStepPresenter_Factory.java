/*
 * Dagger factory that builds RegisterZeroStepPresenter instances from three providers: the
 * DataManager, the scheduler provider and the CompositeDisposable. The static create method is the
 * only way to get a factory because the constructor is private. Each get call pulls fresh values
 * from all three providers and passes them to newInstance, which calls the presenter's injected
 * constructor.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class RegisterZeroStepPresenter_Factory<V extends RegisterZeroStepMvpView>
    implements Factory<RegisterZeroStepPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private RegisterZeroStepPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  /**
   * Each call builds a new presenter, so any scoping comes from the providers or the component,
   * not from this factory.
   */
  @Override
  public RegisterZeroStepPresenter<V> get() {
    return newInstance(
        mDataManagerProvider.get(),
        mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  public static <V extends RegisterZeroStepMvpView> RegisterZeroStepPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new RegisterZeroStepPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Lets generated code build a presenter from values it already holds, without going through the
   * providers.
   */
  public static <V extends RegisterZeroStepMvpView> RegisterZeroStepPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new RegisterZeroStepPresenter<V>(
        mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
