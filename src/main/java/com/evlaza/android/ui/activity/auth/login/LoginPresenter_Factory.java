/*
 * Builds LoginPresenter instances for Dagger. create wraps three Providers, and each get() call
 * pulls one value from every provider and passes them to newInstance, which calls the injected
 * constructor. Because get() constructs anew each time, every call yields a separate presenter
 * unless the caller keeps one.
 */
package com.evlaza.android.ui.activity.auth.login;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A creation functor for {@link LoginPresenter}
 */
public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  /**
   * Private so instances come only through create; the three providers are kept unchanged for
   * every later get() call.
   */
  private LoginPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public LoginPresenter<V> get() {
    // Each call asks every provider again, so a provider that returns new objects gives each
    // presenter its own DataManager, scheduler provider or disposable set.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  /**
   * Static so the type parameter V is inferred at the call site; it does no checks of its own, and
   * only stores the providers.
   */
  public static <V extends LoginMvpView> LoginPresenter_Factory<V> create(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new LoginPresenter_Factory<>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from ready instances without providers; get() delegates here, so
   * both paths construct it the same way.
   */
  public static <V extends LoginMvpView> LoginPresenter<V> newInstance(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new LoginPresenter<>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
