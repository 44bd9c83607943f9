/*
 * Builds HelpPresenter instances from three providers: the data manager, the scheduler source and
 * the composite disposable. create only stores the providers. Each get() pulls one value from
 * every provider and hands them to newInstance, which calls the constructor, so newInstance can
 * also build a presenter from ready values. The type parameter V only fixes the presenter's view
 * type and takes no part in construction.
 */
package com.evlaza.android.ui.activity.drawer.help;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class HelpPresenter_Factory<V extends HelpMvpView> implements Factory<HelpPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private HelpPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public HelpPresenter<V> get() {
    // No caching: two get() calls build two presenters, though the arguments may be the same
    // objects if their providers return shared ones.
    return newInstance(
        mDataManagerProvider.get(),
        mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  public static <V extends HelpMvpView> HelpPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new HelpPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends HelpMvpView> HelpPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new HelpPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
