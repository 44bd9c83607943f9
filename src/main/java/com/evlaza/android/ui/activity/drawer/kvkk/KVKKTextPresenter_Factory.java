/*
 * Builds KVKKTextPresenter instances from providers of the data manager, the scheduler source and
 * the composite disposable. create only stores the providers. Each get() pulls one value from all
 * three and passes them to newInstance, which runs the constructor, so a presenter can also be
 * made from ready values without providers. V only types the presenter's view and takes no part in
 * construction.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class KVKKTextPresenter_Factory<V extends KVKKTextMvpView> implements Factory<KVKKTextPresenter<V>> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SchedulerProvider> mSchedulerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private KVKKTextPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mSchedulerProvider = mSchedulerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public KVKKTextPresenter<V> get() {
    // Nothing is cached here: each get() builds a new presenter, even when the providers hand back
    // shared dependencies, for example the same DataManager twice.
    return newInstance(
        mDataManagerProvider.get(),
        mSchedulerProvider.get(),
        mCompositeDisposableProvider.get());
  }

  public static <V extends KVKKTextMvpView> KVKKTextPresenter_Factory<V> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SchedulerProvider> mSchedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new KVKKTextPresenter_Factory<V>(
        mDataManagerProvider, mSchedulerProvider, mCompositeDisposableProvider);
  }

  public static <V extends KVKKTextMvpView> KVKKTextPresenter<V> newInstance(
      DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    return new KVKKTextPresenter<V>(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }
}
