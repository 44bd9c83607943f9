/*
 * Builds privacy presenters from three providers: the data manager, the scheduler provider and the
 * composite disposable. create wraps the providers. Each get call reads every provider once and
 * constructs a new PrivacyPresenter through newInstance, so whether dependencies are shared
 * between presenters is decided by the providers, not by this class. newInstance can also be
 * called directly with ready-made values.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class PrivacyPresenter_Factory<V extends PrivacyMvpView> implements Factory<PrivacyPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private PrivacyPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public PrivacyPresenter<V> get() {
    // Providers are read in constructor argument order: data manager, scheduler, then disposable.
    return newInstance(
        mDataManagerProvider.get(), mSchedulerProvider.get(), mCompositeDisposableProvider.get());
  }

  public static <V extends PrivacyMvpView> PrivacyPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    // V is fixed by the caller's generic context; the providers do not depend on it.
    return new PrivacyPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  /** Proxies {@link PrivacyPresenter#PrivacyPresenter} */
  public static <V extends PrivacyMvpView> PrivacyPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    // Each call returns a distinct presenter even when given the same arguments.
    return new PrivacyPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
