/*
 * Builds AccountsUpdatePresenter instances for Dagger. create only stores the three providers.
 * get() then takes one DataManager, one SchedulerProvider and one CompositeDisposable from them
 * and passes all three to newInstance, which calls the @Inject constructor. The type parameter V
 * only carries the view type through the signatures; Java erases it, so it is not checked at
 * runtime.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AccountsUpdatePresenter_Factory<V extends AccountsUpdateMvpView> implements Factory<AccountsUpdatePresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private AccountsUpdatePresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public AccountsUpdatePresenter<V> get() {
    // Each call asks all three providers again; whether presenters share a dependency depends on
    // how each provider is scoped.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends AccountsUpdateMvpView> AccountsUpdatePresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // Nothing is resolved here; the providers are first consulted in get().
    return new AccountsUpdatePresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /**
   * Calls the constructor directly, so a presenter can be built from already-resolved dependencies
   * without any providers.
   */
  public static <V extends AccountsUpdateMvpView> AccountsUpdatePresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new AccountsUpdatePresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
