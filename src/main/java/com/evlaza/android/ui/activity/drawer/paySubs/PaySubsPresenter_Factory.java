/*
 * Builds PaySubsPresenter instances for Dagger from three providers. The factory holds the
 * providers rather than their values, so each get call reads all three again and passes them to
 * the injected constructor. create wraps the providers in a new factory. newInstance calls the
 * constructor directly, and get also uses it.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaySubsPresenter_Factory<V extends PaySubsMvpView> implements Factory<PaySubsPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public PaySubsPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PaySubsPresenter<V> get() {
    // Values are read in constructor order: data manager, scheduler provider, composite
    // disposable.
    return newInstance(mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PaySubsMvpView> PaySubsPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider, Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new PaySubsPresenter_Factory<V>(mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends PaySubsMvpView> PaySubsPresenter<V> newInstance(
      DataManager mDataManager, SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new PaySubsPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
